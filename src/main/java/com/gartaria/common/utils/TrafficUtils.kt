package com.gartaria.common.utils

import android.net.TrafficStats
import java.util.Locale

class TrafficUtils {


    companion object {
        val GB = (1000 * 1000 * 1000).toLong()
        val MB = (1000 * 1000).toLong()
        val KB = (1000).toLong()
        val B = (100).toLong()

        /**
         * Blocks the calling thread for about one second; the result is total received plus sent
         * bytes over that interval. An interrupted wait gives 0 and keeps the thread's interrupt.
         */
        fun getNetworkSpeed(): Long {
            val lastTotalRxBytes = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes()
            try {
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
                Thread.currentThread().interrupt()
                return 0
            }

            return (TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes()) - lastTotalRxBytes
        }

        /**
         * Formatting the network speed value according to the unit
         */
        fun getFormattedNetworkSpeed(mNetworkSpeed: Long, speedUnit: String, newLineFormatted : Boolean): String {
            var temp: Float
            val sp1: String
            // Thresholds are decimal: 1500000 becomes 1.5 MB.
            if (mNetworkSpeed >= GB) {
                temp = mNetworkSpeed / GB.toFloat()
                sp1 = if(newLineFormatted) "\nGB" else " GB"
            } else if (mNetworkSpeed >= MB) {
                temp = mNetworkSpeed / MB.toFloat()
                sp1 = if(newLineFormatted) "\nMB" else " MB"
            } else if (speedUnit == SpeedUnits.BytePerSec.unit) {
                temp = mNetworkSpeed / KB.toFloat()
                sp1 = if(newLineFormatted) "\nKB" else " KB"
            } else if (mNetworkSpeed < KB) {
                temp = mNetworkSpeed * 8f
                sp1 = if(newLineFormatted) "\nb" else " b"
            } else {
                temp = mNetworkSpeed / KB.toFloat()
                sp1 = if(newLineFormatted) "\nKB" else " KB"
            }
            // Only the newline KB label drops decimals outright; others keep one decimal below
            // 100, so 150.4 KB shows as 150.
            val sp2 = if (sp1 == "\nKB" || temp >= 100.0) {
                temp.toInt().toString()
            } else {
                String.format(Locale.US,"%.1f", temp)
            }
            return "$sp2$sp1/s"
        }

        /**
         * The value is scaled before truncating, so 1.5 GB becomes 1500000000; unknown units give
         * 0.
         */
        fun convertToBytes(value: Float, unit: String): Long {
            return when (unit) {
                "GB" -> (value * GB).toLong()
                "MB" -> (value * MB).toLong()
                "KB" -> (value * KB).toLong()
                else -> 0
            }
        }
    }
}
