// Stand-in for the Bravovia SDK's entry point io.bravovia.Bravovia, written from this app's
// callers (Application, SplashActivity): it keeps the user's consent in SharedPreferences and runs
// only while that consent is given.
package io.bravovia

import android.content.Context

object Bravovia {

    private const val PREFS_NAME = "bravovia"
    private const val KEY_CONSENT = "consent"

    private var appId: String? = null

    /** Whether the SDK is running: initialized, started and consented to. */
    var isStarted = false
        private set

    /**
     * With autoStart, a consent given in an earlier run starts the SDK right away.
     */
    fun initialize(context: Context, appId: String, autoStart: Boolean) {
        this.appId = appId
        if (autoStart) start(context)
    }

    /** Starts the SDK, if it was initialized and the user consented. */
    fun start(context: Context) {
        isStarted = appId != null && prefs(context).getBoolean(KEY_CONSENT, false)
    }

    fun stop(context: Context) {
        isStarted = false
    }

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    object Consent {
        fun set(context: Context, granted: Boolean) {
            prefs(context).edit().putBoolean(KEY_CONSENT, granted).apply()
        }
    }
}
