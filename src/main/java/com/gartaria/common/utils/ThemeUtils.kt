package com.gartaria.common.utils

/**
 * theme holds the display label of each theme choice.
 */
sealed class ThemeUtils(val theme: String) {
    object System : ThemeUtils("System default")
    object Light : ThemeUtils("Light")
    object Dark : ThemeUtils("Dark")
}
