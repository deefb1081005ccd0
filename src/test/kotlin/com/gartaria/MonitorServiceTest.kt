/*
 * Robolectric tests of DataUsageForegroundService, which posts notification 369 and keeps today's
 * usage row in the AppModule DAO. The setup makes Wi-Fi the active network's transport. It also
 * starts a thread that keeps raising the static traffic totals, so each of the service's ticks
 * sees bytes move. The ticks run on their own schedule, so the tests poll the notification
 * manager's shadow and the DAO until the expected result appears, failing after 20 seconds. @After
 * sends the service its stop action before the feeder thread stops, and resets the totals. One
 * test checks the TrafficUtils formatting on its own.
 */
package com.gartaria

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.drawable.Icon
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.core.content.edit
import com.gartaria.common.extension.getCurrentDayTimeStamp
import com.gartaria.common.utils.SpeedUnits
import com.gartaria.common.utils.TrafficUtils
import com.gartaria.common.utils.getAppPreference
import com.gartaria.data.model.DataUsageModel
import com.gartaria.presentation.di.AppModule
import com.gartaria.service.DataUsageForegroundService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowTrafficStats

@RunWith(RobolectricTestRunner::class)
class MonitorServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shadow of this test application's NotificationManager; the posted notifications are read
     * from it.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private var service: DataUsageForegroundService? = null
    @Volatile
    private var feeding = true

    @Before
    fun wifiWithTraffic() {
        AppModule.instance?.close()
        AppModule.instance = null
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Gives the active network TRANSPORT_WIFI, which is why the first test expects all bytes
        // under Wi-Fi and none under mobile.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // 400 KB/s down and 40 KB/s up
        Thread {
            var rx = 0; var tx = 0
            while (feeding) {
                // Each 50 ms step adds 20,000 bytes received and 2,000 sent, about 20 steps a
                // second; loop and scheduling overhead make the real rate a little lower.
                rx += 20_000; tx += 2_000
                ShadowTrafficStats.setTotalRxBytes(rx); ShadowTrafficStats.setTotalTxBytes(tx)
                Thread.sleep(50)
            }
        }.start()
    }

    @After
    fun stop() {
        // Skipped when service is null, since nothing was started.
        service?.onStartCommand(Intent("com.gartaria.stopforeground"), 0, 9)
        feeding = false
        // The totals are static, so they are reset to keep later tests from starting with this
        // test's counts.
        ShadowTrafficStats.restoreDefaults()
    }

    private fun start() = Robolectric.buildService(DataUsageForegroundService::class.java)
        .create().startCommand(0, 1).get().also { service = it }

    /** The notification the ticks post: the speed drawn as a bitmap for its small icon. */
    private fun waitForTick(done: (Notification) -> Boolean = { true }): Notification {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            // Runs any work the service posted to the main thread before each look at the manager.
            shadowOf(Looper.getMainLooper()).idle()
            val posted = notifications.getNotification(369)
            // Only bitmap-icon notifications count, so a post with a resource icon, such as one
            // made before the first tick, is passed over.
            if (posted?.smallIcon?.type == Icon.TYPE_BITMAP && done(posted)) return posted
            assertTrue("no tick posted", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    /** Today's row once the ticks' writes, launched on Dispatchers.IO, have landed in it. */
    private fun waitForTodaysRow(done: (DataUsageModel) -> Boolean): DataUsageModel {
        val deadline = System.currentTimeMillis() + 20_000
        val today = getCurrentDayTimeStamp()
        while (true) {
            // singleOrNull gives null both for no row and for more than one row, so either case
            // keeps the wait going.
            val row = runBlocking { AppModule.instance!!.getUsageDao().getDataUsageBetweenDuration(today, today) }.singleOrNull()
            if (row != null && done(row)) return row
            assertTrue("today's row never matched", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    @Test
    fun wifiTickAddsBytesToWifiAndTotalAndShowsTheSpeeds() {
        // lastForegroundNotification is the notification the service passed to startForeground.
        val fore = shadowOf(start()).lastForegroundNotification
        assertEquals(app.getString(R.string.data_usage_channel_id), fore.channelId)
        val text = Regex("Download: ([\\d.]+)KB/s Upload: ([\\d.]+)KB/s")
        val posted = waitForTick { text.matches(it.extras.getCharSequence(Notification.EXTRA_TEXT)!!) &&
            !it.extras.getCharSequence(Notification.EXTRA_TEXT)!!.startsWith("Download: 0.0") }
        val (down, up) = text.matchEntire(posted.extras.getCharSequence(Notification.EXTRA_TEXT)!!)!!
            .destructured.toList().map { it.toFloat() }
        // The feeder raises received bytes ten times as fast as sent bytes, so download must
        // exceed a nonzero upload.
        assertTrue("$down / $up", down > up && up > 0)
        val title = posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString()
        assertTrue(title, Regex("Speed: \\d+\nKB/s Signal 100%").matches(title))

        val row = waitForTodaysRow { it.wifiDataUsage > 0 }
        assertEquals(0L, row.mobileDataUsage)
        // With Wi-Fi the only transport, the total must equal the Wi-Fi count.
        assertEquals(row.wifiDataUsage, row.totalDataUsage)
    }

    @Test
    fun settingsShapeTheNotificationText() {
        // commit = true writes synchronously, so the service reads the new value when it starts.
        app.getAppPreference().edit(commit = true) { putBoolean("pref_show_up_down_speed", false) }
        start()
        // A missing text is mapped to an empty string, so both absent and empty pass.
        assertEquals("", waitForTick().extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: "")

        app.getAppPreference().edit(commit = true) { putBoolean("pref_show_notification_lockscreen", true) }
        // The action makes the service read the lock-screen setting again; the next ticks then
        // carry VISIBILITY_SECRET.
        service!!.onStartCommand(Intent("change_lockscreen_notification_setting"), 0, 2)
        waitForTick { it.visibility == Notification.VISIBILITY_SECRET }
    }

    @Test
    fun speedsAndAmountsKeepTheirUnits() {
        // below a kilobyte the bits unit counts bits: 500 bytes a second are 4000 bits
        assertEquals("4000 b/s", TrafficUtils.getFormattedNetworkSpeed(500, SpeedUnits.BitsPerSec.unit, false))
        // Amounts use decimal multiples: 1.5 GB is 1.5 × 10^9 bytes and 0.5 MB is 500,000 bytes.
        assertEquals(1_500_000_000L, TrafficUtils.convertToBytes(1.5f, "GB"))
        assertEquals(500_000L, TrafficUtils.convertToBytes(0.5f, "MB"))
    }

    @Test
    fun stopActionRemovesTheNotificationForGood() {
        val started = start()
        waitForTick()
        started.onStartCommand(Intent("com.gartaria.stopforeground"), 0, 2)
        // The stop action both ends foreground mode and makes the service stop itself.
        assertTrue(shadowOf(started).isForegroundStopped && shadowOf(started).isStoppedBySelf)
        // Gives a tick already under way time to post before the check, so the assertion also
        // covers a late re-post.
        Thread.sleep(2500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(notifications.getNotification(369))
    }
}
