/*
 * Tracks phone call states and opens CallActivity once a call ends. The first broadcast registers
 * one shared listener with the TelephonyManager, and later broadcasts reuse it. The listener
 * records RINGING and OFFHOOK in two flags. On IDLE it checks and clears those flags, then starts
 * the activity if the IS_CDO preference allows it.
 */
package com.gartaria.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.util.Log
import com.gartaria.common.IS_CDO
import com.gartaria.common.utils.getAppPreference
import com.gartaria.presentation.activity.CallActivity

class CallReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Kept in the companion so every receiver instance shares it and it is registered only
         * once per process. Because it is an inner class, it keeps reading the context of the
         * receiver that created it.
         */
        var phoneStateListener: PhoneStateListener? = null
    }

    lateinit var context: Context

    override fun
            onReceive(context: Context, intent: Intent?) {

        this.context = context
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        try {
            if (phoneStateListener == null) {
                phoneStateListener = PhoneStateListener()
                telephony.listen(
                    phoneStateListener, android.telephony.PhoneStateListener.LISTEN_CALL_STATE)
            }
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (intent?.action == Intent.ACTION_NEW_OUTGOING_CALL) {
            val number: String? = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER)
            // Outgoing-call broadcasts are only logged; the call flow itself is driven by the
            // listener's state callbacks.
            Log.e("phoneNumber", "" + number)
        }
    }

    inner class PhoneStateListener : android.telephony.PhoneStateListener() {
        private var isInComingCall: Boolean = false
        private var isCallReceived: Boolean = false
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            super.onCallStateChanged(state, phoneNumber)
            when (state) {
                // IDLE also arrives when the listener is first registered, so the activity opens
                // only when a call rang or was taken before it.
                TelephonyManager.CALL_STATE_IDLE -> {
                    Log.e("CALL_STATE_IDLE", "CALL_STATE_IDLE")

                    val isCdoEnable = context.getAppPreference().getBoolean(IS_CDO, true)
                    // A missed call (RINGING then IDLE) and an outgoing call (OFFHOOK then IDLE)
                    // both give true. The flags are cleared before the check, so the next IDLE
                    // without a new call gives false.
                    val isCallEnded = isInComingCall || isCallReceived
                    isInComingCall = false
                    isCallReceived = false
                    if (isCdoEnable && isCallEnded) {
                        val intent = Intent(context, CallActivity::class.java)
                        // Required because the start comes from a non-activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("callNumber", phoneNumber)
                        context.startActivity(intent)
                    }
                }
                TelephonyManager.CALL_STATE_RINGING -> {
                    Log.e("CALL_STATE_RINGING", "CALL_STATE_RINGING")
                    isInComingCall = true
                }
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    Log.e("CALL_STATE_OFFHOOK", "CALL_STATE_OFFHOOK")
                    isCallReceived = true
                }
            }
        }
    }
}
