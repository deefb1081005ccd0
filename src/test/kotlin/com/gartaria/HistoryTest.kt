/*
 * Robolectric tests of the history screens. Room rows are seeded from `stored` before each test,
 * and `MainActivityNew` and `TodayActivity` are opened from the dashboard's tiles. `MainActivity`
 * is opened by intent with its statistics faked by `FedNetworkStats`. Every list row is read by
 * binding the adapter at each position, and the header is read from the three month TextViews,
 * both in the format of `row`. A test then changes the source data and waits for the screen's
 * update timer to show it. Another test checks that each screen's timer is cancelled on destroy.
 * `waitFor` returns quietly on timeout, so the `assertEquals` after it is what reports a mismatch.
 */
package com.gartaria

import android.app.Activity
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartaria.data.model.DataUsageModel
import com.gartaria.presentation.activity.DashboardActivity
import com.gartaria.presentation.activity.MainActivity
import com.gartaria.presentation.activity.MainActivityNew
import com.gartaria.presentation.activity.TodayActivity
import com.gartaria.presentation.di.AppModule
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.util.ReflectionHelpers

/** The history screens, opened from the dashboard's tiles or by intent. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val mb = 1024L * 1024
    /**
     * `dayOfMonth` days back is the last day of the previous month. On the 15th, for example, key
     * 15 falls in the previous month.
     */
    private val dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    /** Stored rows, days back -> (mobile MB, Wi-Fi MB); offset dayOfMonth is last month's last day. */
    private val stored = sortedMapOf<Int, Pair<Long, Long>>().apply {
        // Key k stores (k + 1) MB mobile and 10(k + 1) MB Wi-Fi, so key 6 is 7 MB and 70 MB. If
        // `dayOfMonth` equals one of the fixed keys, `setOf` keeps it only once.
        for (k in setOf(0, 2, 6, 7, 20, 40, dayOfMonth)) put(k, (k + 1L) to (k + 1L) * 10)
    }

    @Before
    fun storeDays() {
        AppModule.instance?.close(); AppModule.instance = null
        val dao = AppModule.provideDataBase(RuntimeEnvironment.getApplication()).getUsageDao()
        // Each stored row is written in bytes, with the total set to mobile plus Wi-Fi.
        runBlocking { stored.forEach { (k, v) -> dao.interData(DataUsageModel(day(k), v.first * mb, v.second * mb, (v.first + v.second) * mb)) } }
    }

    @After
    fun closeDb() { AppModule.instance?.close(); AppModule.instance = null }

    @Test
    fun monthlyHistoryListsDaysSumsAndMonthThenFoldsTodaysGrowthIn() {
        val dashboard = dashboardWithDefaultRows()
        // `mapOf` keeps insertion order, so `screen` ends up as the monthly-usage screen, and the
        // checks below run against it.
        val titles = mapOf(R.id.layMobileUsage to "Mobile usage", R.id.layWifiUsage to "Wi-Fi usage", R.id.layMonthlyUsage to "Monthly usage")
        lateinit var screen: MainActivityNew
        titles.forEach { (tile, title) ->
            screen = open(dashboard, tile) as MainActivityNew
            assertEquals(title, screen.binding.internetSp.text.toString())
        }
        // There are 30 date rows, zero where nothing is stored, then the 7-day and 30-day sums.
        // The header adds only keys under `dayOfMonth`, which is this month. On the 15th the
        // header adds keys 0, 2, 6 and 7, and key 40 is never counted.
        fun expected() = (0..29).map { row(date(it), stored[it] ?: (0L to 0L)) } +
            row("Last 7 days", sum { it <= 6 }) + row("Last 30 days", sum { it <= 29 }) + row("header", sum { it < dayOfMonth })
        // Both sides are joined in `row`'s order, Wi-Fi then mobile then total, so the lists
        // compare equal.
        fun shown() = rows(screen.binding.monthlyDataUsagesRv) +
            listOf(screen.binding.wifiDataThisMonth, screen.binding.mobileDataThisMonth, screen.binding.totalDataThisMonth)
                .joinToString(" | ", "header | ") { it.text }
        waitFor { shown() == expected() }
        assertEquals(expected(), shown())

        // The service adds today's bytes; the next tick moves today's row, both sums and the header alike.
        val dao = AppModule.instance!!.getUsageDao()
        // Today grows by 4 MB mobile and 50 MB Wi-Fi, which is 1 + 4 = 5 and 10 + 50 = 60, as
        // written into `stored` next.
        runBlocking { dao.addMobileDataUsage(4 * mb, day(0)); dao.addWifiDataUsage(50 * mb, day(0)) }
        stored[0] = 5L to 60L
        waitFor { shown() == expected() }
        assertEquals(expected(), shown())
    }

    @Test
    fun todayShowsTodaysRowWithTotalRowAndHeader() {
        val screen = open(dashboardWithDefaultRows(), R.id.layTodayUsage) as TodayActivity
        val today = stored[0]!!
        // Today's row appears twice, once as the day row and once as the total row, and the header
        // matches it.
        val expected = listOf(row("Today", today), row("Today", today), row("header", today))
        fun shown() = rows(screen.binding.monthlyDataUsagesRv) +
            listOf(screen.binding.wifiDataThisMonth, screen.binding.mobileDataThisMonth, screen.binding.totalDataThisMonth)
                .joinToString(" | ", "header | ") { it.text }
        waitFor { shown() == expected }
        assertEquals(expected, shown())
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's height, so the list has room for its rows
    fun todayWithNoRowForTheDayYetShowsTheTotalRowAlone() {
        val app = RuntimeEnvironment.getApplication()
        AppModule.instance!!.close(); AppModule.instance = null
        // The database file is deleted, so the new database starts with no rows.
        app.deleteDatabase("data_usage_database")
        // Another writer holds the new database, so the screen's first read finds no row for today.
        val db = AppModule.provideDataBase(app).openHelper.writableDatabase
        // what would stop the app: an exception no one catches, on any thread
        val crashes = mutableListOf<Throwable>()
        // The existing handler is kept so it can be put back after the check.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
        // The open transaction holds the database, so the screen's first read sees no row for
        // today.
        db.beginTransaction()
        try {
            val screen = Robolectric.buildActivity(TodayActivity::class.java).setup().get()
            // With no stored data, the screen must show a single zero row for today and a zero
            // header.
            val expected = listOf(row("Today", 0L to 0L), row("header", 0L to 0L))
            fun shown() = rows(screen.binding.monthlyDataUsagesRv) +
                listOf(screen.binding.wifiDataThisMonth, screen.binding.mobileDataThisMonth, screen.binding.totalDataThisMonth)
                    .joinToString(" | ", "header | ") { it.text }
            waitFor { shown() == expected }
            assertEquals(expected, shown())
            frame()
            // After a frame, the laid-out list must hold exactly one row.
            assertEquals(1, screen.binding.monthlyDataUsagesRv.childCount)
        } finally {
            // Ending the transaction lets the waiting writes go through.
            db.endTransaction()
        }
        // the view model's zero rows for the last 30 days land once the writer is done
        val dao = AppModule.instance!!.getUsageDao()
        waitFor { runBlocking { dao.getDataUsageBetweenDuration(day(0), day(29)).size } == 30 }
        Thread.setDefaultUncaughtExceptionHandler(handler)
        // Any exception that reached the default handler on any thread during the test fails it
        // here.
        assertEquals(emptyList<Throwable>(), synchronized(crashes) { crashes.toList() })
    }

    @Test
    @Config(shadows = [FedNetworkStats::class])
    fun leavingTheDashboardOrAHistoryScreenStopsItsUpdateTimer() {
        for (screen in listOf(DashboardActivity::class.java, TodayActivity::class.java, MainActivityNew::class.java, MainActivity::class.java)) {
            val controller = build(screen).setup()
            controller.pause().stop().destroy()
            // Each screen's private `timer` field is read by reflection.
            val timer = ReflectionHelpers.getField<Timer>(controller.get(), "timer")
            // `java.util.Timer.schedule` throws `IllegalStateException` once the timer is
            // cancelled, so that exception shows destroy stopped it.
            val scheduled = runCatching { timer.schedule(object : TimerTask() { override fun run() {} }, 60_000) }
            assertTrue("${screen.simpleName}'s timer still runs", scheduled.exceptionOrNull() is IllegalStateException)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp", shadows = [FedNetworkStats::class])
    fun systemHistoryListsThirtyDaysSevenDayRowAndMonthTotalsFromNetworkStats() {
        // Days back -> (received MB, sent MB) as the system recorded them; day 31 is outside the windows.
        val wifi = mapOf(0 to (30L to 3L), 3 to (40L to 4L), 8 to (90L to 9L), 31 to (500L to 5L))
        val mobile = mapOf(0 to (2L to 1L), 1 to (3L to 1L), 8 to (10L to 1L))
        // Each network type maps a day's midnight to its [received, sent] bytes, which the shadow
        // adds up per query.
        FedNetworkStats.days[ConnectivityManager.TYPE_WIFI] = wifi.map { (k, v) -> day(k) to longArrayOf(v.first * mb, v.second * mb) }.toMap()
        FedNetworkStats.days[ConnectivityManager.TYPE_MOBILE] = mobile.map { (k, v) -> day(k) to longArrayOf(v.first * mb, v.second * mb) }.toMap()
        val screen = build(MainActivity::class.java).setup().get()
        idle()

        // Adds received plus sent for the days that `take` accepts, in MB.
        fun sumMb(days: Map<Int, Pair<Long, Long>>, take: (Int) -> Boolean) = days.filterKeys(take).values.sumOf { it.first + it.second }
        fun line(title: String, take: (Int) -> Boolean) = row(title, sumMb(mobile, take) to sumMb(wifi, take))
        // This screen has a "Last 7 days" row but no 30-day row, and its header covers days 0 to
        // 29, so day 31 is left out. The header is mobile 3 + 4 + 11 = 18 MB and Wi-Fi 33 + 44 +
        // 99 = 176 MB.
        val expected = (0..29).map { k -> line(date(k)) { it == k } } + line("Last 7 days") { it <= 6 } + line("header") { it <= 29 }
        val shown = rows(screen.binding.monthlyDataUsagesRv) +
            listOf(screen.binding.wifiDataThisMonth, screen.binding.mobileDataThisMonth, screen.binding.totalDataThisMonth)
                .joinToString(" | ", "header | ") { it.text }
        assertEquals(expected, shown)

        // Today's use grows; the timer's next tick shows it in today's row on screen.
        FedNetworkStats.days[ConnectivityManager.TYPE_WIFI] = FedNetworkStats.days[ConnectivityManager.TYPE_WIFI]!! +
            (day(0) to longArrayOf(60 * mb, 3 * mb))
        val list = screen.binding.monthlyDataUsagesRv
        // The first laid-out child is today's row as it is drawn, not as it would be rebound.
        fun todayOnScreen() = listOf(R.id.tv_date, R.id.wifi_data, R.id.mobile_data, R.id.total_data)
            .joinToString(" | ") { list.getChildAt(0).findViewById<TextView>(it).text }
        // A frame runs on each round so the list rebinds after the timer's tick.
        waitFor { frame(); todayOnScreen() == row("Today", 3L to 63L) }
        assertEquals(row("Today", 3L to 63L), todayOnScreen())
    }

    /** A history screen by intent; MainActivity reads the fed statistics through the system service. */
    private fun <T : Activity> build(screen: Class<T>): ActivityController<T> {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(screen, Intent(app, screen))
        // The activity's base context gets a `NetworkStatsManager` built with a null service.
        // `FedNetworkStats` answers its summary queries.
        Shadow.extract<ShadowContextImpl>(controller.get().baseContext)
            .setSystemService(Context.NETWORK_STATS_SERVICE, NetworkStatsManager(app, null))
        return controller
    }

    /** Stands in for the device's recorded statistics: the summary adds the fed days inside [start, end). */
    @Implements(NetworkStatsManager::class)
    class FedNetworkStats {
        @Implementation
        protected fun querySummaryForDevice(networkType: Int, subscriberId: String?, startTime: Long, endTime: Long): NetworkStats.Bucket {
            // Only days whose midnight key lies in [startTime, endTime) count, so a query from
            // today's midnight to the next one picks up just today's entry. An unfed network type
            // gives zero bytes.
            val inside = days[networkType].orEmpty().filterKeys { it in startTime until endTime }.values
            return NetworkStats.Bucket().also {
                // The bucket's byte counts are set by reflection.
                ReflectionHelpers.setField(it, "mRxBytes", inside.sumOf { bytes -> bytes[0] })
                ReflectionHelpers.setField(it, "mTxBytes", inside.sumOf { bytes -> bytes[1] })
            }
        }

        companion object {
            /**
             * This map lives in the companion, so it is shared by every shadow instance and across
             * tests. Each test sets the entries it needs.
             */
            val days = HashMap<Int, Map<Long, LongArray>>()
        }
    }

    /** The user's way in: the dashboard (whose view model stores a zero row for each of the last 30 days). */
    private fun dashboardWithDefaultRows(): Activity {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val dao = AppModule.instance!!.getUsageDao()
        // This waits for the view model's 30 rows, covering days 0 to 29.
        waitFor { runBlocking { dao.getDataUsageBetweenDuration(day(0), day(29)).size } == 30 }
        return dashboard
    }

    /**
     * The tile is clicked, and the activity named in the resulting intent is built with that
     * intent, extras included.
     */
    private fun open(from: Activity, tile: Int): Activity {
        from.findViewById<View>(tile)!!.performClick()
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * Keys past 29 are left out whatever `take` accepts, and mobile and Wi-Fi are added
     * separately.
     */
    private fun sum(take: (Int) -> Boolean) = stored.filterKeys { it <= 29 && take(it) }.values
        .fold(0L to 0L) { a, v -> (a.first + v.first) to (a.second + v.second) }

    /** Date | Wi-Fi | mobile | total, as a row shows them; amounts are (mobile MB, Wi-Fi MB). */
    private fun row(title: String, amounts: Pair<Long, Long>) =
        "$title | ${amounts.second} MB | ${amounts.first} MB | ${amounts.first + amounts.second} MB"

    /**
     * A fresh holder is created and bound for each adapter position, so every item is read, not
     * just the laid-out ones. A list with no adapter gives an empty list.
     */
    private fun rows(list: RecyclerView): List<String> {
        @Suppress("UNCHECKED_CAST")
        val adapter = (list.adapter ?: return emptyList()) as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            listOf(R.id.tv_date, R.id.wifi_data, R.id.mobile_data, R.id.total_data)
                .joinToString(" | ") { holder.itemView.findViewById<TextView>(it)!!.text }
        }
    }

    /**
     * Gives local midnight `back` days ago. `Calendar.add` with DATE crosses month and year
     * boundaries.
     */
    private fun day(back: Int) = Calendar.getInstance().apply {
        add(Calendar.DATE, -back); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Uses the dd-MMM-yy pattern in the default locale, and "Today" for the current day.
     */
    private fun date(back: Int) = if (back == 0) "Today" else SimpleDateFormat("dd-MMM-yy", Locale.getDefault()).format(day(back))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the next frame lay the lists out, as the screen draws them. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * The main looper is idled for up to 12 seconds, polling every 50 ms. On timeout it simply
     * returns.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 12_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
    }
}
