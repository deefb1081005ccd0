/*
 * Small Activity and Context helpers: a phone-state permission check, a short toast and keyboard
 * hiding. hideKeyboard runs hideKeyboardSync on the main looper, which hides the input method,
 * keeps it hidden for the window and drops focus.
 */
package com.gartaria.presentation.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat

@SuppressLint("HardwareIds")
fun Activity.isCheckPermission() =
    ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.READ_PHONE_STATE
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Any value is shown through toString, so null appears as the text null.
     */
    fun <T> Context.showToast(message: T) {
        Toast.makeText(this, message.toString(), Toast.LENGTH_SHORT).show()
    }

fun isOnMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

fun Activity.hideKeyboard() {
    if (isOnMainThread()) hideKeyboardSync()
    else Handler(Looper.getMainLooper()).post { hideKeyboardSync() }
}

fun Activity.hideKeyboardSync() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(
        (currentFocus ?: View(this)).windowToken,
        0
    )
    // Keeps the keyboard from reopening when the window regains focus.
    window!!.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
    )
    currentFocus?.clearFocus()
}
