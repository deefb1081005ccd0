/*
 * Robolectric tests that drive the dashboard's back handling through the dialogs it shows. Each
 * test rebuilds the dashboard from a cleared AppModule. back() then returns the newest dialog, and
 * rate() works that dialog's star bar and Rate us button. Results are read from three places: the
 * intent the dashboard last started, the latest toast, and the stored rated flag. The order within
 * a test matters, because whether the exit dialog or the rating dialog appears on back depends on
 * that flag.
 */
package com.gartaria

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.gartaria.common.utils.getAppPreference
import com.gartaria.presentation.activity.DashboardActivity
import com.gartaria.presentation.di.AppModule
import com.gartaria.presentation.dialogs.ExitDialog
import com.gartaria.presentation.rating.RotationRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Back on the dashboard asks for a rating until one is given, then confirms the exit. */
@RunWith(RobolectricTestRunner::class)
class LeavingTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var dashboard: DashboardActivity

    @Before
    fun openDashboard() {
        // Closes any AppModule an earlier test left behind and clears the field, so this test does
        // not reuse it.
        AppModule.instance?.close()
        AppModule.instance = null
        // Granted before setup, so any check the dashboard makes for it while starting sees it
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // setup() takes the activity through create, start, post-create, resume and visible.
        dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    }

    /**
     * Robolectric's main looper only runs posted work when told to, so each user action is
     * followed by this call, which runs everything already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun back(): Dialog {
        // Dispatched through the OnBackPressedDispatcher, so callbacks the dashboard registered
        // there receive it.
        dashboard.onBackPressedDispatcher.onBackPressed()
        idle()
        return ShadowDialog.getLatestDialog()
    }

    /** Touches the given star of the rate dialog's bar (none for 0), then taps Rate us. */
    private fun rate(dialog: Dialog, stars: Int) {
        val bar = dialog.findViewById<RotationRatingBar>(R.id.rotationratingbar_main)
        if (stars > 0) {
            // Aims at the middle of the chosen star, assuming five equal stars across the bar: for
            // 4 stars, x = width × 3.5 / 5, which is 350 on a 500-pixel bar.
            val x = bar.width * (stars - 0.5f) / 5
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                // A down followed by an up at the same spot acts as one tap on the bar.
                bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.height / 2f, 0))
            }
        }
        // Clicked even when no star was touched, which is the error case of the second test.
        dialog.findViewById<View>(R.id.btnRateUs).performClick()
        idle()
    }

    /**
     * The flag the rating flow stores; a missing key reads as false.
     */
    private fun isRated() = app.getAppPreference().getBoolean("pref_is_app_rated", false)

    @Test
    fun fourStarsOpenTheStoreThenBackAsksToExitAndOkFinishes() {
        rate(back(), 4)
        // nextStartedActivity removes the intent from the shadow's queue, so a later call sees
        // only newer starts.
        val store = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.gartaria", store.dataString)
        assertTrue(isRated())

        // Back now shows the exit dialog instead of the rating dialog, because the flag was just
        // set.
        val exit = back()
        assertTrue(exit is ExitDialog)
        exit.findViewById<View>(R.id.tvCancel).performClick()
        idle()
        // Cancel dismisses only the dialog and leaves the dashboard running.
        assertFalse(exit.isShowing || dashboard.isFinishing)

        back().findViewById<View>(R.id.tvOK).performClick()
        // No idle is needed here, because the OK click finishes the activity synchronously.
        assertTrue(dashboard.isFinishing)
    }

    @Test
    fun noStarGivesTheErrorToastAndBackAsksAgainWhoseCloseEndsTheTask() {
        rate(back(), 0)
        assertEquals(app.getString(R.string.error_of_rating), ShadowToast.getTextOfLatestToast())
        // Nothing was started and nothing was stored, so the next back must show the rating dialog
        // again.
        assertNull(shadowOf(dashboard).nextStartedActivity)
        assertFalse(isRated())

        back().findViewById<View>(R.id.ivClose).performClick()
        // Its close icon finishes the dashboard right away, as OK does in the exit dialog.
        assertTrue(dashboard.isFinishing)
    }

    @Test
    fun twoStarsOpenTheFeedbackMail() {
        rate(back(), 2)
        val chooser = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated from API 33 in favour of the typed overload.
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals(app.getString(R.string.feedback_email), mail.data!!.schemeSpecificPart)
        assertEquals(app.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // A low rating still counts as rated, so later backs go straight to the exit dialog.
        assertTrue(isRated())
    }
}
