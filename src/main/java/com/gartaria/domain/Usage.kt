/*
 * Mutable counters for downloads, uploads and time taken, all starting at zero.
 */
package com.gartaria.domain

data class Usage(
    var downloads: Long = 0,
    var uploads: Long = 0,
    var timeTaken: Long = 0
)
