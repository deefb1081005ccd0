/*
 * Runs a foreground service that samples network traffic every 500 ms. Each tick records the
 * sampled bytes for today through UsageDataRepository and refreshes one ongoing notification,
 * whose small icon is drawn from the current speed text. The notification builder is shared
 * between the timer thread and the main thread's start commands. onStartCommand can change
 * lock-screen visibility, which takes effect on the next tick, or stop the timer and the service.
 */
package com.gartaria.service

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Icon
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.IBinder
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.gartaria.R
import com.gartaria.common.ACTION_STOP_FOREGROUND
import com.gartaria.common.CHANGE_LOCKSCREEN_NOTIFICATION_SETTING
import com.gartaria.common.PREF_HIDE_NOTIFICATION_LOCKSCREEN
import com.gartaria.common.PREF_SHOW_UP_DOWN_SPEED
import com.gartaria.common.PREF_SPEED_UNIT
import com.gartaria.common.extension.getCurrentDayTimeStamp
import com.gartaria.common.extension.getEnableNetworkProvider
import com.gartaria.common.utils.ImageUtils
import com.gartaria.common.utils.SpeedUnits
import com.gartaria.common.utils.TrafficUtils
import com.gartaria.common.utils.getAppPreference
import com.gartaria.data.model.DataUsageModel
import com.gartaria.domain.NetSpeed
import com.gartaria.domain.NetworkType
import com.gartaria.domain.NetworkUsageManager
import com.gartaria.domain.Speed
import com.gartaria.domain.Util
import com.gartaria.domain.repository.UsageDataRepository
import com.gartaria.presentation.activity.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val NOTIFICATION_ID = 369

@AndroidEntryPoint(Service::class)
class DataUsageForegroundService : Hilt_DataUsageForegroundService() {
    /**
     * Hilt fills this during super.onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var dataUsageRepo: UsageDataRepository
    /**
     * Created lazily in onCreate and cancelled by the stop action.
     */
    private val timer: Timer by lazy {
        Timer()
    }
    // Set by the stop action, so a tick still running then posts no notification after it.
    @Volatile
    private var isStopped = false

