/*
 * Defines shared string constants: preference keys, intent actions and extras, a date pattern and
 * reminder keys.
 */
package com.gartaria.common

const val PREF_SHOW_UP_DOWN_SPEED = "pref_show_up_down_speed"
const val PREF_SPEED_UNIT = "pref_speed_unit"
const val PREF_HIDE_NOTIFICATION_LOCKSCREEN = "pref_show_notification_lockscreen"
const val PREF_IS_APP_RATED = "pref_is_app_rated"
const val PREF_IS_APP_THEME = "pref_is_app_theme"
const val DARK_LIGHT_DEFAULT = "dark_light_default"
const val PREF_PRIVACY_ACCEPTED = "pref_privacy_accepted"
const val PREF_UPDATE_INTERVAL = "pref_update_interval"
const val PREF_SELECTED_LANGUAGE = "pref_selected_language"
/**
 * Date pattern with a two-digit day, a short month name and a two-digit year.
 */
const val COMMON_DATE_FORMAT = "dd-MMM-yy"
const val CHANGE_LOCKSCREEN_NOTIFICATION_SETTING = "change_lockscreen_notification_setting"
const val CHANGE_INTERVAL = "change_interval"
/**
 * Holds the same string as CHANGE_LOCKSCREEN_NOTIFICATION_SETTING, so the two names are
 * interchangeable wherever the value is compared.
 */
const val ACTION_LOCKSCREEN_NOTIFICATION_SETTING_CHANGE = "change_lockscreen_notification_setting"
const val ACTION_STOP_FOREGROUND = "com.gartaria.stopforeground"
const val ACTION_SHOW_DOWN_UP_SPEED_CHANGE = "action_show_down_up_speed_change"
const val EXTRA_IS_FROM_SETTINGS = "extra_is_from_settings"
const val EXTRA_IS_SHOW_AD = "extra_is_show_ad"
const val REMINDER_TIME = "ReminderTime"
const val REMINDER_TITLE = "ReminderTitle"

const val IS_CDO="isCdo"
