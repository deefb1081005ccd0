/*
 * Schedules and cancels one exact wake-up broadcast to TaskReceiver, and defines fixed interval
 * lengths in milliseconds. Both functions build a PendingIntent with request code 1 for the same
 * receiver. A new schedule therefore replaces the previous alarm, and cancelTask removes whichever
 * alarm is pending.
 */
package com.gartaria.presentation.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.content.ContextCompat

import com.gartaria.receiver.TaskReceiver

import java.util.Calendar

fun Context.scheduleNotification(task: String, date: Long) {
    val intentMailService = Intent(this, TaskReceiver::class.java)
    println("alarm manager set : $task")
    intentMailService.putExtra("TASK_NAME", task)
    val alarmManager = ContextCompat.getSystemService(this, AlarmManager::class.java)
    lateinit var pendingIntent: PendingIntent
    // From Android 12 a PendingIntent must declare mutability; it is immutable, as cancelTask asks
    // for it. Both branches use FLAG_UPDATE_CURRENT so the new TASK_NAME extra replaces the old one.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        pendingIntent = PendingIntent.getBroadcast(this, 1, intentMailService, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    } else {
        pendingIntent = PendingIntent.getBroadcast(this, 1, intentMailService, PendingIntent.FLAG_UPDATE_CURRENT)
    }
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = date
    // Seconds are zeroed but milliseconds kept, so 10:15:42.500 fires at 10:15:00.500.
    calendar[Calendar.SECOND] = 0
    alarmManager?.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
}

fun Context.cancelTask() {
    val alarmManager = ContextCompat.getSystemService(this, AlarmManager::class.java)
    val intent = Intent(this, TaskReceiver::class.java)
    // Extras are ignored when PendingIntents are matched, so this still finds the scheduled one.
    intent.putExtra("TASK_ID_KEY", 1)
    var pendingIntent: PendingIntent? = null
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        pendingIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_IMMUTABLE)
    } else {
        pendingIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
    // Cancelling when no alarm was set does nothing.
    alarmManager!!.cancel(pendingIntent)
}

/**
 * 24 × 60 × 60 × 1000 ms; weekly is 604800000 and monthly 2592000000.
 */
fun daily(): Long = 86400000L
fun weekly(): Long = daily() * 7
fun monthly(): Long = daily() * 30
