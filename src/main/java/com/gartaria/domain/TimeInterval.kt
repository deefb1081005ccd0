/*
 * Holds start and end values as Longs, plus a date label that can be set later.
 */
package com.gartaria.domain

data class TimeInterval(val start: Long, val end: Long, var date: String = "")
