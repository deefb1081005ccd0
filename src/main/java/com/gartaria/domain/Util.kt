/*
 * Reads the phone's subscriber ID and formats byte counts as MB or GB text. Both getSubscriberId
 * overloads return null from Android 10 on, and an empty string when the lookup throws. The two
 * formatData overloads share one unit rule: they switch to GB above 1024 MB.
 */
package com.gartaria.domain

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

object Util {

    @Suppress("MissingPermission")
    fun getSubscriberId(context: Context?, typeMobile: Int): String? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val tm = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val subscriberId: String = try {
                tm.subscriberId
            } catch (e: Exception) {
                e.printStackTrace()
                // An empty string marks a failed lookup, which keeps it apart from the null that
                // means unsupported.
                return ""
            }
            return subscriberId
        } else { //subscriberId is not available from Android 10 on
            return null
        }
    }

    @Suppress("MissingPermission")
    fun getSubscriberId(context: Context): String? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val subscriberId: String = try {
                tm.subscriberId
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
            return subscriberId
        } else { //subscriberId is not available from Android 10 on
            return null
        }
    }

    @SuppressLint("DefaultLocale")
    fun formatData(sent: Long, received: Long): List<String> {
        // Divides by 1024 twice, so 3,145,728 bytes becomes 3 MB.
        val total = (sent + received) / 1024f / 1024f
        val s = sent / 1024f / 1024f
        val r = received / 1024f / 1024f
        // A total over 1024 MB shows in GB with two decimals, otherwise in whole MB; 1536 MB gives
        // 1.50 GB.
        val tt = if (total > 1024) {
            val t = total / 1024
            if (t == 0f) "${String.format("%.0f", t)} GB"
            else "${String.format("%.2f", t)} GB"
        } else {
            "${String.format("%.0f", total)} MB"
        }

        // Sent and received keep two decimals in both units, unlike the total.
        val ss = if (s > 1024) {
            val t = s / 1024
            "${String.format("%.2f", t)} GB"
        } else {
            "${String.format("%.2f", s)} MB"
        }
        val rr = if (r > 1024) {
            val t = r / 1024
            "${String.format("%.2f", t)} GB"
        } else {
            "${String.format("%.2f", r)} MB"
        }
        // The list order is sent, received, total.
        return listOf(ss, rr, tt)
    }

    @SuppressLint("DefaultLocale")
    fun formatData(total: Long): String {
        val totalF = total / 1024f / 1024f
        val tt = if (totalF > 1024) {
            val t = totalF / 1024
            if (t == 0f) "${String.format("%.0f", t)} GB"
            else "${String.format("%.2f", t)} GB"
        } else {
            "${String.format("%.0f", totalF)} MB"
        }

        return tt
    }
}
