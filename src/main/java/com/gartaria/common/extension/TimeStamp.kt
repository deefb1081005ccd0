package com.gartaria.common.extension

import java.util.Calendar

/**
 * Midnight at the start of the day daysBack days before today, in local time. The service stores
 * each day's usage under the stamp for daysBack = 0.
 */
private fun getDayStartTimeStamp(daysBack: Int): Long {
    val cal = Calendar.getInstance()
    cal.add(Calendar.DATE, -daysBack)
    cal.set(Calendar.HOUR_OF_DAY, 0)
    cal.set(Calendar.MINUTE, 0)
    cal.set(Calendar.SECOND, 0)
    cal.set(Calendar.MILLISECOND, 0)
    return cal.timeInMillis
}

fun getCurrentDayTimeStamp(): Long = getDayStartTimeStamp(0)

/**
 * Seven days counting today, so six days back.
 */
fun getPrevSevenDayTimeStamp(): Long = getDayStartTimeStamp(6)

/**
 * Thirty days counting today, so twenty-nine days back.
 */
fun getPrev30DayTimeStamp(): Long = getDayStartTimeStamp(29)

fun getCurrentMonthStartTimeStamp(): Long {
    val cal = Calendar.getInstance()
    cal.timeInMillis = getCurrentDayTimeStamp()
    cal.set(Calendar.DAY_OF_MONTH, 1)
    return cal.timeInMillis
}
