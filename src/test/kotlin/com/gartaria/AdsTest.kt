/*
 * Robolectric tests that drive SplashActivity and DashboardActivity and check ad state in
 * AdmobAdManager, in the Application's appOpenManager and in the VariableConstants flags. Because
 * that state lives for the whole process, freshState resets it before each test, and stopTimers
 * takes the network away after each one. Scheduled work runs only when idle advances the main
 * looper, so each test waits for a chosen amount of time before checking results.
 */
package com.gartaria

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.gartaria.common.VariableConstants
import com.gartaria.common.ad.AdmobAdManager
import com.gartaria.common.extension.setLanguage
import com.gartaria.common.utils.getAppPreference
import com.gartaria.databinding.ActivityDashboardBinding
import com.gartaria.presentation.activity.DashboardActivity
import com.gartaria.presentation.activity.SplashActivity
import com.gartaria.presentation.di.AppModule
import com.gartaria.service.DataUsageForegroundService
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Native, interstitial and app-open ads through AdmobAdManager / AppOpenManager. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshState() {
        // Closes and drops the shared AppModule instance, so no test inherits one from an earlier
        // test.
        AppModule.instance?.close()
        AppModule.instance = null
        // the ad manager and the flags are process-wide and outlive a test
        AdmobAdManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        VariableConstants.isSplashScreen = false
        VariableConstants.isInterShown = false
    }

    @After
    fun stopTimers() {
        // the dashboards' timers stop when the network goes away
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The broadcast reaches every receiver registered for CONNECTIVITY_ACTION, and idle() then
        // runs what they post.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
    }

    /**
     * With Duration.ZERO only tasks already due are run; a longer duration moves the looper clock
     * forward and runs the delayed tasks too.
     */
    private fun idle(duration: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    /**
     * Binds to the view tree the activity already inflated, so the test reads the same views the
     * activity shows.
     */
    private fun binding(activity: DashboardActivity) =
        ActivityDashboardBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    /**
     * Each nextStartedService call removes that intent from the shadow's queue, so a later call
     * sees only services started since then and the any() stops at the first match.
     */
    private fun monitorStarted() = generateSequence { shadowOf(app).nextStartedService }
        .any { it.component?.className == DataUsageForegroundService::class.java.name }

    @Test
    fun nativeAdFillsTheDashboardAndTheShimmerHides() {
        // setup() takes the activity through create, start, resume and visible.
        val b = binding(Robolectric.buildActivity(DashboardActivity::class.java).setup().get())
        idle()
        val headline = b.adContainer.findViewById<TextView>(R.id.ad_headline)
        assertEquals(AdmobAdManager.getInstance().mNativeAd.headline, headline.text.toString())
        assertEquals(View.VISIBLE, headline.visibility)
        assertEquals(View.GONE, b.shimmerLay.shimmerLay.visibility)
        assertEquals(View.VISIBLE, b.adLay.visibility)
    }

    @Test
    fun offlineNoAdIsAskedForAndTheAdAreaHides() {
        // The network is removed before the activity is built, so it starts offline.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val b = binding(Robolectric.buildActivity(DashboardActivity::class.java).setup().get())
        idle()
        assertEquals(View.GONE, b.adLay.visibility)
        assertEquals(0, b.adContainer.childCount)
        assertFalse(b.shimmerLay.shimmerLay.isShimmerStarted)
        assertFalse(AdmobAdManager.getInstance().isNativeAdLoad)
    }

    @Test
    fun splashPreloadsTheInterstitialTheDashboardShowsItThenStartsTheMonitor() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.getAppPreference().edit().putBoolean("pref_privacy_accepted", true).commit()
        app.setLanguage("en")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Three seconds of looper time let the splash's delayed work finish before its next
        // activity is read.
        idle(Duration.ofSeconds(3))
        assertTrue(AdmobAdManager.getInstance().isAdLoad)
        // The intent the splash starts is passed unchanged to the dashboard below, so the
        // dashboard receives its extra_is_show_ad flag.
        val next = shadowOf(splash).nextStartedActivity
        assertTrue(next.getBooleanExtra("extra_is_show_ad", false))

        Robolectric.buildActivity(DashboardActivity::class.java, next).setup()
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(progress.isShowing)
        // While the progress dialog shows, the monitor service has not been started.
        assertFalse(monitorStarted())

        // After 1.1 s the dialog is gone and the interstitial is shown over the dashboard; the
        // manager's loaded flag is then cleared and the monitor has started.
        idle(Duration.ofMillis(1100))
        assertFalse(progress.isShowing)
        assertTrue(ShadowLog.getLogsForTag("MobileAdsStandIn").any { "show InterstitialAd" in it.msg && it.msg.endsWith("over DashboardActivity") })
        assertTrue(VariableConstants.isInterShown)
        assertFalse(AdmobAdManager.getInstance().isAdLoad)
        assertTrue(monitorStarted())
    }

    @Test
    fun appOpenAdShowsOnReturnToTheForegroundButNotWhileTheSplashFlagIsUp() {
        // what Android does at app start: androidx.startup starts the process lifecycle
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.gartaria.androidx-startup")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Set once the startup provider above has run.
        val manager = Application.appOpenManager!!
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        // the dashboard raises the splash flag, so coming to the foreground only fetches an ad
        idle()
        // The ad fetched while the splash flag was up; it is held and not shown.
        val first = manager.appOpenAd
        assertNotNull(first)
        // After two seconds the dashboard has lowered the flag again.
        idle(Duration.ofSeconds(2))
        assertFalse(VariableConstants.isSplashScreen)

        // Stopping and restarting the only activity sends the process to the background and back
        // to the foreground, with one second spent away.
        fun leaveAndComeBack() {
            controller.pause().stop()
            idle(Duration.ofSeconds(1))
            controller.restart().resume()
            idle()
        }
        leaveAndComeBack()
        assertTrue(ShadowLog.getLogsForTag("MobileAdsStandIn").any { "show AppOpenAd" in it.msg && it.msg.endsWith("over DashboardActivity") })
        // once dismissed, the next ad is fetched
        val second = manager.appOpenAd
        assertNotNull(second)
        assertNotSame(first, second)

        // the rate dialog raises the flag: the held ad stays unshown
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(VariableConstants.isSplashScreen)
        leaveAndComeBack()
        // The same instance means the held ad was neither shown nor replaced while the flag was
        // up.
        assertSame(second, manager.appOpenAd)
    }
}
