package com.gartaria.domain.usecases

import com.gartaria.common.extension.getCurrentDayTimeStamp
import com.gartaria.data.model.DataUsageModel
import java.util.Calendar

/**
 * A zero row for each of the last 30 days, today first, keyed by the day-start stamp the service
 * writes under, so every day shows in the history even with no use recorded.
 */
class Last30DataUsageDefaultDataModels {

    operator fun invoke(): List<DataUsageModel> {
        val dataUsageModels = ArrayList<DataUsageModel>()
        val cal = Calendar.getInstance()
        cal.timeInMillis = getCurrentDayTimeStamp()
        // Days are stepped with Calendar.add, as Interval.lastMonthDaily steps them, so each key
        // stays on a local day start across daylight-saving changes.
        for (i in 0 until 30) {
            dataUsageModels.add(DataUsageModel(cal.timeInMillis, 0L, 0L, 0L))
            cal.add(Calendar.DATE, -1)
        }
        return dataUsageModels
    }
}
