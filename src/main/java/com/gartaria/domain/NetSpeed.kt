package com.gartaria.domain

import com.gartaria.common.utils.SpeedUnits
import com.gartaria.common.utils.TrafficUtils

object NetSpeed {

    /**
     * Turns the bytes moved in timeTaken milliseconds into per-second speeds: index 0 is the
     * total, 1 download and 2 upload, each formatted as TrafficUtils formats speeds ("1.5" and
     * "KB/s"). With no time elapsed the speed is 0.
     */
    fun calculateSpeed(timeTaken: Long, downBytes: Long, upBytes: Long): List<Speed> {
        return listOf(
            toSpeed(downBytes + upBytes, timeTaken),
            toSpeed(downBytes, timeTaken),
            toSpeed(upBytes, timeTaken)
        )
    }

    private fun toSpeed(bytes: Long, timeTaken: Long): Speed {
        // Multiplying before dividing keeps sub-second precision: 3000 bytes in 1500 ms gives 3000
        // * 1000 / 1500 = 2000 B/s.
        val bytesPerSecond = if (timeTaken > 0) bytes * 1000 / timeTaken else 0L
        val formatted = TrafficUtils.getFormattedNetworkSpeed(
            bytesPerSecond,
            SpeedUnits.BytePerSec.unit,
            false
        )
        // The text is split at its first space: "1.5 KB/s" gives "1.5" and "KB/s".
        return Speed(formatted.substringBefore(" "), formatted.substringAfter(" "))
    }
}
