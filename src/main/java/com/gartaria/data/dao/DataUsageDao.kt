/*
 * Room access to Data_Table, where each row is keyed by its date value. Inserting a date that
 * already exists replaces that whole row. The two UPDATE queries set one column, and they change
 * nothing when no row has that date, so the day's row has to be inserted first. Reads return rows
 * for one exact date, for an inclusive range in ascending order, for dates before a value, or for
 * the newest dates.
 */
package com.gartaria.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.gartaria.data.model.DataUsageModel

@Dao
interface DataUsageDao {

    /**
     * On a date conflict the old row is replaced by this one, and the returned Long is the row ID
     * of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun interData(dataUsageModel: DataUsageModel): Long

    /**
     * Sets the stored value rather than adding to it, and totalDataUsage is left as it was by this
     * query.
     */
    @Transaction
    @Query("UPDATE Data_Table SET wifiDataUsage = :wifiDataUsage where date = :timeStamp")
    suspend fun addWifiDataUsage(wifiDataUsage: Long, timeStamp: Long)

    @Transaction
    @Query("UPDATE Data_Table SET mobileDataUsage = :mobileDataUse where date = :timeStamp")
    suspend fun addMobileDataUsage(mobileDataUse: Long, timeStamp: Long)

    @Transaction
    @Query("select * from Data_Table where date >= :startTimeStamp and date <= :endTimeStamp ORDER BY date ASC")
    suspend fun getDataUsageBetweenDuration(
        startTimeStamp: Long,
        endTimeStamp: Long
    ): List<DataUsageModel>

    /**
     * Null when the date has no row yet, e.g. on the first use of a new day.
     */
    @Transaction
    @Query("select * from Data_Table where date = :timeStamp")
    suspend fun getDataUsage(
        timeStamp: Long
    ): DataUsageModel?

    @Transaction
    @Query("select * from Data_Table where date < :timeStamp")
    suspend fun getDataUsageBeforeGiveTimeStamp(
        timeStamp: Long
    ): List<DataUsageModel>

    /**
     * Returns up to 31 rows, newest date first, so a caller wanting oldest-first order must
     * reverse the list.
     */
    @Transaction
    @Query("select * from Data_Table ORDER BY date DESC LIMIT 31")
    suspend fun getLast30DaysDataUsage(): List<DataUsageModel>
}
