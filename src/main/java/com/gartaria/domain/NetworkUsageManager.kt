package com.gartaria.domain

import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.TrafficStats

/**
 * Reads data use two ways: live byte counters from TrafficStats (getUsageNow) and the system's
 * recorded history from NetworkStatsManager (getUsage, getMultiUsage). subscriberId selects the
 * mobile subscription; null means the default one (Android 10 and later give no id).
 */
class NetworkUsageManager(private val context: Context, private val subscriberId: String?) {

    /**
     * The service is fetched only when history is first queried. getUsageNow never touches it.
     */
    private val networkStatsManager: NetworkStatsManager by lazy {
        context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
    }

    /**
     * Bytes received (downloads) and sent (uploads) since the previous call from the same kind of
     * caller, and the milliseconds between the two calls. The last reading is kept per calling
     * class, because the service builds a new manager on each tick while the dashboard keeps
     * one. The first call only takes a reading and returns zeros.
     */
    fun getUsageNow(networkType: NetworkType): Usage {
        val now = System.currentTimeMillis()
        val rxBytes: Long
        val txBytes: Long
        when (networkType) {
            NetworkType.ALL -> {
                rxBytes = TrafficStats.getTotalRxBytes()
                txBytes = TrafficStats.getTotalTxBytes()
            }

            NetworkType.MOBILE -> {
                rxBytes = TrafficStats.getMobileRxBytes()
                txBytes = TrafficStats.getMobileTxBytes()
            }

            NetworkType.WIFI -> {
                // Wi-Fi is everything that is not mobile, so traffic on any other interface is
                // counted here too.
                rxBytes = TrafficStats.getTotalRxBytes() - TrafficStats.getMobileRxBytes()
                txBytes = TrafficStats.getTotalTxBytes() - TrafficStats.getMobileTxBytes()
            }
        }
        // Class name plus type keeps separate readings per network type for the same caller, so
        // ALL and WIFI never overwrite each other.
        val key = context.javaClass.name + networkType
        val usage = Usage()
        // lastReadings lives in the companion, shared by every instance. The lock makes the read
        // of the last value and the write of the new one a single step across threads.
        synchronized(lastReadings) {
            lastReadings[key]?.let { last ->
                usage.downloads = rxBytes - last.rxBytes
                usage.uploads = txBytes - last.txBytes
                usage.timeTaken = now - last.time
            }
            lastReadings[key] = Reading(rxBytes, txBytes, now)
        }
        return usage
    }

    /**
     * Bytes received and sent on the device over the interval, as the system recorded them.
     * ALL adds mobile and Wi-Fi together.
     */
    fun getUsage(timeInterval: TimeInterval, networkType: NetworkType): Usage {
        val usage = Usage()
        val networks = when (networkType) {
            NetworkType.MOBILE -> listOf(ConnectivityManager.TYPE_MOBILE)
            NetworkType.WIFI -> listOf(ConnectivityManager.TYPE_WIFI)
            NetworkType.ALL -> listOf(ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI)
        }
        for (network in networks) {
            val bucket = networkStatsManager.querySummaryForDevice(
                network,
                if (network == ConnectivityManager.TYPE_MOBILE) subscriberId else "",
                timeInterval.start,
                timeInterval.end
            )
            // Summed with +=, so for ALL the mobile and Wi-Fi buckets add into one Usage.
            usage.downloads += bucket.rxBytes
            usage.uploads += bucket.txBytes
        }
        return usage
    }

    /**
     * One DataUsage per interval, in the same order, each carrying the interval's date.
     */
    fun getMultiUsage(timeIntervals: List<TimeInterval>, networkType: NetworkType): List<DataUsage> {
        // Each interval is its own system query, so a 30-day list makes 30 queries for MOBILE or
        // WIFI and 60 for ALL.
        return timeIntervals.map { timeInterval ->
            val usage = getUsage(timeInterval, networkType)
            DataUsage(usage.downloads, usage.uploads, timeInterval.date)
        }
    }

    private class Reading(val rxBytes: Long, val txBytes: Long, val time: Long)

    companion object {
        private val lastReadings = HashMap<String, Reading>()
    }
}
