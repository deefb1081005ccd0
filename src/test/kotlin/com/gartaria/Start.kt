package com.gartaria

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app the way Android does, in Robolectric (the app's host here): the launcher activity
 * from the manifest, the main looper run through the app's delays, each activity the app asks for
 * started in turn; then prints the top screen's visible texts and saves a PNG of it under target/.
 * Not named like a test, so `mvn test` skips it; run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp") // a phone-sized screen
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher activity is looked up from the manifest as the home screen does; if none
        // matches, the run fails on the null.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
        launch.setClassName(info.packageName, info.name)
        top = launch(launch)
        settle()
        // -Dtaps=a,b,...: the user's taps, by view id, on the top dialog or screen, each followed by the app's work
        System.getProperty("taps").orEmpty().split(',').filter { it.isNotBlank() }.forEach { name ->
            val id = app.resources.getIdentifier(name.trim(), "id", app.packageName)
            // A dialog already dismissed is skipped so taps go to the screen under it.
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            (dialog?.findViewById(id) ?: top.findViewById<View>(id)).performClick()
            settle()
        }
        val root = top.window.decorView.rootView
        println("== ${top.javaClass.simpleName}")
        texts(root).forEach { println(it) }
        // The view must have been laid out: a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Relative to the working directory; the file name follows the top activity.
        val out = File("target/start-${top.javaClass.simpleName}.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== saved ${out.absolutePath}")
    }

    private lateinit var top: Activity

    /** Runs the main looper through the app's delays and starts each activity the app asks for. */
    private fun settle() {
        val app = RuntimeEnvironment.getApplication()
        var quiet = 0 // rounds with nothing started; the app's own threads post back to the looper in real time
        while (quiet < 3) {
            // Advances the clock 5 s per round, so delayed posts in that span run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            // Activities started from the application context rather than the top screen are
            // picked up too.
            val next = shadowOf(top).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            // Intents naming no component, such as choosers, are not launched and count as quiet.
            if (next?.component == null) {
                quiet++
                Thread.sleep(300)
                continue
            }
            // Three quiet rounds in a row are needed after the last launch.
            quiet = 0
            top = launch(next)
        }
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun texts(view: View): List<String> = when {
        // A hidden or unsized view is left out with everything inside it.
        view.visibility != View.VISIBLE || view.width == 0 || view.height == 0 -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
