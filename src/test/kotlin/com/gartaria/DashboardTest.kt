/*
 * Robolectric tests of `DashboardActivity`: the usage tiles read from stored rows, the network
 * label follows connectivity broadcasts, the monitor service waits for the notification
 * permission, the live speed chart follows the traffic counters, and each tile and the gear open
 * their screens. Each test starts with `AppModule.instance` cleared so it gets its own database.
 * After each test the feeder thread is stopped, the counters are reset and the network is dropped.
 * Work the activity posts to the main looper only runs when a test idles it, which is what
 * `waitFor` does.
 */
package com.gartaria

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.ViewGroup
import com.gartaria.common.extension.getCurrentDayTimeStamp
import com.gartaria.common.extension.getCurrentMonthStartTimeStamp
import com.gartaria.data.model.DataUsageModel
import com.gartaria.databinding.ActivityDashboardBinding
import com.gartaria.presentation.activity.DashboardActivity
import com.gartaria.presentation.activity.MainActivityNew
import com.gartaria.presentation.activity.PreferencesActivity
import com.gartaria.presentation.activity.TodayActivity
import com.gartaria.presentation.di.AppModule
import com.gartaria.service.DataUsageForegroundService
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowTrafficStats

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One MiB is 1,048,576 bytes, so a row of 8 * mib bytes must show as "8 MB" on a tile.
     */
    private val mib = 1024L * 1024L
    @Volatile
    private var feeding = true

    @Before
    fun freshDatabase() {
        // The previous test's database is closed and its holder cleared, so rows from that test
        // cannot leak into this one.
        AppModule.instance?.close()
        AppModule.instance = null
    }

    @After
    fun stopTrafficAndTimers() {
        feeding = false
        ShadowTrafficStats.restoreDefaults()
        // the dashboards' timers stop when the network goes away
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The connectivity broadcast's receivers run on the main looper, so it is idled here,
        // before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun dashboard() = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()

    /**
     * The content view's first child is the root the activity inflated, so the binding reads the
     * very views on screen.
     */
    private fun binding(activity: DashboardActivity) =
        ActivityDashboardBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    /**
     * The condition is polled for up to 20 seconds, and the main looper is idled on each round so
     * timer and coroutine results posted to it get applied. The 20 ms sleep lets background
     * threads move on. On timeout the assertion fails and names `what`.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The active network is given capabilities with one transport type, which is where the
     * dashboard's network label comes from.
     */
    private fun transport(type: Int) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(type)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * `nextStartedService` removes each started-service intent as it returns it, and null ends the
     * sequence. `any` stops at the first intent aimed at the monitor service, so a later call only
     * sees starts made after that one.
     */
    private fun monitorStarted() = generateSequence { shadowOf(app).nextStartedService }
        .any { it.component?.className == DataUsageForegroundService::class.java.name }

    @Test
    fun tilesShowTodaysAndThisMonthsStoredTotals() {
        val dao = AppModule.provideDataBase(app).getUsageDao()
        runBlocking {
            // Today's row is 3 MiB mobile plus 5 MiB Wi-Fi, 8 MiB in total.
            dao.interData(DataUsageModel(getCurrentDayTimeStamp(), 3 * mib, 5 * mib, 8 * mib))
            // This row is dated one day before the month starts. The monthly tile must still read
            // "8 MB", which proves its 200 MiB are left out.
            dao.interData(DataUsageModel(getCurrentMonthStartTimeStamp() - 86_400_000L, 100 * mib, 100 * mib, 200 * mib))
        }
        val b = binding(dashboard())
        // Both tiles read 8 MB because today's row is the only row inside the current month.
        waitFor("the tiles") { b.tvTodayUsage.text == "8 MB" && b.tvMonthlyUsage.text == "8 MB" }
        assertEquals("3 MB", b.tvMobileUsage.text.toString())
        assertEquals("5 MB", b.tvWifiUsage.text.toString())
    }

    @Test
    fun networkLabelFollowsConnectivityBroadcasts() {
        transport(NetworkCapabilities.TRANSPORT_WIFI)
        val b = binding(dashboard())
        // The label is set when the activity is created, before any broadcast arrives.
        assertEquals("Wi-Fi", b.tvNetwork.text.toString())

        transport(NetworkCapabilities.TRANSPORT_CELLULAR)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Mobile", b.tvNetwork.text.toString())

        // With no active network info, both the label and a toast must say "No network".
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("No network", b.tvNetwork.text.toString())
        assertEquals("No network", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun monitorServiceStartsOnlyOnceNotificationsAreAllowed() {
        // Two fresh dashboards run in turn: the first has the request denied, the second has it
        // granted.
        for (granted in listOf(false, true)) {
            val activity = dashboard()
            // Setting up the dashboard must already have asked for `POST_NOTIFICATIONS`, and for
            // nothing else.
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
            assertFalse(monitorStarted())
            // The shadow is granted the permission as well, so any later permission check agrees
            // with the result passed in.
            if (granted) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(granted, monitorStarted())
        }
    }

    @Test
    fun liveSpeedAndChartFollowTheTrafficCounters() {
        // A feeder thread adds 20,000 received bytes and 2,000 sent bytes every 50 ms, so download
        // grows ten times faster than upload. It runs until `@After` clears `feeding`.
        Thread {
            var rx = 0; var tx = 0
            while (feeding) {
                rx += 20_000; tx += 2_000
                ShadowTrafficStats.setTotalRxBytes(rx); ShadowTrafficStats.setTotalTxBytes(tx)
                Thread.sleep(50)
            }
        }.start()
        val activity = dashboard()
        val b = binding(activity)
        // The first data set is download and the second is upload, as the label assertion below
        // confirms.
        val sets = (b.chart.data as LineData).dataSets.map { it as LineDataSet }
        assertEquals(listOf(activity.getString(R.string.download_speed), activity.getString(R.string.upload_speed)), sets.map { it.label })
        // The wait ends once the upload series has a positive sample and the speed text no longer
        // starts with "0".
        waitFor("a sample") { sets[1].entries.last().y > 0 && b.tvCurrentSpeed.text.startsWith("0").not() }
        assertTrue(sets[0].entries.last().y > sets[1].entries.last().y)
        // The pattern is an integer, optionally with one decimal, then KB/s or MB/s, for example
        // "12.5 KB/s".
        val speed = Regex("\\d+(\\.\\d)? (KB|MB)/s")
        assertTrue(b.tvCurrentSpeed.text.toString(), speed.matches(b.tvCurrentSpeed.text))
        assertTrue(b.tvMaxSpeed.text.toString(), speed.matches(b.tvMaxSpeed.text))
    }

    @Test
    fun tilesAndGearOpenTheirScreens() {
        // The permission is granted before setup, so this run takes the granted path.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = dashboard()
        val b = binding(activity)
        // Each clickable view maps to the activity it must start and the "usage" extra it must
        // carry. Null means the intent has no such extra.
        val expected = listOf(
            b.layTodayUsage to (TodayActivity::class.java to null),
            b.layMonthlyUsage to (MainActivityNew::class.java to "Monthly usage"),
            b.layMobileUsage to (MainActivityNew::class.java to "Mobile usage"),
            b.layWifiUsage to (MainActivityNew::class.java to "WIFI usage"),
            b.settings to (PreferencesActivity::class.java to null)
        )
        for ((view, target) in expected) {
            view.performClick()
            // `nextStartedActivity` removes the intent it returns, so each click is checked
            // against its own intent.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(target.first.name, started.component?.className)
            assertEquals(target.second, started.getStringExtra("usage"))
        }
    }
}
