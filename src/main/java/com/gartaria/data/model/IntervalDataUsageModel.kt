/*
 * Open base class that carries a mutable interval title, which DataUsageModel inherits.
 */
package com.gartaria.data.model

open class IntervalDataUsageModel(
    var intervalTitle: String,
)
