package com.gartaria.common.utils

/**
 * unit holds the display label of each theme choice.
 */
sealed class ThemeUtils(val unit: String) {
    object System : ThemeUtils("System default")
    object Light : ThemeUtils("Light")
    object Dark : ThemeUtils("Dark")
}
