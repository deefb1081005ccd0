// Stand-in for MPAndroidChart's IAxisValueFormatter, written from this app's callers
// (DashboardActivity sets one on the left axis as a lambda).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Turns an axis value into the label drawn beside it.
 */
public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
