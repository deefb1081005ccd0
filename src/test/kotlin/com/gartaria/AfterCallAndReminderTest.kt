/*
 * Robolectric tests of CallReceiver opening CallActivity when a call ends, and of the reminder
 * alarm that scheduleNotification sets and cancelTask removes. The receiver keeps its phone-state
 * listener in a static field, so forgetListener clears it before each test, and callEnds then
 * calls that listener directly with a ringing state and then an idle state. The alarm tests fire
 * the next scheduled alarm through the shadow AlarmManager and read the single notification it
 * posts.
 */
package com.gartaria

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.widget.TextView
import com.gartaria.common.IS_CDO
import com.gartaria.common.utils.getAppPreference
import com.gartaria.presentation.activity.CallActivity
import com.gartaria.presentation.activity.SplashActivity
import com.gartaria.presentation.util.cancelTask
import com.gartaria.presentation.util.scheduleNotification
import com.gartaria.receiver.CallReceiver
import com.gartaria.receiver.TaskReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The after-call screen and the reminder notification. */
@RunWith(RobolectricTestRunner::class)
class AfterCallAndReminderTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the shadow is fetched the first time a test uses it.
     */
    private val alarms by lazy { shadowOf(app.getSystemService(AlarmManager::class.java)) }

    @Before
    fun forgetListener() {
        // The static listener would outlive a test, so it is cleared to make the next broadcasts
        // register a fresh one.
        CallReceiver.phoneStateListener = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Phone-state broadcasts, then the call with [number] ends; returns the activities started then. */
    private fun callEnds(number: String): List<Intent> {
        // Two broadcasts are sent; afterwards the listener registered with telephony must be the
        // very one the receiver keeps in its field.
        repeat(2) { app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) }
        idle()
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        assertSame(CallReceiver.phoneStateListener, telephony.listener)
        // Registering reports the current (idle) state once, with no call: nothing opens.
        assertEquals(0, generateSequence { shadowOf(app).nextStartedActivity }.count())
        // Telephony reports the call ringing, then its end as IDLE with its number (Robolectric's
        // setCallState passes a number only while ringing, so the listener is called as Android does).
        telephony.listener.onCallStateChanged(TelephonyManager.CALL_STATE_RINGING, number)
        telephony.listener.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, number)
        // Drains every activity started by the call's end; the tests expect one, or none when the
        // switch is off.
        return generateSequence { shadowOf(app).nextStartedActivity }.toList()
    }

    @Test
    fun afterACallTheCallScreenOpensWithTheNumber() {
        // single() also fails the test if more than one activity was started.
        val started = callEnds("5551234").single()
        assertEquals(CallActivity::class.java.name, started.component!!.className)
        assertEquals("5551234", started.getStringExtra("callNumber"))
        val screen = Robolectric.buildActivity(CallActivity::class.java, started).setup().get()
        assertEquals("5551234", screen.findViewById<TextView>(R.id.nameTxt).text.toString())
    }

    @Test
    fun withTheAfterCallSwitchOffNothingOpens() {
        // Written with commit() before the call, so the value is stored when the call ends.
        app.getAppPreference().edit().putBoolean(IS_CDO, false).commit()
        assertTrue(callEnds("5551234").isEmpty())
    }

    private fun fireNextAlarm(): Notification {
        // The !! fails the test when no alarm is scheduled. Firing sends the alarm's
        // PendingIntent, and idle() runs the receiver that posts the notification.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm()!!)
        idle()
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }

    @Test
    fun theReminderAlarmPostsTheTaskThatOpensTheSplash() {
        // The alarm is set an hour ahead, but firing is manual, so the test does not wait for it.
        app.scheduleNotification("Check the data plan", System.currentTimeMillis() + 3_600_000)
        val posted = fireNextAlarm()
        assertEquals("Check the data plan", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val open = shadowOf(posted.contentIntent)
        assertTrue(open.isActivity)
        assertEquals(SplashActivity::class.java.name, open.savedIntent.component!!.className)
        // Nothing stays scheduled after the alarm fires, so it does not repeat.
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun aNewReminderReplacesTheOldOneAndCancelTaskRemovesIt() {
        val at = System.currentTimeMillis() + 3_600_000
        app.scheduleNotification("first", at)
        // Scheduling again replaces the first alarm rather than adding a second one, which
        // single() below checks.
        app.scheduleNotification("second", at + 60_000)
        val alarm = alarms.scheduledAlarms.single()
        // cancelTask asks for its PendingIntent with FLAG_IMMUTABLE; Android matches PendingIntents by
        // their flags too (Robolectric's AlarmManager.cancel does not), so it must find this one.
        assertSame(alarm.operation, PendingIntent.getBroadcast(app, 1, Intent(app, TaskReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE))
        app.cancelTask()
        assertTrue(alarms.scheduledAlarms.isEmpty())

        // After cancelTask, a new reminder can still be scheduled and posts its own text.
        app.scheduleNotification("third", at)
        assertEquals("third", fireNextAlarm().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
