// Stand-in for MPAndroidChart's ILineDataSet, written from this app's callers
// (DashboardActivity clears and refills the data sets it gets back from LineData).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {

    void clear();

    void addEntry(Entry entry);
}
