/*
 * Data class of four text fields, each defaulting to empty, so it can be built without arguments.
 */
package com.gartaria.data.model

data class NetworkData(
    var mobile: String="",
    var wifi: String="",
    var date: String="",
    var totalDataUsage: String = ""
)
