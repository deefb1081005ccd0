/*
 * Reads a String stored under key, returning null when the key is missing, holds another type, or
 * the read fails.
 */
package io.bravovia.extensions

import android.os.Build
import android.os.Bundle

/**
 * To bypass the API 33+ deprecation.
 */
fun Bundle.optString(key: String) = runCatching {
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializable(key, String::class.java)
        else -> get(key) as? String
    }
}.getOrNull()