    /**
     * Starts with placeholder speed text that the first tick replaces. Visibility is read from the
     * preference once here and later only through CHANGE_LOCKSCREEN_NOTIFICATION_SETTING.
     */
    private val builder: NotificationCompat.Builder by lazy {
        NotificationCompat.Builder(
            applicationContext,
            applicationContext.getString(R.string.data_usage_channel_id)
        )
            .setSmallIcon(R.drawable.ic_app_icon)
            .setContentInfo("123")
            .setContentTitle("Speed: 0 kb/s Signal 100%")
            .setOngoing(true)
            .setContentText(
                "Download: 0 kb/s Upload: 0 kb/s"
            )
            .setShowWhen(false)
            .setVisibility(
                if (getAppPreference()
                        .getBoolean(PREF_HIDE_NOTIFICATION_LOCKSCREEN, false)
                ) {
                    NotificationCompat.VISIBILITY_SECRET
                } else {
                    NotificationCompat.VISIBILITY_PUBLIC
                }
            ).setPriority(
                NotificationCompat.PRIORITY_LOW
            )
    }
    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(
            applicationContext
        )
    }

    override fun onCreate() {
        super.onCreate()

        val notificationChannelId = getString(R.string.data_usage_channel_id)
        val notificationChannelName = getString(R.string.data_usage_channel_name)
        // The channel must exist before startForeground posts to it on Android O and later.
        createChannel(notificationChannelId, notificationChannelName)

        val foreIntent = Intent(this, SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        // Android 12 and later require a mutability flag on every PendingIntent, so the two
        // branches differ only in FLAG_IMMUTABLE.
        val pintent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                /*requestCode = */
                12,
                /*intent = */
                foreIntent,
                /*flags = */
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                /*requestCode = */
                12,
                /*intent = */
                foreIntent,
                /*flags = */
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        builder.setContentIntent(pintent)

        // The service must call startForeground with a notification soon after it is started as a
        // foreground service, or the system stops it. The same NOTIFICATION_ID is reused in
        // updateNotification, so later updates replace this notification instead of adding new
        // ones.
        startForeground(NOTIFICATION_ID, builder.build())

        // The first run starts immediately and then repeats every 500 ms on the Timer's own
        // thread. An exception escaping run ends the Timer, and no later ticks run.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val usage = NetworkUsageManager(
                    this@DataUsageForegroundService,
                    Util.getSubscriberId(this@DataUsageForegroundService, ConnectivityManager.TYPE_MOBILE)
                ).getUsageNow(NetworkType.ALL)
                // Only entries 1 and 2 are read below, as the download and upload values, so this
                // list must hold at least three items.
                val speedModelList: List<Speed> = NetSpeed.calculateSpeed(
                    usage.timeTaken,
                    usage.downloads,
                    usage.uploads
                )
                val bytes = TrafficUtils.getNetworkSpeed()
                // The unit comes from PREF_SPEED_UNIT, defaulting to bytes per second. The result
                // must contain a line break, because updateNotification splits it.
                val bytesFormatted =
                    TrafficUtils.getFormattedNetworkSpeed(bytes,
                        applicationContext.getAppPreference()
                            .getString(
                                PREF_SPEED_UNIT,
                                SpeedUnits.BytePerSec.unit
                            ) as String, true)

                // Each tick launches a separate write, so a write happens about twice a second
                // while the service runs.
                updateDataUsageIntoDb(bytes)
                updateNotification(
                    bytesFormatted,
                    speedModelList[1].speed + speedModelList[1].unit,
                    speedModelList[2].speed + speedModelList[2].unit
                )

            }
        }, 0, 500)

    }

    /**
     * Inserts a zeroed row keyed by today's timestamp, then passes the sampled bytes to the mobile
     * or Wi-Fi update for the active transport. Any other transport gets only the insert.
     */
    private fun updateDataUsageIntoDb(toBytes: Long) {
        // This scope is not tied to the service, so stopping the service does not cancel a write
        // that has already been launched.
        CoroutineScope(Dispatchers.IO).launch {
            val todayDate = getCurrentDayTimeStamp()
            val dataUsage = DataUsageModel(todayDate, 0L, 0L, 0L)
            dataUsageRepo.insert(dataUsage)

            when (getEnableNetworkProvider()) {
                NetworkCapabilities.TRANSPORT_CELLULAR -> dataUsageRepo.updateMobileDataUsage(
                    toBytes,
                    todayDate
                )

                NetworkCapabilities.TRANSPORT_WIFI -> dataUsageRepo.updateWifiDataUsage(
                    toBytes,
                    todayDate
                )
            }
        }

    }

    /**
     * Every path returns START_STICKY, so the system may restart the service with a null intent.
     * That case falls through to the last return.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && intent.action != null) {
            val action = intent.action

            // Only the builder changes here; the new visibility appears when the next tick calls
            // notify.
            if (action == CHANGE_LOCKSCREEN_NOTIFICATION_SETTING) {
                builder.setVisibility(
                    if (getAppPreference()
                            .getBoolean(PREF_HIDE_NOTIFICATION_LOCKSCREEN, false)
                    ) {
                        NotificationCompat.VISIBILITY_SECRET
                    } else {
                        NotificationCompat.VISIBILITY_PUBLIC
                    }
                )
                return START_STICKY
            }
            if (action == ACTION_STOP_FOREGROUND) {
                // Set before cancel, because Timer.cancel does not interrupt a run already in
                // progress, and that run checks this flag before notify.
                isStopped = true
                timer.cancel()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    stopForeground(STOP_FOREGROUND_REMOVE)
                else
                    stopForeground(true)
                stopSelf()
                return START_STICKY
            }

        }

        return START_STICKY
    }

    /**
     * totalSpeed is split at its first line break into the two texts drawn on the icon. For
     * example, "a\nb" gives "a" and "b", and text with no line break throws on index 1.
     */
    fun updateNotification(totalSpeed: String, downloadSpeed: String, uploadSpeed: String) {
        val ic = ImageUtils.createBitmapFromString(
            totalSpeed.split("\n")[0],
            totalSpeed.split("\n")[1]
        )
        val icon = Icon.createWithBitmap(ic)
        // The !! throws if the bitmap icon cannot be converted.
        builder.setSmallIcon(IconCompat.createFromIcon(this, icon)!!)

        // PREF_SHOW_UP_DOWN_SPEED defaults to true; when it is off, the body line is emptied
        // instead of left stale.
        if (getAppPreference().getBoolean(PREF_SHOW_UP_DOWN_SPEED, true)) {
            builder.setContentText(
                applicationContext.getString(
                    R.string.download_upload_speed,
                    downloadSpeed,
                    uploadSpeed
                )
            )
        } else builder.setContentText("")

        builder.setContentTitle(
            applicationContext.getString(
                R.string.speed_txt,
                totalSpeed
            ) + " 100%"
        )


        // The builder is still updated when posting is skipped, so the next permitted notify shows
        // the latest values.
        if (isStopped || ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun createChannel(channelId: String, channelName: String) {
        // Notification channels exist only on Android O and later; older versions use the
        // builder's priority instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_LOW
            val notificationChannel =
                NotificationChannel(channelId, channelName, importance)
            notificationChannel.setShowBadge(false)
            notificationChannel.setLightColor(Color.RED)
            notificationChannel.description = "Show internet Speeds"
            // These literals replace the channel name and description that the string resources
            // supplied above.
            notificationChannel.name = "Internet Speed meter"
            val notificationManager =
                getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(
                notificationChannel
            )
        }
    }


}
