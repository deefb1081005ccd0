package com.gartaria.domain

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat

import com.gartaria.R

/**
 * Posts or replaces the ongoing data usage notification with the given title and message.
 */
fun NotificationManager.updateNotification(
    title: String,
    messageBody: String,
    applicationContext: Context
) {

    // create style object
    val bitmap = BitmapFactory.decodeResource(
        applicationContext.resources,
        R.drawable.ic_app_icon
    )
    val bigPicStyle = NotificationCompat.BigPictureStyle()
        .bigPicture(bitmap)
        .bigLargeIcon(null)

    // build notification object
    val builder = NotificationCompat.Builder(
        applicationContext,
        applicationContext.getString(R.string.data_usage_channel_id)
    )
        .setSmallIcon(R.drawable.ic_app_icon)
        .setContentInfo("123")
        .setContentTitle(title)
        .setOngoing(true)
        .setContentText(messageBody)
        .setShowWhen(false)
        .setLargeIcon(bitmap)
        .setPriority(NotificationCompat.PRIORITY_LOW)

    // Reusing one fixed id makes each call replace the earlier notification instead of adding
    // another.
    notify(NOTIFICATION_ID, builder.build())
}

/**
 * Cancels all notifications posted by the app.
 */
fun NotificationManager.cancelNotifications() {
    // Clears every notification this app has posted, not only the one posted under
    // NOTIFICATION_ID.
    cancelAll()
}

/**
 * Shared by every updateNotification call, so only one such notification is shown at a time.
 */
private const val NOTIFICATION_ID = 0
private const val REQUEST_CODE = 0
private const val FLAGS = 0
