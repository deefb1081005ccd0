/*
 * Kotlin extensions for SharedPreferences. One opens a private file named after the app, another
 * opens the default file. The typed get and set pick the matching primitive accessor from the
 * reified type, and set stores any other non-Set object as Gson JSON, which getObject reads back.
 */
package com.gartaria.common.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.gartaria.R

/**
 * The file name is the app_name string resource followed by "_pref", opened in private mode.
 */
fun Context.getAppPreference(): SharedPreferences =
    getSharedPreferences("${resources.getString(R.string.app_name)}_pref", Context.MODE_PRIVATE)

fun Context.getDefaultPreference(): SharedPreferences =
    PreferenceManager.getDefaultSharedPreferences(this)

/**
 * Decodes the JSON stored under key into T with Gson, the pair of set's JSON fallback.
 */
inline fun <reified T> SharedPreferences.getObject(key: String): T {
    val gson = Gson()
    return gson.fromJson(getString(key, null), T::class.java)
}

/**
 * A T other than the five primitives is read only when defaultValue is a Set, as a string set.
 * Anything else throws an Error that points to getObject.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T? = null): T? =
    when (T::class) {
        // A null or wrongly typed defaultValue falls back to false, 0 or an empty string, so
        // get<Int>("k") gives 0 for a missing key.
        Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false)
        Float::class -> getFloat(key, defaultValue as? Float ?: 0F)
        Int::class -> getInt(key, defaultValue as? Int ?: 0)
        Long::class -> getLong(key, defaultValue as? Long ?: 0L)
        String::class -> getString(key, defaultValue as? String ?: "")
        else -> when (defaultValue) {
            is Set<*> -> getStringSet(key, defaultValue as Set<String>)
            else -> throw Error(
                "Unable to get shared preference with value type '${T::class.java.simpleName}'. Use getObject"
            )
        }
    } as T

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> SharedPreferences.set(key: String, value: T) {
    val editor = edit()
    when (T::class) {
        Boolean::class -> editor.putBoolean(key, value as Boolean)
        Float::class -> editor.putFloat(key, value as Float)
        Int::class -> editor.putInt(key, value as Int)
        Long::class -> editor.putLong(key, value as Long)
        String::class -> editor.putString(key, value as String)
        else -> {
            when (value) {
                is Set<*> -> editor.putStringSet(key, value as Set<String>)
                else -> {
                    // Values that are not primitives, String or Set are saved as JSON strings.
                    val gson = Gson()
                    editor.putString(key, gson.toJson(value))
                }
            }
        }
    }
    // commit writes synchronously before returning, and its boolean result is ignored.
    editor.commit()
}
