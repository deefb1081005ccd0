/*
 * Sets up process-wide state at startup: initializes an SDK, applies the saved theme, creates the
 * shared AppOpenManager, and forwards process foreground and background changes to it. It then
 * activates Yandex AppMetrica on a separate thread. Theme setup runs in onCreate, before any
 * activity exists, so the first screen already uses the chosen night mode. Both lifecycle
 * callbacks do nothing on API 30 or lower and while VariableConstants.isSplashScreen is true.
 */
package com.gartaria

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import com.gartaria.common.DARK_LIGHT_DEFAULT
import com.gartaria.common.PREF_IS_APP_THEME
import com.gartaria.common.VariableConstants
import com.gartaria.common.ad.AppLifecycleObserver
import com.gartaria.common.ad.AppOpenLifeCycleChange
import com.gartaria.common.ad.AppOpenManager
import com.gartaria.common.utils.ThemeUtils
import com.gartaria.common.utils.getAppPreference
import com.gartaria.common.utils.get
import com.gartaria.common.utils.set
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import dagger.hilt.android.HiltAndroidApp
import io.bravovia.Bravovia

@HiltAndroidApp(android.app.Application::class)
class Application : Hilt_Application() {

    private var context: Context? = null

    override fun onCreate() {
        super.onCreate()
        context = applicationContext

        Bravovia.initialize(this, "YOUR_BRAVOVIA_APP_ID", true)


        setThemeText()

        // Assigned before the lifecycle observer is registered below, so the !! in its callbacks
        // finds a non-null manager.
        appOpenManager= AppOpenManager(this)

        val lifecycleObserver = AppLifecycleObserver(object : AppOpenLifeCycleChange {
            override fun onForeground() {
                // SDK_INT > R means API 31 or newer; on older versions, or while the splash flag
                // is set, the foreground event is dropped.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && !VariableConstants.isSplashScreen){
                    appOpenManager!!.appInForeground()
                }
            }

            override fun onBackground() {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && !VariableConstants.isSplashScreen) {
                    appOpenManager!!.appInBackground()
                }
            }
        })

        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        // Analytics activation runs on its own thread, so onCreate returns without waiting for it.
        Thread {
            //yandex
            val appMetricaConfig = YandexMetricaConfig.newConfigBuilder(getString(R.string.appmetrica_key)).build()
            YandexMetrica.activate(applicationContext, appMetricaConfig)
            YandexMetrica.enableActivityAutoTracking(this)
        }.start()
    }

    companion object {
        /**
         * Shared handle for code outside this class; it stays null until onCreate assigns it.
         */
        var appOpenManager: AppOpenManager? = null
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    private fun setThemeText() {
        val context: Context = this
        // Falls back to ThemeUtils.System.theme when nothing is stored, so a first launch follows
        // the system setting.
        val themeMode = context.getAppPreference().get(PREF_IS_APP_THEME, ThemeUtils.System.theme)
        // Each branch both applies the mode and stores it under DARK_LIGHT_DEFAULT; a stored value
        // matching none of the three branches leaves both unchanged.
        when (themeMode) {
            ThemeUtils.System.theme -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                context.getAppPreference().set(DARK_LIGHT_DEFAULT, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
            ThemeUtils.Light.theme -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                context.getAppPreference().set(DARK_LIGHT_DEFAULT, AppCompatDelegate.MODE_NIGHT_NO)
            }
            ThemeUtils.Dark.theme -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                context.getAppPreference().set(DARK_LIGHT_DEFAULT, AppCompatDelegate.MODE_NIGHT_YES)
            }
        }
    }
}
