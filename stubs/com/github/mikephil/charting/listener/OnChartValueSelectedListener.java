// Stand-in for MPAndroidChart's OnChartValueSelectedListener, written from this app's callers
// (DashboardActivity only clears it by passing null, so it declares no callbacks).
package com.github.mikephil.charting.listener;

public interface OnChartValueSelectedListener {
}
