package com.gartaria.domain.usecases

import com.gartaria.data.model.DataUsageModel

/**
 * Folds the rows into one summary row: timeStamp -1 marks it as dateless, so the list shows its
 * intervalTitle instead of a date.
 */
class SumAllDataUsageObjectIntoOne {

    operator fun invoke(title: String, dataUsageModels: List<DataUsageModel>): DataUsageModel {
        val sum = DataUsageModel(
            -1L,
            dataUsageModels.sumOf { it.mobileDataUsage },
            dataUsageModels.sumOf { it.wifiDataUsage },
            dataUsageModels.sumOf { it.totalDataUsage }
        )
        sum.intervalTitle = title
        return sum
    }
}
