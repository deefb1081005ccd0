/*
 * Mutable record pairing download and upload totals with a date label; every field has a default.
 */
package com.gartaria.domain

data class DataUsage(
        var downloads: Long = 0,
        var uploads: Long = 0,
        var date: String = ""
)
