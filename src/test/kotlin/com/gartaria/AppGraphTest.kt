/*
 * Checks that the service built by Robolectric gets a working data-usage repository from the
 * application's dependency graph. It writes a day's row through the service's repository, reads it
 * back through the DAO of the database that `AppModule.instance` holds, and expects the mobile,
 * Wi-Fi and total columns to agree.
 */
package com.gartaria

import com.gartaria.data.model.DataUsageModel
import com.gartaria.presentation.di.AppModule
import com.gartaria.service.DataUsageForegroundService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
    @Test
    fun serviceGetsRepositoryOverRoomFromTheHiltGraph() {
        // The test only means something if Robolectric started the app's own `Application` class,
        // which the service's injection draws from.
        assertEquals(Application::class.java, RuntimeEnvironment.getApplication().javaClass)
        val service = Robolectric.buildService(DataUsageForegroundService::class.java).create().get()
        // Three days after the epoch, 259,200,000 ms, is a fixed day key that no other row in the
        // fresh database shares.
        val day = 86_400_000L * 3
        runBlocking {
            service.dataUsageRepo.insert(DataUsageModel(day, 0L, 0L, 0L))
            service.dataUsageRepo.updateWifiDataUsage(700L, day)
            service.dataUsageRepo.updateMobileDataUsage(300L, day)
        }
        val row = runBlocking { AppModule.instance!!.getUsageDao().getDataUsage(day) }!!
        // The total is asserted as 1000, which is 700 Wi-Fi plus 300 mobile, so the two update
        // calls must keep the total column in step.
        assertEquals(listOf(300L, 700L, 1000L), listOf(row.mobileDataUsage, row.wifiDataUsage, row.totalDataUsage))
        // The service is handed the stop-foreground action at the end of the test; its effect is
        // not asserted.
        service.onStartCommand(android.content.Intent("com.gartaria.stopforeground"), 0, 1)
    }
}
