/*
 * Selectable language entry; isSelected is mutable and excluded from equals.
 */
package com.gartaria.presentation.language.model

data class Language(
    val languageName: String,
    val languageCode: String,
    val languageResourceId: Int
) {
    var isSelected: Boolean = false
}
