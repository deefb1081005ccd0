// Stand-in for MPAndroidChart's Legend, written from this app's callers (DashboardActivity):
// the row of data set colours and labels under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /** Room between two legend entries, in dp. */
    private final float stackSpace = 3f;

    public float getStackSpace() {
        return stackSpace;
    }
}
