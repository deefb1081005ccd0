// Stand-in for MPAndroidChart's LineDataSet, written from this app's callers (DashboardActivity):
// one labelled line of entries and how the chart draws it.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LineDataSet implements ILineDataSet {

    /**
     * Only two drawing modes exist in this stub; MPAndroidChart's LineDataSet also offers stepped
     * and horizontal bezier lines.
     */
    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    // The app refills the entries from a timer thread while the chart may be drawing them.
    private final List<Entry> entries;
    private final String label;
    private int color = Color.BLUE;
    /** In dp. */
    private float lineWidth = 1f;
    private boolean drawCircles = true;
    private boolean drawValues = true;
    private int valueTextColor = Color.BLACK;
    /** In dp. */
    private float valueTextSize = 10f;
    private boolean drawFilled = false;
    private int fillColor = Color.BLUE;
    private int fillAlpha = 85;
    private Mode mode = Mode.LINEAR;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public LineDataSet(List<Entry> values, String label) {
        // The given entries are copied here, so later changes to the caller's list do not reach
        // the chart, whereas MPAndroidChart's LineDataSet keeps the list it was given.
        this.entries = new CopyOnWriteArrayList<>(values);
        this.label = label;
    }

    @Override
    public void clear() {
        entries.clear();
    }

    @Override
    public void addEntry(Entry entry) {
        entries.add(entry);
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    /** 0 (clear) to 255 (solid). */
    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }
}
