// Stand-in for MPAndroidChart's AxisBase, written from this app's callers (DashboardActivity):
// an axis's range, its labels and which of its lines are drawn.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {

    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private int axisLineColor = Color.GRAY;
    private boolean granularityEnabled = false;
    private float granularity = 1f;
    private int labelCount = 6;
    private boolean forceLabelCount = false;
    private float axisMinimum = 0f;
    private float axisMaximum = 1f;
    private boolean customAxisMinimum = false;
    private boolean customAxisMaximum = false;
    private IAxisValueFormatter valueFormatter = new IAxisValueFormatter() {
        private final DecimalFormat format = new DecimalFormat("#.##");

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return format.format(value);
        }
    };

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /**
     * With force set, exactly count labels are spread evenly from the minimum to the maximum;
     * otherwise about count labels fall on round steps.
     */
    public void setLabelCount(int count, boolean force) {
        // Only the lower bound is applied here; MPAndroidChart also caps the count at 25.
        labelCount = Math.max(count, 2);
        forceLabelCount = force;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** A minimum set here is kept; the chart no longer takes it from the data. */
    public void setAxisMinimum(float min) {
        customAxisMinimum = true;
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** A maximum set here is kept; the chart no longer takes it from the data. */
    public void setAxisMaximum(float max) {
        customAxisMaximum = true;
        axisMaximum = max;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * Takes the range from the data where none was set.
     */
    public void calculate(float dataMin, float dataMax) {
        // MPAndroidChart also widens a zero range by 1 on each side; here a flat range stays flat
        // and gets a single label.
        if (!customAxisMinimum) axisMinimum = dataMin;
        if (!customAxisMaximum) axisMaximum = dataMax;
    }

    /**
     * The values at which labels and grid lines are drawn.
     */
    public List<Float> getLabelValues() {
        List<Float> values = new ArrayList<>();
        float range = axisMaximum - axisMinimum;
        if (!(range > 0f)) {
            values.add(axisMinimum);
            return values;
        }
        float step = range / (labelCount - 1);
        if (granularityEnabled) step = Math.max(step, granularity);
        if (!forceLabelCount) {
            // Round the step to 1, 2 or 5 times a power of ten.
            float magnitude = (float) Math.pow(10, Math.floor(Math.log10(step)));
            float residue = step / magnitude;
            step = (residue <= 1f ? 1f : residue <= 2f ? 2f : residue <= 5f ? 5f : 10f) * magnitude;
        }
        float first = forceLabelCount ? axisMinimum : (float) Math.ceil(axisMinimum / step) * step;
        for (int i = 0; first + i * step <= axisMaximum + step * 0.001f; i++) {
            values.add(first + i * step);
        }
        return values;
    }
}
