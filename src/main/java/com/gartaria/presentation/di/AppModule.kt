/*
 * Hilt module in the singleton component that supplies the Room database and its DAO. The DAO
 * provider receives the database from the first provider.
 */
package com.gartaria.presentation.di

import android.content.Context
import androidx.room.Room
import com.gartaria.data.dao.DataUsageDao
import com.gartaria.data.database.DataUsageDB
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    var instance: DataUsageDB? = null

    @Provides
    @Singleton
    fun provideDataBase(@ApplicationContext context: Context): DataUsageDB =
        instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context, DataUsageDB::class.java, "data_usage_database")
                .build().also { instance = it }
        }

    @Provides
    @Singleton
    fun getUsageDao(db: DataUsageDB): DataUsageDao {
        return db.getUsageDao()
    }
}
