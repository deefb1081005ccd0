/*
 * Robolectric tests of PreferencesActivity's settings and where each choice goes. Choices land in
 * the app preferences and as labels on the screen. The theme choice also sets AppCompat's default
 * night mode. The interval reaches the dashboard's timer through the activity result, and the
 * lock-screen choice reaches the service's notification through a start intent. tap() and choose()
 * click a view and then run the main looper, so dialogs open or close before the next assertion.
 * Static state outlives a test's application, so @Before clears AppCompat's activity registry and
 * @After resets the night mode and AppModule.
 */
package com.gartaria

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationCompat
import com.gartaria.common.utils.getAppPreference
import com.gartaria.presentation.activity.DashboardActivity
import com.gartaria.presentation.activity.PreferencesActivity
import com.gartaria.presentation.di.AppModule
import com.gartaria.service.DataUsageForegroundService
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun forgetEarlierTestsActivities() {
        // AppCompat recreates every activity it knows of when the theme changes; those left by
        // earlier tests belong to applications that are gone.
        ReflectionHelpers.getStaticField<MutableCollection<*>>(AppCompatDelegate::class.java, "sActivityDelegates").clear()
    }

    @After
    fun tearDown() {
        // AppCompat ignores MODE_NIGHT_UNSPECIFIED here, so the start value is reset as FOLLOW_SYSTEM.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // Closes and clears the AppModule this test created, so the next test builds its own.
        AppModule.instance?.close()
        AppModule.instance = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Clicks, then runs the work the click posted, such as showing a dialog.
     */
    private fun Activity.tap(id: Int) {
        findViewById<android.view.View>(id).performClick()
        idle()
    }

    /** Opens a dialog from its settings row and picks one of its radio buttons. */
    private fun PreferencesActivity.choose(row: Int, button: Int) {
        tap(row)
        // The newest dialog, which is the one the row just opened.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(button).performClick()
        idle()
        assertTrue("the dialog closes on a choice", !dialog.isShowing)
    }

    /**
     * Reads a TextView's shown text as a plain String.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun settingsFromTheDashboardGearStoreAndShowEachChoiceAndRestartTheTimer() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.tap(R.id.settings)
        // The gear opens settings for a result; the settings activity is built from that very
        // intent so its result can be handed back against it.
        val opened = shadowOf(dashboard).nextStartedActivityForResult
        val settings = Robolectric.buildActivity(PreferencesActivity::class.java, opened.intent).setup().get()
        // Before any choice, the screen shows the 2-second interval and the build's version name.
        assertEquals(settings.getString(R.string._2_second), settings.text(R.id.tvUpdateInterval))
        assertEquals(BuildConfig.VERSION_NAME, settings.text(R.id.tvVersion))

        settings.choose(R.id.llUpdateInterval, R.id.rbHalfSec)
        // opening the units dialog, which checks the current unit, stores nothing
        settings.tap(R.id.llSpeedUnit)
        assertTrue(!app.getAppPreference().contains("pref_speed_unit"))
        // Closes the units dialog without a choice, so the choose() below opens a fresh one.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.ivClose).performClick()
        settings.choose(R.id.llSpeedUnit, R.id.rbBitsPerSec)
        settings.choose(R.id.llTheme, R.id.rbLight)
        val pref = app.getAppPreference()
        assertEquals(0.5f, pref.getFloat("pref_update_interval", 0f))
        assertEquals("bits/sec", pref.getString("pref_speed_unit", null))
        assertEquals("Light", pref.getString("pref_is_app_theme", null))
        // The theme choice sets the night mode at once, not only the stored value.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(
            listOf(R.string._0_5_second, R.string.bits_per_sec, R.string.light).map { settings.getString(it) },
            listOf(settings.text(R.id.tvUpdateInterval), settings.text(R.id.tvSpeedUnit), settings.text(R.id.tvChooseTheme))
        )

        settings.tap(R.id.ivBack)
        assertTrue(settings.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        // Robolectric does not pass results back by itself, so the result is handed to the
        // dashboard here.
        shadowOf(dashboard).receiveResult(opened.intent, shadowOf(settings).resultCode, null)
        val interval = DashboardActivity::class.java.getDeclaredField("interval").apply { isAccessible = true }
        // Read by reflection from the private field; 0.5 seconds is stored as 500 ms.
        assertEquals("the dashboard's timer period in ms", 500f, interval.getFloat(dashboard))
    }

    @Test
    fun hidingOnTheLockScreenReachesTheServiceNotification() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Created but never given a start command, so its first notification uses the default,
        // public visibility.
        val service = Robolectric.buildService(DataUsageForegroundService::class.java).create().get()
        assertEquals(NotificationCompat.VISIBILITY_PUBLIC, shadowOf(service).lastForegroundNotification.visibility)

        val settings = Robolectric.buildActivity(PreferencesActivity::class.java).setup().get()
        settings.tap(R.id.llLockNotification)
        // Robolectric records started services instead of running them, so the intent the row sent
        // is looked up among them. first throws if none targets the service.
        val sent = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == DataUsageForegroundService::class.java.name }
        assertEquals("change_lockscreen_notification_setting", sent.action)
        // Delivers the recorded intent by hand, as the system would.
        service.onStartCommand(sent, 0, 1)
        // Posts a notification at once, built with the setting just delivered.
        service.updateNotification("1\nKB/s", "1 KB/s", "0 KB/s")
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // the service's timer posts it too, from its own thread: a tick built before the change may land last
        val deadline = System.currentTimeMillis() + 20_000
        while (shadowOf(manager).getNotification(369).visibility != NotificationCompat.VISIBILITY_SECRET) {
            assertTrue("still shown on the lock screen", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
        // Stops the service so its timer does not outlive the test.
        service.onStartCommand(android.content.Intent("com.gartaria.stopforeground"), 0, 2)
    }

    @Test
    fun theStoredThemeIsAppliedAtTheNextStart() {
        val settings = Robolectric.buildActivity(PreferencesActivity::class.java).setup().get()
        // Stores Dark and sets the night mode to yes for this process.
        settings.choose(R.id.llTheme, R.id.rbDark)
        // A new process starts without the dialog's mode; Application.onCreate reads the stored choice.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        (app as Application).onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
