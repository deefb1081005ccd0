package com.gartaria.common.extension

import android.app.Activity
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat

fun View.hide() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Paints the status bar with the given color; isLight asks for dark icons, which stay readable on
 * a light bar.
 */
fun changeStatusBarColor(activity: Activity, color: Int, isLight: Boolean) {
    activity.window.statusBarColor = color
    WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        .isAppearanceLightStatusBars = isLight
}
