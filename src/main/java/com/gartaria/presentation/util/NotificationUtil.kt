package com.gartaria.presentation.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat

import com.gartaria.R

private const val CHANNEL_ID = "mNotificationChanel"
private const val NOTIFICATION_ID = 33

/**
 * Creating a channel with an existing ID only updates some of its settings, so calling this on
 * every notification is harmless.
 */
private fun Context.getNotificationManager(): NotificationManager {
    val notificationManager = getSystemService(NotificationManager::class.java)
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        //channels are required from android oreo on

        //first defind channel
        val notificationChannel =
            NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
        //no badge on the app icon
        notificationChannel.setShowBadge(false)
        //switch on the notification led (light)
        notificationChannel.enableLights(true)
        //setting notification light color
        notificationChannel.lightColor = Color.RED
        //enable vibrateate when notification popup/come
        notificationChannel.enableVibration(true)
        // The channel name and description both reuse the app name.
        notificationChannel.description = getString(R.string.app_name)
        //finally set channel
        notificationManager.createNotificationChannel(notificationChannel)
    }
    return notificationManager

}

/**
 * pendingIntentId is both the PendingIntent request code and the notification ID, so equal IDs
 * replace an earlier notification and its tap target; a null here throws.
 */
private fun NotificationManager.preparedNotification(context: Context, pendingIntentId: Int? = NOTIFICATION_ID, message: String, startActivityIntent: Intent) {
    //pending intent that opens the given activity
    val pendingIntentNotification: PendingIntent
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        pendingIntentNotification = PendingIntent.getActivity(
            context,
            pendingIntentId!!,
            startActivityIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
    } else {
        pendingIntentNotification = PendingIntent.getActivity(
            context,
            pendingIntentId!!,
            startActivityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }


    //now setup some main requirements for notification

    val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
        .setContentTitle(context.getString(R.string.app_name)) //title of notification
        .setContentText(message)//message of notification
        .setAutoCancel(true)    //for when user click on notififcation autoCancel it
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setContentIntent(pendingIntentNotification)
        .setSmallIcon(R.drawable.ic_app_icon)

    //push notification to notify
    notify(pendingIntentId!!, notificationBuilder.build())
}

/**
 * Each call posts a notification; pass distinct IDs to keep several visible at once.
 */
fun Context.showNotification(message: String, pendingIntentId: Int? = NOTIFICATION_ID, startActivityIntent: Intent) {
    this.getNotificationManager().preparedNotification(this, pendingIntentId, message, startActivityIntent)
}
