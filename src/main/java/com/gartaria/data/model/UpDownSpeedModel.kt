/*
 * Immutable data class pairing two Long speed values, upSpeed and downSpeed, compared by value.
 */
package com.gartaria.data.model

data class UpDownSpeedModel (
    val upSpeed: Long,
    val downSpeed: Long
)
