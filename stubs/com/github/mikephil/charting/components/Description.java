// Stand-in for MPAndroidChart's Description, written from this app's callers (DashboardActivity
// only switches it off, and nothing gives it a text, so the chart draws nothing for it).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
