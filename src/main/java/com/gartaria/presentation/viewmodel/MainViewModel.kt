/*
 * Serves per-day data usage records from a repository to the UI. On creation it seeds the store
 * with default records off the main thread, then answers single-day, interval and monthly queries
 * through callbacks run in coroutines. Most queries run on Dispatchers.IO and return their results
 * on Dispatchers.Main, but the interval query calls back on the IO thread. Combining a list into
 * one total record is done synchronously, without the repository.
 */
package com.gartaria.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartaria.common.extension.getCurrentDayTimeStamp
import com.gartaria.common.extension.getCurrentMonthStartTimeStamp
import com.gartaria.common.extension.getPrev30DayTimeStamp
import com.gartaria.common.extension.getPrevSevenDayTimeStamp
import com.gartaria.data.model.DataUsageModel
import com.gartaria.domain.repository.UsageDataRepository
import com.gartaria.domain.usecases.Last30DataUsageDefaultDataModels
import com.gartaria.domain.usecases.SumAllDataUsageObjectIntoOne
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MainViewModel @Inject constructor(
    private val usageDataRepository: UsageDataRepository
) : ViewModel() {

    init {
        // This scope is not viewModelScope, so seeding is not cancelled when the ViewModel is
        // cleared and can keep running after the screen is gone.
        CoroutineScope(Dispatchers.IO).launch {
            addDefaultDataUsageModelsToDb()
        }
    }

    suspend fun addDefaultDataUsageModelsToDb() {
        // Default models are inserted one at a time, in list order; the repository's insert
        // decides what happens when a record already exists.
        Last30DataUsageDefaultDataModels().invoke().forEach {
            usageDataRepository.insert(it)
        }
    }

    suspend fun getAllDataUsage(): List<DataUsageModel> {
        return usageDataRepository.getLast30DaysDataUsage()
    }

    /**
     * The query runs on Dispatchers.IO and the callback is posted to Dispatchers.Main, so the
     * callback may update UI. The queries here run in viewModelScope, so a screen that is gone
     * gets no callback.
     */
    fun getCurrentDayDataUsage(callBack: (DataUsageModel?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val currentDayDataUsage = usageDataRepository.getDataUsage(getCurrentDayTimeStamp())
            withContext(Dispatchers.Main) {
                callBack(currentDayDataUsage)
            }
        }
    }

    fun getIntervalDataUsageList(
        callBack: (
            lastMonthDataUsage: List<DataUsageModel>,
            lastSevenDayDataUsage: List<DataUsageModel>,
            last30DayDataUsage: List<DataUsageModel>,
            todayUsage: List<DataUsageModel>
        ) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            // The four async blocks start concurrently inside the IO launch, and each range is
            // passed with today's timestamp first and the earlier start second.
            val lastMonthDataUsageAsync = async {
                usageDataRepository.getDataUsageBetween(
                    getCurrentDayTimeStamp(),
                    getCurrentMonthStartTimeStamp()
                )
            }

            val lastSevenDayDataUsageAsync = async {
                usageDataRepository.getDataUsageBetween(
                    getCurrentDayTimeStamp(),
                    getPrevSevenDayTimeStamp()
                )
            }

            val last30DayDataUsageAsync = async {
                usageDataRepository.getDataUsageBetween(
                    getCurrentDayTimeStamp(),
                    getPrev30DayTimeStamp()
                )
            }

            // Both bounds are today's timestamp, so this range covers only the current day.
            val todayUsageAsync = async {
                usageDataRepository.getDataUsageBetween(
                    getCurrentDayTimeStamp(),
                    getCurrentDayTimeStamp()
                )
            }

            // The awaits finish in argument order, so the callback runs only after all four
            // queries complete, and it runs on the IO thread, not Main; if any query throws, the
            // launch fails and the callback is never called.
            callBack(
                lastMonthDataUsageAsync.await(),
                lastSevenDayDataUsageAsync.await(),
                last30DayDataUsageAsync.await(),
                todayUsageAsync.await()
            )
        }
    }

    fun getLastMonthDataUsage(callBack: (lastMonthDataUsage: List<DataUsageModel>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val lastMonthDataUsage = usageDataRepository.getDataUsageBetween(
                getCurrentDayTimeStamp(),
                getCurrentMonthStartTimeStamp()
            )
            withContext(Dispatchers.Main) {
                callBack(lastMonthDataUsage)
            }
        }
    }

    fun getTotalUsageModel(
        intervalTitle: String,
        dataUsageModels: List<DataUsageModel>
    ): DataUsageModel {
        // Runs synchronously on the caller's thread, passing the title and list to the use case
        // unchanged, so that use case decides how an empty list is handled.
        return SumAllDataUsageObjectIntoOne().invoke(intervalTitle, dataUsageModels)
    }
}
