/*
 * Two speed-unit choices, each holding a label that TrafficUtils compares against.
 */
package com.gartaria.common.utils

sealed class SpeedUnits(val unit: String) {
    object BitsPerSec : SpeedUnits("bits/sec")
    object BytePerSec : SpeedUnits("byte/sec")
}
