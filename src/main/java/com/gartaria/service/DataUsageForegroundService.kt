package com.gartaria.service

/**
 * Notification ID for the foreground service; it has to stay non-zero.
 */
private const val NOTIFICATION_ID = 369
