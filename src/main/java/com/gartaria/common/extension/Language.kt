/*
 * Applies the stored language code to this Context's resources. When no code is stored, it falls
 * back to the current configuration locale's language. With no usable code, nothing changes.
 */
package com.gartaria.common.extension

import android.content.Context
import java.util.Locale

fun Context.updateLanguage() {
    var selectedLanguage = getLanguageCode()
    val configuration = resources.configuration

    if (selectedLanguage.trim().isEmpty()) {
        try {
            selectedLanguage = configuration.locale.language
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    if (selectedLanguage.trim().isNotEmpty()) {
        // The code is lowercased before use, so "EN" becomes Locale("en").
        val locale = Locale(selectedLanguage.lowercase(Locale.getDefault()))
        Locale.setDefault(locale)
        resources.configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        // The locale and layout changes only reach the resources once the configuration is pushed
        // back here.
        resources.updateConfiguration(resources.configuration, resources.displayMetrics)
    }
}
