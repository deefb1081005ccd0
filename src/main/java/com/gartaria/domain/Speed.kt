/*
 * Pairs a speed value, kept as text, with its unit label.
 */
package com.gartaria.domain

data class Speed(
    val speed: String,
    val unit: String
)
