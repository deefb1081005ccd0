/*
 * Forwards data usage reads and writes straight to the injected DataUsageDao. Every method
 * suspends, so calls must come from a coroutine or another suspend function.
 */
package com.gartaria.domain.repository

import com.gartaria.data.dao.DataUsageDao
import com.gartaria.data.model.DataUsageModel
import javax.inject.Inject

class UsageDataRepository @Inject constructor(
    private val dataUsageDao: DataUsageDao
) {
    suspend fun insert(dataUsageModel: DataUsageModel) {
        dataUsageDao.interData(dataUsageModel)
    }

    suspend fun getLast30DaysDataUsage(): List<DataUsageModel> =
        dataUsageDao.getLast30DaysDataUsage()

    /**
     * Passes the amount and timestamp unchanged; the DAO decides how the stored row is matched and
     * updated.
     */
    suspend fun updateMobileDataUsage(mobileDataUse: Long, timeStamp: Long) {
        dataUsageDao.addMobileDataUsage(mobileDataUse, timeStamp)
    }

    suspend fun updateWifiDataUsage(wifiDataUse: Long, timeStamp: Long) {
        dataUsageDao.addWifiDataUsage(wifiDataUse, timeStamp)
    }

    suspend fun getDataUsage(timeStamp: Long) =
        dataUsageDao.getDataUsage(timeStamp)

    suspend fun getDataUsageBetween(startTimeStamp: Long, endTimeStamp: Long) =
        dataUsageDao.getDataUsageBetweenDuration(startTimeStamp, endTimeStamp)
}
