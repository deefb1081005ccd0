/*
 * Starts outward intents for app promotion and support. It can share the store link as plain text,
 * open the store page, open a given activity class, or write a feedback email aimed at Gmail. Each
 * builds the URL from the running packageName.
 */
package com.gartaria.common.extension

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.gartaria.R

fun Context.shareApp() {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=$packageName"
        )
        type = "text/plain"
    }

    startActivity(sendIntent)
}

fun Context.ratingApp() {
    val uri = "https://play.google.com/store/apps/details?id=$packageName"
    val intent = Intent(
        Intent.ACTION_VIEW, Uri.parse(uri)
    )
    // NEW_TASK lets this start from a non-Activity Context.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

fun <T> Context.privacyPolicy(privacyActivity: Class<T>) {
    val intent = Intent(this, privacyActivity)
    startActivity(intent)
}

fun Context.feedBackApp() {
    try {
        val feedback: Intent = Intent(Intent.ACTION_SEND)
        // The same feedback_email string fills both the To and CC fields.
        feedback.putExtra(
            Intent.EXTRA_EMAIL, arrayOf(
                resources.getString(
                    R.string.feedback_email
                )
            )
        )
        feedback.putExtra(Intent.EXTRA_SUBJECT, "Feedback")
        // CC is an array, as EMAIL is.
        feedback.putExtra(
            Intent.EXTRA_CC, arrayOf(resources.getString(
                R.string.feedback_email
            ))
        )
        feedback.type = "text/html"
        // This limits the send to the Gmail package. Any exception while building or starting the
        // intent is caught below and shown as a short toast.
        feedback.setPackage("com.google.android.gm")
        startActivity(Intent.createChooser(feedback, "Send mail"))
    } catch (e: java.lang.Exception) {
        Toast.makeText(this, "Not installed Gmail", Toast.LENGTH_SHORT).show()
    }
}
