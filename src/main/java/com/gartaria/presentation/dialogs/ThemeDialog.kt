/*
 * Shows a dialog for choosing a light, dark or system theme. On creation it checks the radio
 * button that matches the theme string in app preferences, then attaches listeners. Picking a
 * button saves the choice, applies the night mode through AppCompatDelegate, calls onDismiss and
 * closes the dialog. Closing with the close icon, the back key or an outside touch changes
 * nothing.
 */
package com.gartaria.presentation.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import com.gartaria.R
import com.gartaria.common.DARK_LIGHT_DEFAULT
import com.gartaria.common.PREF_IS_APP_THEME
import com.gartaria.common.utils.ThemeUtils
import com.gartaria.common.utils.getAppPreference
import com.gartaria.databinding.DialogThemeBinding

class ThemeDialog(
    context: Context,
    val onDismiss: () -> Unit
) : Dialog(context, R.style.WideDialog90) {

    private lateinit var binding: DialogThemeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogThemeBinding.inflate(layoutInflater)

        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // The button is checked before the listener is attached, so restoring the saved choice
        // does not save it again, run onDismiss or close the dialog.
        updateSelectedRadioButton()
        setListeners()
    }

    private fun setListeners() {
        binding.radioGroup.setOnCheckedChangeListener { _, selectedThemeId ->
            val selectedTheme = when (selectedThemeId) {
                R.id.rbLight -> ThemeUtils.Light.theme
                R.id.rbDark -> ThemeUtils.Dark.theme
                else -> ThemeUtils.System.theme
            }
            updateTheme(selectedTheme)
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun updateTheme(theme: String) {
        // commit() writes synchronously, so the theme string is saved before the night mode
        // changes.
        context.getAppPreference().edit()
            .putString(PREF_IS_APP_THEME, theme)
            .commit()
        // The string key and the night-mode int are both stored, with the int written after the
        // mode is applied. A theme matching none of the three branches keeps its string but changes
        // neither the mode nor the int.
        if (theme == ThemeUtils.System.theme) {
            AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_FOLLOW_SYSTEM)
            context.getAppPreference().edit().putInt(DARK_LIGHT_DEFAULT, MODE_NIGHT_FOLLOW_SYSTEM).commit()
        } else if (theme == ThemeUtils.Light.theme) {
            AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_NO)
            context.getAppPreference().edit().putInt(DARK_LIGHT_DEFAULT, MODE_NIGHT_NO).commit()
        } else if (theme == ThemeUtils.Dark.theme) {
            AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_YES)
            context.getAppPreference().edit().putInt(DARK_LIGHT_DEFAULT, MODE_NIGHT_YES).commit()
        }
        // onDismiss runs only after a selection, not when the dialog is closed in other ways.
        onDismiss.invoke()
        dismiss()
    }

    private fun updateSelectedRadioButton() {
        // Falls back to the system theme when no theme string has been saved yet.
        val savedTheme = context.getAppPreference().getString(PREF_IS_APP_THEME, ThemeUtils.System.theme)!!
        // A stored value matching no theme leaves every button unchecked.
        when {
            savedTheme == ThemeUtils.System.theme -> binding.rbSystem.isChecked = true
            savedTheme == ThemeUtils.Light.theme -> binding.rbLight.isChecked = true
            savedTheme == ThemeUtils.Dark.theme -> binding.rbDark.isChecked = true
        }
    }
}
