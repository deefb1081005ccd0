package com.gartaria.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Calls onChange on every broadcast it is registered for; the caller reads the new network state
 * itself.
 */
class NetworkChangeReceiver(private val onChange: () -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Both arguments are ignored, so null ones are harmless, and onChange learns nothing about
        // what changed.
        onChange()
    }
}
