/*
 * Robolectric tests of the app's start: the splash screen with its privacy checkbox and consent
 * dialog, the first-run language screen, and returning users who skip straight to the dashboard. A
 * new user ticks the box and taps start. This stores the acceptance and shows a dialog, and either
 * answer leads to `LanguageActivity`. Choosing a language there saves its code and opens the
 * dashboard in that language. A user who already accepted goes to the dashboard after a delay on
 * the main looper, unless they leave the splash first. The database is closed after each test.
 */
package com.gartaria

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartaria.common.extension.getLanguageCode
import com.gartaria.common.extension.setLanguage
import com.gartaria.common.utils.getAppPreference
import com.gartaria.presentation.activity.DashboardActivity
import com.gartaria.presentation.activity.SplashActivity
import com.gartaria.presentation.di.AppModule
import com.gartaria.presentation.language.activity.LanguageActivity
import io.bravovia.Bravovia
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The start (splash, consent, returning user) and the first-run language choice. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's height, so the language list shows all five rows
class FirstRunTest {
    /**
     * A getter, so each access fetches the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        AppModule.instance?.close()
        AppModule.instance = null
    }

    /**
     * Text is collected from visible `TextView`s only, searching depth first. A subtree that is
     * gone or invisible is skipped whole, so assertions only see what the user would see.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * The string is looked up in a context set to `language`, whatever language the app is
     * currently using, so it gives the text the screen should show.
     */
    private fun translated(language: String, id: Int) =
        app.createConfigurationContext(Configuration().apply { setLocale(Locale(language)) }).getString(id)

    private fun startSplash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * The checkbox is ticked before start is tapped, and the dialog that start opens is returned.
     */
    private fun checkBoxAndStart(splash: SplashActivity): Dialog {
        splash.findViewById<View>(R.id.policyCheck).performClick()
        splash.findViewById<View>(R.id.startButton).performClick()
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Gives the class name of the next started activity, or null if nothing was started. It
     * consumes the intent it reads.
     */
    private fun nextScreen(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun firstRunConsentOkStartsBravoviaAndOpensLanguageScreen() {
        val splash = startSplash()
        // On a first run the checkbox and start button are shown.
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.bottomLayout).visibility)
        val dialog = checkBoxAndStart(splash)
        // Acceptance is saved as soon as start is tapped, before the dialog is answered.
        assertTrue(splash.getAppPreference().getBoolean("pref_privacy_accepted", false))
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnOk).performClick()
        assertTrue(Bravovia.isStarted)
        assertFalse(dialog.isShowing)
        assertEquals(LanguageActivity::class.java.name, nextScreen(splash))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun uncheckedBoxOnlyToastsAndNoThanksAlsoGoesOn() {
        val splash = startSplash()
        // Tapping start with the box unticked must only show a toast: nothing is saved and no
        // dialog opens.
        splash.findViewById<View>(R.id.startButton).performClick()
        assertEquals(splash.getString(R.string.click_checkbox_toast), ShadowToast.getTextOfLatestToast())
        assertFalse(splash.getAppPreference().getBoolean("pref_privacy_accepted", false))
        assertNull(ShadowDialog.getLatestDialog())

        // "No" in the consent dialog also goes on to the language screen.
        checkBoxAndStart(splash).findViewById<View>(R.id.tvNo).performClick()
        assertEquals(LanguageActivity::class.java.name, nextScreen(splash))
    }

    @Test
    fun languageDoneSavesTheChoiceAndOpensTheDashboardInIt() {
        val screen = Robolectric.buildActivity(LanguageActivity::class.java, Intent(app, LanguageActivity::class.java)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewForLanguages)
        // Only rows the list has laid out are searched, which is why the class asks for a
        // phone-sized screen.
        fun row(name: String) = (0 until list.childCount).map(list::getChildAt).first { name in texts(it) }
        // a quick second tap, before the list is laid out again after the first
        row("French").performClick()
        row("Hindi").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.ivDone).performClick()

        // The code of the second tap, "hi", is what gets saved, not the first tap's French.
        assertEquals("hi", screen.getLanguageCode())
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)
        // The dashboard is built from the intent the language screen started, and its
        // monthly-usage label must be in Hindi.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, next).setup().get()
        assertTrue(translated("hi", R.string.monthly_usage) in texts(dashboard.window.decorView))
    }

    @Test
    fun returningUserWhoLeavesTheSplashAtOnceOpensNothing() {
        // `commit` writes the preference at once, so the splash reads it during setup.
        app.getAppPreference().edit().putBoolean("pref_privacy_accepted", true).commit()
        app.setLanguage("en")
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        controller.get().onBackPressedDispatcher.onBackPressed()
        controller.pause().stop().destroy()
        // The looper is idled for 4 seconds, longer than the 3 seconds the next test gives the
        // delayed navigation, so nothing starts once the splash is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertNull(nextScreen(controller.get()))
    }

    @Test
    fun returningUserGoesStraightToTheDashboardInTheSavedLanguage() {
        app.getAppPreference().edit().putBoolean("pref_privacy_accepted", true).commit()
        app.setLanguage("fr")
        val splash = startSplash()
        // A returning user sees the progress layout instead of the checkbox and start button.
        assertEquals(View.GONE, splash.findViewById<View>(R.id.bottomLayout).visibility)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.progressbarLayout).visibility)
        assertNull(ShadowDialog.getLatestDialog())

        // These 3 seconds let the splash's delayed navigation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, next).setup().get()
        assertTrue(translated("fr", R.string.monthly_usage) in texts(dashboard.window.decorView))
    }
}
