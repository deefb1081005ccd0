/*
 * Shows the stored settings and writes each change back to the app preferences as soon as the user
 * makes it. onCreate inflates the layout, registers the language launcher, fills every row from
 * the preferences, and only then attaches the listeners. The interval, speed-unit and theme rows
 * open a dialog whose callback re-reads the preference to redraw that row's label. The two
 * checkboxes and the switch save with a synchronous commit on each change. The lock-screen box
 * also sends an action to the foreground service, and a language change made in LanguageActivity
 * recreates this screen.
 */
package com.gartaria.presentation.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import com.gartaria.BuildConfig
import com.gartaria.R
import com.gartaria.common.CHANGE_LOCKSCREEN_NOTIFICATION_SETTING
import com.gartaria.common.EXTRA_IS_FROM_SETTINGS
import com.gartaria.common.IS_CDO
import com.gartaria.common.PREF_HIDE_NOTIFICATION_LOCKSCREEN
import com.gartaria.common.PREF_IS_APP_THEME
import com.gartaria.common.PREF_SHOW_UP_DOWN_SPEED
import com.gartaria.common.PREF_SPEED_UNIT
import com.gartaria.common.PREF_UPDATE_INTERVAL
import com.gartaria.common.extension.ratingApp
import com.gartaria.common.extension.shareApp
import com.gartaria.common.extension.updateLanguage
import com.gartaria.common.utils.SpeedUnits
import com.gartaria.common.utils.ThemeUtils
import com.gartaria.common.utils.UpdateInterval
import com.gartaria.common.utils.getAppPreference
import com.gartaria.databinding.ActivityPreferencesBinding
import com.gartaria.presentation.dialogs.ChooseIntervalDialog
import com.gartaria.presentation.dialogs.ChooseSpeedUnitsDialog
import com.gartaria.presentation.dialogs.ThemeDialog
import com.gartaria.presentation.language.activity.LanguageActivity
import com.gartaria.service.DataUsageForegroundService

/**
 * Settings screen. It always returns RESULT_OK, so the caller re-reads the update interval.
 */
class PreferencesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPreferencesBinding
    private lateinit var languageActivityLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateLanguage()
        binding = ActivityPreferencesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set before any listener exists, so leaving by the back button, by ivBack or by a
        // recreate still reports OK.
        setResult(RESULT_OK)

        // registerForActivityResult must run before the activity reaches STARTED, or AndroidX
        // throws IllegalStateException, so the launcher is registered here in onCreate.
        handleLanguageActivityLauncher()
        showSettings()
        // Listeners are attached after showSettings on purpose: setting isChecked on a box that
        // already has a listener would fire it, which would rewrite the preference and start the
        // service just from displaying the screen.
        setListeners()
    }

    private fun showSettings() {
        val pref = getAppPreference()
        showUpdateInterval()
        showSpeedUnit()
        showTheme()
        // Defaults when nothing is stored yet: the speed box is checked, the lock-screen box is
        // unchecked and the switch is on.
        binding.cbSpeed.isChecked = pref.getBoolean(PREF_SHOW_UP_DOWN_SPEED, true)
        binding.cbLockNotification.isChecked =
            pref.getBoolean(PREF_HIDE_NOTIFICATION_LOCKSCREEN, false)
        binding.switchButton.isChecked = pref.getBoolean(IS_CDO, true)
        binding.tvVersion.text = BuildConfig.VERSION_NAME
    }

    private fun showUpdateInterval() {
        // The interval is stored as a Float and compared exactly with each enum value. A value
        // that matches none of the five, including the 2F default, gets the two-second label; for
        // example, a stored 2.5 is shown as 2 seconds.
        binding.tvUpdateInterval.text = getString(
            when (getAppPreference().getFloat(PREF_UPDATE_INTERVAL, 2F)) {
                UpdateInterval.HalfSecond.interval -> R.string._0_5_second
                UpdateInterval.OneSecond.interval -> R.string._1_second
                UpdateInterval.ThreeSecond.interval -> R.string._3_second
                UpdateInterval.FourSecond.interval -> R.string._4_second
                UpdateInterval.FiveSecond.interval -> R.string._5_second
                else -> R.string._2_second
            }
        )
    }

    private fun showSpeedUnit() {
        // Only an exact match with the bits unit gives the bits label, so a missing or unknown
        // stored unit shows bytes per second.
        val unit = getAppPreference().getString(PREF_SPEED_UNIT, SpeedUnits.BytePerSec.unit)
        binding.tvSpeedUnit.text = getString(
            if (unit == SpeedUnits.BitsPerSec.unit) R.string.bits_per_sec else R.string.byte_per_sec
        )
    }

    private fun showTheme() {
        binding.tvChooseTheme.text = getString(
            when (getAppPreference().getString(PREF_IS_APP_THEME, ThemeUtils.System.theme)) {
                ThemeUtils.Light.theme -> R.string.light
                ThemeUtils.Dark.theme -> R.string.dark
                else -> R.string.system_default
            }
        )
    }

    private fun setListeners() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llUpdateInterval.setOnClickListener {
            // The callback takes no value from the dialog and re-reads the preference, so the
            // label always shows what is stored.
            ChooseIntervalDialog(this) { showUpdateInterval() }.show()
        }
        binding.llSpeedUnit.setOnClickListener {
            ChooseSpeedUnitsDialog(this) { showSpeedUnit() }.show()
        }
        binding.llTheme.setOnClickListener {
            ThemeDialog(this) { showTheme() }.show()
        }

        // Clicking the row toggles the box, which fires its change listener, so the row and the
        // box save through the same code.
        binding.llShowSpeed.setOnClickListener { binding.cbSpeed.toggle() }
        binding.cbSpeed.setOnCheckedChangeListener { _, isChecked ->
            getAppPreference().edit(commit = true) {
                putBoolean(PREF_SHOW_UP_DOWN_SPEED, isChecked)
            }
        }

        binding.llLockNotification.setOnClickListener { binding.cbLockNotification.toggle() }
        binding.cbLockNotification.setOnCheckedChangeListener { _, isChecked ->
            getAppPreference().edit(commit = true) {
                putBoolean(PREF_HIDE_NOTIFICATION_LOCKSCREEN, isChecked)
            }
            // The service re-reads the stored choice and sets its notification's visibility.
            startService(
                Intent(this, DataUsageForegroundService::class.java)
                    .setAction(CHANGE_LOCKSCREEN_NOTIFICATION_SETTING)
            )
        }

        binding.llCdo.setOnClickListener { binding.switchButton.toggle() }
        // Saves the switch state under IS_CDO; the row click at llCdo reaches this listener
        // through toggle().
        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            getAppPreference().edit(commit = true) {
                putBoolean(IS_CDO, isChecked)
            }
        }

        binding.llLanguage.setOnClickListener {
            // The result comes back to the callback registered in handleLanguageActivityLauncher.
            languageActivityLauncher.launch(
                Intent(this, LanguageActivity::class.java).putExtra(EXTRA_IS_FROM_SETTINGS, true)
            )
        }
        binding.llShare.setOnClickListener {
            shareApp()
        }
        binding.llRate.setOnClickListener {
            ratingApp()
        }
        binding.llPrivacy.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_link))))
        }
    }

    private fun handleLanguageActivityLauncher() {
        languageActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // LanguageActivity has already stored and applied the new code; recreating redraws
            // this screen in it.
            if (result.resultCode == RESULT_OK &&
                result.data?.getBooleanExtra("languageChanged", false) == true
            ) {
                // recreate() runs onCreate again, so every row label and checkbox is read from the
                // preferences anew.
                recreate()
            }
        }
    }
}
