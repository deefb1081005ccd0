package com.gartaria.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.gartaria.data.dao.DataUsageDao
import com.gartaria.data.model.DataUsageModel

@Database(entities = [DataUsageModel::class], version = 1, exportSchema = false)
abstract class DataUsageDB: RoomDatabase() {

    abstract fun getUsageDao(): DataUsageDao

    companion object {
        // For Singleton instantiation
        @Volatile
        private var INSTANCE: DataUsageDB? = null

        /**
         * Always passes the application context, so the cached instance never holds an Activity.
         */
        fun getDatabase(context: Context): DataUsageDB {

            // if the INSTANCE is not null, then return it,
            // if it is, then create the database
            return INSTANCE ?: synchronized(this) {
                // Checked again under the lock, so a thread that waited takes the one built first.
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    DataUsageDB::class.java, "data_usage_database"
                ).build()
                // Set before returning so later callers take the fast path.
                INSTANCE = instance
                // return instance
                instance
            }
        }
    }
}
