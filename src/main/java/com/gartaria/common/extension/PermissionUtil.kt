/*
 * Decides whether the app may post notifications. Below API 33 (Tiramisu) the answer is always
 * true. From 33 on, it requires the POST_NOTIFICATIONS runtime permission to be granted.
 */
package com.gartaria.common.extension

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker

fun Context.isAbleToPostNotification() =
    if (isOnAboveTiramisu()) isNotificationPermissionAllowed() else true

fun Context.isOnAboveTiramisu() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

fun Context.isNotificationPermissionAllowed() =
    ActivityCompat.checkSelfPermission(
        this,
        Manifest.permission.POST_NOTIFICATIONS
    ) == PermissionChecker.PERMISSION_GRANTED
