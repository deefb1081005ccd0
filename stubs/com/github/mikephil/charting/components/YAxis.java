// Stand-in for MPAndroidChart's YAxis, written from this app's callers (DashboardActivity):
// a vertical axis; each data set is scaled against the one its AxisDependency names.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
