/*
 * Room entity for Data_Table, with one row per date key holding mobile, wifi and total usage as
 * Long values, plus the mutable interval title inherited from IntervalDataUsageModel.
 */
package com.gartaria.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Data_Table")
data class DataUsageModel(

    @PrimaryKey
    @ColumnInfo(name = "date")
    var timeStamp: Long,

    @ColumnInfo(name = "mobileDataUsage")
    var mobileDataUsage: Long,

    @ColumnInfo(name = "wifiDataUsage")
    var wifiDataUsage: Long,

    @ColumnInfo(name = "totalDataUsage")
    var totalDataUsage: Long,
): IntervalDataUsageModel("")
