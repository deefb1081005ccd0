package com.gartaria.domain

import com.gartaria.common.COMMON_DATE_FORMAT
import com.gartaria.common.extension.getCurrentDayTimeStamp
import com.gartaria.common.extension.getPrev30DayTimeStamp
import com.gartaria.common.extension.getPrevSevenDayTimeStamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Query windows for NetworkUsageManager. Each is worked out on every read, so a screen left open
 * past midnight gets the new day; all of them end now.
 */
object Interval {

    val today: TimeInterval
        get() = TimeInterval(getCurrentDayTimeStamp(), System.currentTimeMillis())

    val last7days: TimeInterval
        get() = TimeInterval(getPrevSevenDayTimeStamp(), System.currentTimeMillis())

    val last30days: TimeInterval
        get() = TimeInterval(getPrev30DayTimeStamp(), System.currentTimeMillis())

    /**
     * One interval per day for the last 30 days, today first. The date is in the default locale,
     * as the screens format today's date, so today's row can be found by that text.
     */
    val lastMonthDaily: List<TimeInterval>
        get() {
            // A new formatter on each read, so the SimpleDateFormat instance is never shared
            // between callers.
            val dateFormat = SimpleDateFormat(COMMON_DATE_FORMAT, Locale.getDefault())
            val intervals = ArrayList<TimeInterval>()
            val cal = Calendar.getInstance()
            // Days are stepped with Calendar.add rather than by subtracting 24 hours. This keeps
            // each start on the local day start even across a daylight-saving change.
            cal.timeInMillis = getCurrentDayTimeStamp()
            var end = System.currentTimeMillis()
            for (i in 0 until 30) {
                val start = cal.timeInMillis
                intervals.add(TimeInterval(start, end, dateFormat.format(Date(start))))
                // Each earlier day ends where the later one starts, so the 30 windows meet without
                // gap or overlap. Only today's window ends at now.
                end = start
                cal.add(Calendar.DATE, -1)
            }
            return intervals
        }
}
