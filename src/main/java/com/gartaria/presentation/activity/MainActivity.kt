/*
 * Shows the device's Wi-Fi and mobile data use, with one row per day for the last month, a
 * last-7-days row, and totals for the last 30 days, all read from NetworkUsageManager. onCreate
 * builds the manager, starts a repeating timer, builds the row list and adapter, fills the totals,
 * starts the foreground service if it isn't running, then registers the result launcher and loads
 * ads. Each timer tick reads today's usage on the timer thread and then, on the UI thread,
 * rewrites the row whose date equals the current formatted date inside usagesDataList, the same
 * list the adapter holds. A result from the preference screen restarts the timer with the stored
 * interval, and onDestroy cancels it.
 */
package com.gartaria.presentation.activity

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.snackbar.Snackbar
import com.gartaria.R
import com.gartaria.common.COMMON_DATE_FORMAT
import com.gartaria.common.PREF_UPDATE_INTERVAL
import com.gartaria.common.VariableConstants
import com.gartaria.common.ad.AdmobAdManager
import com.gartaria.common.extension.isMyServiceRunning
import com.gartaria.common.utils.getAppPreference
import com.gartaria.data.model.NetworkData
import com.gartaria.databinding.MainActivityLayoutBinding
import com.gartaria.domain.DataUsage
import com.gartaria.domain.Interval
import com.gartaria.domain.NetworkType
import com.gartaria.domain.NetworkUsageManager
import com.gartaria.domain.Util
import com.gartaria.domain.updateNotification
import com.gartaria.presentation.adapter.NetworkDataAdapter
import com.gartaria.presentation.viewmodel.MainViewModel
import com.gartaria.service.DataUsageForegroundService
import com.dalvinor.vehicleinfo.rtoexam.ad.AdEventListener
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Request code sent with the READ_PHONE_STATE request in setupPermissions, so the result can
     * be matched to that request.
     */
    private val REQUEST_PHONE_STATE = 34
    lateinit var binding: MainActivityLayoutBinding
    /**
     * Replaced once in onCreate by getNetworkUsageData before setAdapter runs. After that the same
     * instance is shared with the adapter and changed in place by the timer, so assigning a new
     * list here later would leave the adapter showing the old one.
     */
    private var usagesDataList = ArrayList<NetworkData>()
    /**
     * The timer task reads this field when it runs, so it must be assigned before
     * setTimerForFrequentUpdate is first called.
     */
    private lateinit var networkUsage: NetworkUsageManager
    private lateinit var dataUsagesAdapter: NetworkDataAdapter
    /**
     * Uses the default locale, unlike the English-locale formatter in
     * addLast30DaysEmptyDataToDatabase, so the two can give different strings for the same day.
     */
    private var simpleDateFormat: SimpleDateFormat =
        SimpleDateFormat(COMMON_DATE_FORMAT, Locale.getDefault())
    /**
     * Worked out again on each timer tick, so a screen left open past midnight updates the new
     * day's row, not the previous day's.
     */
    private var toDayDate: String = simpleDateFormat.format(Date(System.currentTimeMillis()))
    private var totalSpeed: String? = null
    private var timer: Timer? = null
    /**
     * Timer period in milliseconds. The 2000 default is overwritten in setTimerForFrequentUpdate
     * by the stored preference in seconds times 1000.
     */
    private var interval:Float = 2000f

    private val mainViewModel: MainViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       binding =  MainActivityLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        VariableConstants.isSplashScreen = true

        //add all custom model to database
        CoroutineScope(Dispatchers.IO).launch {
            // Runs on the IO dispatcher, so onCreate doesn't wait for it. The rows built below
            // come from NetworkUsageManager queries, not from this database work.
            mainViewModel.addDefaultDataUsageModelsToDb()
        }
        // Must come before setTimerForFrequentUpdate, whose task uses this field on its first run
        // 2000 ms later.
        networkUsage = NetworkUsageManager(this, Util.getSubscriberId(this))
        setTimerForFrequentUpdate()


        // Both lists use the same interval, so index i should mean the same day in each.
        // getNetworkUsageData pairs them by index.
        val last30DaysWIFI = networkUsage.getMultiUsage(Interval.lastMonthDaily, NetworkType.WIFI)
        val last30daysMobile =
            networkUsage.getMultiUsage(Interval.lastMonthDaily, NetworkType.MOBILE)
        usagesDataList = getNetworkUsageData(last30DaysWIFI, last30daysMobile)
        // Must follow the assignment of usagesDataList, because the adapter keeps the list
        // instance it is given.
        setAdapter()
        setMonthTotalDataUsage()
        startServiceIfNotRunning()

        setListeners()
        // registerForActivityResult has to be called before the activity reaches STARTED,
        // otherwise it throws IllegalStateException, which is why it runs from onCreate.
        handlePreferenceActivityLauncher()
        showInterAd()
        loadNative()
    }

    private fun loadNative() {
        val admobAdManager = AdmobAdManager.getInstance()

        // getInstance returns a nullable value; the !! throws NullPointerException if it is null.
        admobAdManager!!.loadNativeAd(
            this,
            getString(R.string.native_id),
            object : AdEventListener {
                // The loaded ad is cast to NativeAd; any other type would throw ClassCastException
                // here.
                override fun onAdLoaded(loadedAd: Any?) {
                    val adContainer = binding.adContainer
                    admobAdManager.populateUnifiedHomeNativeAdView(
                        this@MainActivity,
                        adContainer,
                        loadedAd as NativeAd
                    )
                }

                override fun onAdClosed() {}
                override fun onLoadError(msg: String?) {}
            })
    }

    private fun showInterAd() {
        val destinationPosition = 1;
        var admobAdManager = AdmobAdManager.getInstance()


        // The interstitial load is attempted only when isAdLoad is true; otherwise nothing
        // happens.
        if (admobAdManager!!.isAdLoad) {
            admobAdManager
                .loadInterstitialAd(
                    this, getString(R.string.interstitial_id), destinationPosition,
                    object : AdmobAdManager.OnAdClosedListener {
                        override fun onAdClosed(isShowAD: Boolean) {}
                    })
        }
    }


    private lateinit var preferenceActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * The callback restarts the timer only when the preference screen returns RESULT_OK, which
     * re-reads the stored interval.
     */
    private fun handlePreferenceActivityLauncher() {
        // Initialize the activity result launcher
        preferenceActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Handle the result from the preference activity
                    setTimerForFrequentUpdate()
                }
            }
    }

    private fun setTimerForFrequentUpdate() {
        val preference = getAppPreference()
        // The preference is stored in seconds with a default of 2. For example, 1.5 becomes 1500f
        // ms and 2 becomes 2000f ms.
        interval =preference.getFloat(PREF_UPDATE_INTERVAL,2f)*1000
        Log.d("TIMERATSTAST", "start interval $interval")
        // Cancelling the previous timer first keeps a single timer running; without it, a restart
        // from the preference result would leave the old timer still firing.
        timer?.cancel()
        timer = Timer();
        // The first run always waits 2000 ms whatever the interval, then repeats at a fixed rate.
        // Timer throws IllegalArgumentException when the period is zero or less, so a stored value
        // of 0, or one below 0.001 that truncates to 0, fails here.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's own thread; the called method moves the list update onto the
                // UI thread itself.
                updateNetworkUsageDataForCurrentDay(networkUsage)
                Log.d("TIMER", "run: called")
            }

        }, 2000, interval.toLong());
    }

    private fun setListeners() {

        binding.ivBack.setOnClickListener {
            finish()
        }


    }

    private fun setAdapter() {
        dataUsagesAdapter = NetworkDataAdapter(this, usagesDataList)
        binding.monthlyDataUsagesRv.layoutManager = LinearLayoutManager(this)
        binding.monthlyDataUsagesRv.setHasFixedSize(true)
        // With no item animator, the notifyItemChanged call on every tick redraws the row without
        // a change animation.
        binding.monthlyDataUsagesRv.itemAnimator = null
        binding.monthlyDataUsagesRv.overScrollMode = View.OVER_SCROLL_NEVER

        binding.monthlyDataUsagesRv.adapter = dataUsagesAdapter

        addLast30DaysEmptyDataToDatabase();
    }

    private fun addLast30DaysEmptyDataToDatabase() {
        val dateFormat = SimpleDateFormat(COMMON_DATE_FORMAT, Locale.ENGLISH);
        val cal = Calendar.getInstance();
        // The range 0..30 gives 31 passes. Each pass steps back one day before formatting, so the
        // first date is yesterday and the last is 31 days ago, each set to midnight.
        for (i in 0..30) {
            cal.add(Calendar.DATE, -1);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MILLISECOND, 0);
            val date = Date(cal.getTimeInMillis())
            val formatted = dateFormat.format(date);
            Log.d("LAST_30_DAYS_30", formatted)
        }
    }

    private fun setMonthTotalDataUsage() {
        // The totals use Interval.last30days, a separate query from the lastMonthDaily rows, so
        // they need not equal the sum of the rows.
        val mobile = networkUsage.getUsage(Interval.last30days, NetworkType.MOBILE)
        val wifi = networkUsage.getUsage(Interval.last30days, NetworkType.WIFI)

        binding.wifiDataThisMonth.text =
            Util.formatData(wifi.downloads, wifi.uploads)[2]
        binding.mobileDataThisMonth.text =
            Util.formatData(mobile.downloads, mobile.uploads)[2]
        binding.totalDataThisMonth.text =
            Util.formatData(mobile.downloads + wifi.downloads, mobile.uploads + wifi.uploads)[2]

    }

    /**
     * Builds one row per index of the Wi-Fi list, then appends a summary row whose date field
     * holds the last-7-days label instead of a date, so the timer's date match never selects it.
     * For example, 30 daily entries give 31 rows.
     */
    private fun getNetworkUsageData(
        last30DaysWIFI: List<DataUsage>,
        last30daysMobile: List<DataUsage>
    ):
            ArrayList<NetworkData> {
        val networkDataList: ArrayList<NetworkData> = ArrayList()
        // The loop length comes from the Wi-Fi list. An empty list yields only the 7-day row, and
        // a shorter mobile list throws IndexOutOfBoundsException.
        for (i in 0..<last30DaysWIFI.size) {
            val totalDownloads =
                (last30daysMobile[i].downloads + last30DaysWIFI[i].downloads)
            val totalUploads =
                (last30daysMobile[i].uploads + last30DaysWIFI[i].uploads)
            val mobile =
                Util.formatData(last30daysMobile[i].downloads, last30daysMobile[i].uploads)[2]
            val wifi = Util.formatData(last30DaysWIFI[i].downloads, last30DaysWIFI[i].uploads)[2]
            // Each row takes its date from the Wi-Fi entry only.
            val date = last30DaysWIFI[i].date
            val totalData = Util.formatData(totalDownloads, totalUploads)[2]
            networkDataList.add(
                NetworkData(
                    mobile, wifi, date, totalData
                )
            )

        }


        val mobile = networkUsage.getUsage(Interval.last7days, NetworkType.MOBILE)
        val wifi = networkUsage.getUsage(Interval.last7days, NetworkType.WIFI)
        val totalDownloads =
            mobile.downloads + wifi.downloads
        val totalUploads =
            mobile.uploads + wifi.uploads
        networkDataList.add(
            NetworkData(
                Util.formatData(mobile.downloads, mobile.uploads)[2],
                Util.formatData(wifi.downloads, wifi.uploads)[2],
                getString(R.string.last_7_days),
                Util.formatData(totalDownloads, totalUploads)[2]
            )
        )
        return networkDataList
    }

    private fun startServiceIfNotRunning() {
        // simpleName is typed as nullable, so the check below is needed before the name can be
        // passed to isMyServiceRunning.
        val serviceName: String? =
            DataUsageForegroundService::class.simpleName
        Log.d("serviceTAG", "service Name : $serviceName ")
        if (serviceName != null) {
            if (!this.isMyServiceRunning(serviceName)) {
                Log.d("serviceTAG", "service running : false ")
                // The service starts only when isMyServiceRunning reports false for the simple
                // class name.
                startService(
                    Intent(
                        applicationContext,
                        DataUsageForegroundService::class.java
                    )
                )
            } else {
                Log.d("serviceTAG", "service running : true ")

            }
        }
    }


    private fun updateNetworkUsageDataForCurrentDay(networkUsage: NetworkUsageManager) {
        toDayDate = simpleDateFormat.format(Date(System.currentTimeMillis()))
        // Both queries run on the timer thread, so the usage read stays off the main thread; only
        // the list edit below goes to the UI thread.
        val todayMobile = networkUsage.getUsage(Interval.today, NetworkType.MOBILE)
        val todayWIFI = networkUsage.getUsage(Interval.today, NetworkType.WIFI)

        val totalDownloads =
            (todayMobile.downloads + todayWIFI.downloads)
        val totalUploads =
            (todayMobile.uploads + todayWIFI.uploads)
        // Every row whose date equals today is updated in place, on the UI thread, and the adapter
        // is told. The list instance is the same one handed to the adapter.
        runOnUiThread {
            for (items in usagesDataList) {
                if (items.date == toDayDate) {
                    items.wifi = Util.formatData(todayWIFI.downloads, todayWIFI.uploads)[2]
                    items.mobile = Util.formatData(todayMobile.downloads, todayMobile.uploads)[2]
                    items.totalDataUsage = Util.formatData(totalDownloads, totalUploads)[2]
                    // The adapter is notified per matching row, at the position found with
                    // indexOf.
                    dataUsagesAdapter.notifyItemChanged(usagesDataList.indexOf(items))
                }
            }
        }


    }


    /**
     * READ_PHONE_STATE is requested only when it isn't granted. The usage-access check runs either
     * way, and a toast is shown when it fails.
     */
    private fun setupPermissions() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                REQUEST_PHONE_STATE
            )

        }

        if (!checkUsagePermission()) Toast.makeText(
            this,
            "Please allow usage access",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        item.itemId
        return super.onOptionsItemSelected(item)
    }

    /**
     * Any mode other than MODE_ALLOWED, including MODE_DEFAULT, counts as denied. In that case, as
     * a side effect, the usage-access settings screen is opened before false is returned.
     */
    private fun checkUsagePermission(): Boolean {
        val appOpsManager = getSystemService(APP_OPS_SERVICE) as AppOpsManager
        val mode = appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
            packageName
        )
        if (mode != AppOpsManager.MODE_ALLOWED) {
            val usageSettingsIntent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            startActivity(usageSettingsIntent)
            return false
        }
        return true
    }

    private fun showResetStatsDialog() {

    }

    override fun onDestroy() {
        // Cancelling before super stops further ticks from posting updates to this activity after
        // it is destroyed.
        timer?.cancel()
        super.onDestroy()
    }


    /**
     * Does nothing below API 26. On newer devices the channel is low importance with no badge, and
     * setName below replaces the channelName given at construction. Creating a channel with an id
     * that already exists updates its name and description.
     */
    private fun createChannel(channelId: String, channelName: String) {
        // create a channel if the device has android O or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_LOW
            )
                .apply {
                    setShowBadge(false)
                }

            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.description = getString(R.string.test)
            notificationChannel.setName("teeeest")

            val notificationManager = this.getSystemService(
                NotificationManager::class.java
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }
    /**
     * Registered as a field initializer, so it exists before the activity reaches STARTED, as
     * registerForActivityResult requires.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
        } else {
        }
    }
    /**
     * Takes one of three paths. If the permission is granted, it builds the title and text and
     * calls updateNotification. If a rationale should be shown, it shows a snackbar with a
     * Settings action. Otherwise it launches the permission request through
     * requestPermissionLauncher.
     */
    fun sendNotification(
        totalSpeed: String,
        downloadSpeed: String,
        uploadSpeed: String
    ){
        if (ContextCompat.checkSelfPermission(
                this.applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            val notificationManager = ContextCompat.getSystemService(
                applicationContext,
                NotificationManager::class.java
            ) as NotificationManager
            val updateTitle = "Speed: $totalSpeed Signal 100%"
            val updateText = "Download: $downloadSpeed Upload: $uploadSpeed"

            notificationManager.updateNotification(updateTitle,updateText,this.applicationContext)
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            // The snackbar is anchored to the view with id parent_layout in the current layout.
            val mainLayout = this.findViewById<View>(R.id.parent_layout)

            val snackbar =
                Snackbar
                    .make(
                        mainLayout,
                        "Notification blocked",
                        Snackbar.LENGTH_LONG
                    )
                    .setAction("Settings") { //go to the app info page using settings
                        // The package URI built from this app's packageName makes the settings
                        // screen open on this app's details page.
                        val intent = Intent().apply {

                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            // FLAG_ACTIVITY_NEW_TASK opens the settings screen in its own task.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            val uri = Uri.fromParts("package", packageName, null)
                            data = uri
                        }
                        startActivity(intent)
                    }
            snackbar.show()

        } else {
            // Directly ask for the permission
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

}
