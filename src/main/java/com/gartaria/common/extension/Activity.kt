/*
 * Extension helpers for Android screens and contexts: they check whether a service is running,
 * read and write the chosen language, show toasts, report the active network transport and lock
 * portrait orientation. The language helpers share the PREF_SELECTED_LANGUAGE key in the app
 * preferences. setLanguage writes that key, and isLanguageSet and getLanguageCode read it back.
 */
package com.gartaria.common.extension

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.gartaria.common.PREF_SELECTED_LANGUAGE
import com.gartaria.common.utils.getAppPreference

fun Activity.isMyServiceRunning(serviceName: String): Boolean {
    val manager = ContextCompat.getSystemService(this, ActivityManager::class.java)

    // A null manager gives an empty list, so the result is false. Services are matched by exact
    // class name, and the first match returns true.
    for (service in manager?.getRunningServices(Int.MAX_VALUE) ?: listOf()) {
        if (serviceName == service.service.className) {
            return true
        }
    }
    return false
}
/**
 * A missing key reads as the default "", and a blank stored value also counts as not set.
 */
fun Context.isLanguageSet() = (getAppPreference().getString(PREF_SELECTED_LANGUAGE, "") as String).isNotBlank()

fun Context.setLanguage(lanCode: String) {
    getAppPreference().edit().apply {
        putString(PREF_SELECTED_LANGUAGE, lanCode)
        // commit writes at once, so a read straight afterwards sees the new code.
        commit()
    }
}

fun Context.getLanguageCode(): String = getAppPreference().getString(PREF_SELECTED_LANGUAGE, "") as String

fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

// Returns the active transport (Wi-Fi or cellular), or -1 when neither is available
fun Context.getEnableNetworkProvider(): Int {
    val cm = ContextCompat.getSystemService(this, ConnectivityManager::class.java)!!
    // No active network or no capabilities gives -1. Wi-Fi is tested first, so a network with both
    // transports reports Wi-Fi.
    return cm.getNetworkCapabilities(cm.activeNetwork)?.run {
        when {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkCapabilities.TRANSPORT_WIFI
            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkCapabilities.TRANSPORT_CELLULAR
            else -> -1
        }
    } ?: -1
}

fun Activity.setOrientationPortrait() {
    // Portrait is requested on every API level except 27 (O_MR1), where the orientation is left as
    // it is.
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
