// Stand-in for MPAndroidChart's LineData, written from this app's callers (DashboardActivity):
// the chart's data sets and the range of their entries.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData {

    private final List<ILineDataSet> dataSets;
    private float xMin;
    private float xMax;
    private final float[] yMin = new float[2];
    private final float[] yMax = new float[2];

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
        notifyDataChanged();
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    /**
     * Works the range out again after entries were added or removed.
     */
    public void notifyDataChanged() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        float[] minY = {Float.MAX_VALUE, Float.MAX_VALUE};
        float[] maxY = {-Float.MAX_VALUE, -Float.MAX_VALUE};
        for (ILineDataSet set : dataSets) {
            // Data sets that are not LineDataSet are left out of the range in this stub, whereas
            // MPAndroidChart reads the minimum and maximum of every ILineDataSet.
            if (!(set instanceof LineDataSet)) continue;
            int side = ((LineDataSet) set).getAxisDependency().ordinal();
            for (Entry entry : ((LineDataSet) set).getEntries()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                minY[side] = Math.min(minY[side], entry.getY());
                maxY[side] = Math.max(maxY[side], entry.getY());
            }
        }
        if (minX > maxX) {
            minX = 0f;
            maxX = 0f;
        }
        xMin = minX;
        xMax = maxX;
        for (int side = 0; side < 2; side++) {
            // A side without data sets shares the other side's range.
            int from = minY[side] <= maxY[side] ? side : 1 - side;
            yMin[side] = minY[from] <= maxY[from] ? minY[from] : 0f;
            yMax[side] = minY[from] <= maxY[from] ? maxY[from] : 0f;
        }
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin(YAxis.AxisDependency side) {
        return yMin[side.ordinal()];
    }

    public float getYMax(YAxis.AxisDependency side) {
        return yMax[side.ordinal()];
    }
}
