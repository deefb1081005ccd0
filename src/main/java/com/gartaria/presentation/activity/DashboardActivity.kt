/*
 * Drives the main screen of a network-usage monitor. A timer samples upload and download traffic
 * into a fixed 30-slot window that feeds a two-line chart, and each tick also refreshes the
 * current and peak speed and today's and this month's usage totals. onCreate wires everything in a
 * required order: the window and chart are built before the timer starts, and both result
 * launchers are registered before any launch. A connectivity broadcast receiver stops or restarts
 * sampling as the network changes, and back navigation goes through a rating dialog until the app
 * is marked rated, then through an exit dialog. Before the foreground usage service starts, an
 * interstitial ad may be shown and notification permission requested.
 */
package com.gartaria.presentation.activity

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.gms.ads.nativead.NativeAd
import com.gartaria.R
import com.gartaria.common.EXTRA_IS_SHOW_AD
import com.gartaria.common.PREF_IS_APP_RATED
import com.gartaria.common.PREF_SPEED_UNIT
import com.gartaria.common.PREF_UPDATE_INTERVAL
import com.gartaria.common.VariableConstants
import com.gartaria.common.ad.AdmobAdManager
import com.gartaria.common.extension.getEnableNetworkProvider
import com.gartaria.common.extension.hide
import com.gartaria.common.extension.isMyServiceRunning
import com.gartaria.common.extension.isAbleToPostNotification
import com.gartaria.common.extension.isOnAboveTiramisu
import com.gartaria.common.extension.updateLanguage
import com.gartaria.common.utils.SpeedUnits
import com.gartaria.common.utils.TrafficUtils
import com.gartaria.common.utils.getAppPreference
import com.gartaria.data.model.UpDownSpeedModel
import com.gartaria.databinding.ActivityDashboardBinding
import com.gartaria.domain.NetworkType
import com.gartaria.domain.NetworkUsageManager
import com.gartaria.domain.Util
import com.gartaria.domain.usecases.SumAllDataUsageObjectIntoOne
import com.gartaria.presentation.dialogs.ExitDialog
import com.gartaria.presentation.rating.RotationRatingBar
import com.gartaria.presentation.viewmodel.MainViewModel
import com.gartaria.receiver.NetworkChangeReceiver
import com.gartaria.service.DataUsageForegroundService
import com.dalvinor.vehicleinfo.rtoexam.ad.AdEventListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint(AppCompatActivity::class)
class DashboardActivity : Hilt_DashboardActivity() {
    private lateinit var binding: ActivityDashboardBinding
    /**
     * Sampling timer. It is replaced on every call to setTimerForFrequentUpdate and cancelled when
     * the network is lost or the screen is destroyed.
     */
    private var timer: Timer? = null
    /**
     * Sampling period in milliseconds, from the stored seconds value times 1000; for example a
     * stored 2 gives 2000.
     */
    private var interval = 1000.0f
    /**
     * Sliding window of speed samples. It is filled with 30 zero entries in onCreate and kept at
     * that length by adding one at the end and dropping the first on each tick, always on the main
     * thread.
     */
    private val upDownList = ArrayList<UpDownSpeedModel>()
    private val mainViewModel: MainViewModel by viewModels()
    private lateinit var networkUsage: NetworkUsageManager
    /**
     * False only after a no-network state has stopped the timer, so a later mobile or Wi-Fi change
     * restarts sampling once instead of on every broadcast.
     */
    private var isNetSpeedObserverOn = true
    private lateinit var admobAdManager: AdmobAdManager
    /**
     * Held so that the button handlers inside the dialog can dismiss it.
     */
    private var rateDialog: Dialog? = null
    private lateinit var postNotificationPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var preferenceActivityLauncher: ActivityResultLauncher<Intent>
    /**
     * Peak speed seen since the activity was created; the code only ever raises it.
     */
    private var highestSpeed = 0L
    private var networkChangeReceiver: NetworkChangeReceiver? = null

    companion object {
        /**
         * Static handle to the live dashboard, set in onCreate and cleared in onDestroy, so
         * readers must expect null.
         */
        var dashboardActivity: DashboardActivity? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateLanguage()
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dashboardActivity = this
        VariableConstants.isSplashScreen = true

        // Thirty zero samples give the chart a full window from the first frame, and each tick
        // then shifts it left by one.
        for (i in 0 until 30) {
            upDownList.add(UpDownSpeedModel(0, 0))
        }
        // The non-null assertion throws if the ad manager singleton is not available.
        admobAdManager = AdmobAdManager.getInstance()!!
        // Must run before the launch calls below, since the launcher is lateinit and
        // registerForActivityResult has to be called before the activity starts.
        handlePostNotificationPermissionLauncher()
        setChartData()
        addDataSetToChart()
        setUsageData()
        // At this point isNetSpeedObserverOn is still true and the timer is null, so this call
        // only sets the network label, and with no network it also clears the flag; the timer is
        // started right after in any case.
        updateNetworkProvider()
        // Built before the timer, whose task first reads it after a 2000 ms delay.
        networkUsage = NetworkUsageManager(this, Util.getSubscriberId(this, ConnectivityManager.TYPE_MOBILE))
        setTimerForFrequentUpdate()
        setListeners()

        // The ad path is taken whenever the extra is present, whatever its value, because hasExtra
        // is checked first.
        if (intent.hasExtra(EXTRA_IS_SHOW_AD) || intent.getBooleanExtra(
                EXTRA_IS_SHOW_AD,
                false
            )
        ) {
            showInterAd {
                // With the permission already held, the service starts and the splash flag is
                // cleared 2 seconds later. Otherwise, when isOnAboveTiramisu() holds, the
                // permission is requested and the launcher callback does the same steps if it is
                // granted.
                if (isAbleToPostNotification()) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        VariableConstants.isSplashScreen = false
                    }, 2000)
                    startServiceIfNotRunning()
                } else if (isOnAboveTiramisu()) postNotificationPermissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }
        } else {
            // Same permission and service steps as the ad path, run at once without waiting for an
            // ad.
            if (isAbleToPostNotification()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    VariableConstants.isSplashScreen = false
                }, 2000)
                startServiceIfNotRunning()
            } else if (isOnAboveTiramisu()) postNotificationPermissionLauncher.launch(
                Manifest.permission.POST_NOTIFICATIONS
            )
        }
        loadNativeAd()
        // Registered after setListeners, which is fine because the settings click reads the
        // launcher only when tapped.
        handlePreferenceActivityLauncher()
        registerNetworkChangeReceiver()
        // Back presses are intercepted for the whole life of the activity, so the system never
        // finishes it directly.
        onBackPressedDispatcher.addCallback(object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
    }

    private fun handlePostNotificationPermissionLauncher() {
        // A denial leaves the service stopped and the splash flag raised, and nothing here asks
        // again.
        postNotificationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                startServiceIfNotRunning()
                Handler(Looper.getMainLooper()).postDelayed({
                    VariableConstants.isSplashScreen = false
                }, 2000)
            }
        }
    }

    private fun handleBack() {
        // Once the app is marked rated the exit dialog is shown; its callback calls finish, which
        // this class overrides to also remove the task.
        val pref = getAppPreference()
        val isRated = pref.getBoolean(PREF_IS_APP_RATED, false)
        if (isRated)
            ExitDialog(this) {
                finish()
            }.show()
        else
            showRateDialog()
    }
    private fun showRateDialog() {

        // A new dialog is built on every call and stored in rateDialog, replacing any earlier
        // reference.
        val builder =
            AlertDialog.Builder(this)
        val inflater =
            this.getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.layout_rate_us, null)
        builder.setView(dialogView)
        builder.setCancelable(true)
        val btnRateUs = dialogView.findViewById<Button>(R.id.btnRateUs)
        val ivClose = dialogView.findViewById<ImageView>(R.id.ivClose)
        val ratingBarDialog = dialogView.findViewById<RotationRatingBar>(R.id.rotationratingbar_main)


        btnRateUs.setOnClickListener {
            rateDialog?.dismiss()
            val rating = ratingBarDialog.rating

            // Ratings of 3 and above open the store page, a rating above 0 and below 3 opens a
            // feedback e-mail, and 0 only shows an error toast without marking the app rated. For
            // example 2.5 goes to e-mail and 3 goes to the store.
            if (rating >= 3) {
                // The market scheme targets an installed store app; if no activity handles it, the
                // web address for the same package is opened instead.
                val uri: Uri = Uri.parse("market://details?id=" + applicationContext.packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                )
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + applicationContext.packageName)
                        )
                    )
                }
                val pref = getAppPreference()
                // commit = true writes synchronously, so the flag is stored before the next back
                // press reads it.
                pref.edit(commit = true) {
                    putBoolean(PREF_IS_APP_RATED, true)
                }


            } else if (rating <= 3 && rating > 0) {
                // SENDTO with a mailto URI limits the chooser to e-mail apps, and the address is
                // encoded before it goes into the URI.
                val intent = Intent(
                    Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + Uri.encode(resources.getString(R.string.feedback_email)))
                )

                // Use the app name as the e-mail subject
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    resources.getString(R.string.app_name)
                )
                try {
                    startActivity(
                        Intent.createChooser(
                            intent,
                            getString(R.string.send_email_view)
                        )
                    )
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(
                        this,
                        getString(R.string.no_email_installed), Toast.LENGTH_SHORT
                    ).show()
                }

                // Low ratings also mark the app rated, so later back presses go to the exit
                // dialog.
                val pref = getAppPreference()
                pref.edit(commit = true) {
                    putBoolean(PREF_IS_APP_RATED, true)
                }
            } else {
                Toast.makeText(this, getString(R.string.error_of_rating), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // Closing the dialog leaves the app entirely rather than returning to the dashboard.
        ivClose.setOnClickListener {
            rateDialog?.dismiss()
            VariableConstants.isSplashScreen = false
            finishAndRemoveTask()
        }

        rateDialog = builder.create()
        rateDialog?.show()
        // The flag stays raised while the dialog is open; onDestroy raises it again as well.
        VariableConstants.isSplashScreen = true
        // The background is set after show, when the window exists, so only the custom layout's
        // own shape is drawn.
        rateDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun loadNativeAd() {
        // The shimmer placeholder runs until an ad arrives; with no network the whole ad area is
        // hidden instead.
        binding.shimmerLay.shimmerLay.startShimmer()
        if (admobAdManager.isNetworkAvailable(this)) {
            admobAdManager.loadNativeAd(
                this,
                getString(R.string.native_id),
                object : AdEventListener {
                    override fun onAdLoaded(nativeAd: Any?) {
                        binding.shimmerLay.shimmerLay.stopShimmer()
                        binding.shimmerLay.shimmerLay.hide()
                        // The cast throws if the listener hands back any type other than NativeAd.
                        admobAdManager.populateUnifiedHomeNativeAdView(
                            this@DashboardActivity,
                            binding.adContainer,
                            (nativeAd as NativeAd)
                        )
                    }

                    override fun onAdClosed() {

                    }

                    override fun onLoadError(error: String?) {

                    }

                })
        } else {
            binding.shimmerLay.shimmerLay.stopShimmer()
            binding.adLay.hide()
        }
    }

    private fun setTimerForFrequentUpdate() {
        // Any previous timer is cancelled first, so calling this again, as after the preferences
        // screen returns, leaves only one task sampling. The first tick comes 2000 ms after
        // scheduling and then one per interval; for example a stored 0.5 gives a tick every 500
        // ms.
        val pref = getAppPreference()
        interval = 1000 * pref.getFloat(PREF_UPDATE_INTERVAL, 2f)
        timer?.cancel()
        timer = Timer()
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Sampling runs on the timer thread; only the list and chart work is posted to the
                // main thread.
                val usage = networkUsage.getUsageNow(NetworkType.ALL)
                // The samples are changed on the UI thread, where the chart reads and resets them.
                runOnUiThread {
                    upDownList.add(
                        UpDownSpeedModel(
                            usage.uploads,
                            usage.downloads
                        )
                    )
                    // Removing the head after the add keeps the window at exactly 30 entries,
                    // oldest first.
                    upDownList.removeAt(0)
                    updateChartData()
                }
                // These two calls run on the timer thread; updateCurrentSpeed posts its own view
                // updates.
                updateCurrentSpeed()
                setUsageData()
            }
        }, 2000, interval.toLong())
    }

    private fun setListeners() {
        binding.layTodayUsage.setOnClickListener {
            startActivity(Intent(this@DashboardActivity, TodayActivity::class.java))
        }
        // The monthly, mobile and Wi-Fi cards open the same activity and differ only in the string
        // passed under the usage key.
        binding.layMonthlyUsage.setOnClickListener {
            startActivity(
                Intent(
                    this@DashboardActivity,
                    MainActivityNew::class.java
                ).putExtra("usage", "Monthly usage")
            )
        }
        binding.layMobileUsage.setOnClickListener {
            startActivity(
                Intent(
                    this@DashboardActivity,
                    MainActivityNew::class.java
                ).putExtra("usage", "Mobile usage")
            )
        }
        binding.layWifiUsage.setOnClickListener {
            startActivity(
                Intent(
                    this@DashboardActivity,
                    MainActivityNew::class.java
                ).putExtra("usage", "WIFI usage")
            )
        }
        binding.settings.setOnClickListener {
            val intent = Intent(this, PreferencesActivity::class.java)
            preferenceActivityLauncher.launch(intent)
        }
    }

    private fun handlePreferenceActivityLauncher() {
        // A RESULT_OK from the preferences screen restarts the timer, so a changed update interval
        // takes effect at once.
        preferenceActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                setTimerForFrequentUpdate()
            }
        }
    }

    private fun showInterAd(onShowed: () -> Unit) {
        // onShowed is reached in one of three ways. A loaded ad that has not been shown is
        // displayed after a one-second progress dialog, and onShowed waits for it to close. With
        // no load under way a new load is started and onShowed runs at once. With a load under
        // way, a worker thread waits for it to settle and then takes the first path.
        if (admobAdManager.isAdLoad && !VariableConstants.isInterShown) {
           admobAdManager.showProgress(this)
            // The 1000 ms delay keeps the progress dialog up for one second before the ad call is
            // made.
            Handler(Looper.myLooper()!!).postDelayed({
                admobAdManager.dismissProgress(this)
                admobAdManager.loadInterstitialAd(
                    this,
                    getString(R.string.interstitial_id),
                    1,
                    object : AdmobAdManager.OnAdClosedListener {
                        override fun onAdClosed(isShowAD: Boolean) {
                            onShowed()
                        }

                    })
            }, 1000)
        } else {
            // If no load is in progress, a new one is requested and onShowed runs at once.
            if (!admobAdManager.isAdLoadProcessing) {
                admobAdManager.loadInterstitialAd(
                    this,
                    getString(R.string.interstitial_id)
                )
                onShowed()
            } else {
                // Wait on a background thread until the pending interstitial has loaded
                val runnable = Runnable {
                    // This polls on a separate thread until the pending interstitial has loaded or
                    // failed. The UI work is then posted back to the main thread, and onShowed runs
                    // once the ad closes, or at once when there is none to show.
                    while (true) {
                        if (admobAdManager.isAdLoad || !admobAdManager.isAdLoadProcessing) {
                            runOnUiThread {
                                admobAdManager.showProgress(this)
                                // Looper.myLooper returns the main looper here because this code
                                // runs inside runOnUiThread.
                                Handler(Looper.myLooper()!!).postDelayed({
                                    admobAdManager.dismissProgress(this)
                                    admobAdManager.loadInterstitialAd(
                                        this,
                                        getString(R.string.interstitial_id),
                                        1,
                                        object : AdmobAdManager.OnAdClosedListener {
                                            override fun onAdClosed(isShowAD: Boolean) {
                                                onShowed()
                                            }

                                        })
                                }, 1000)
                            }
                            break
                        }
                        Log.e("------>", "Ads loading")
                    }
                }
                val thread = Thread(runnable)
                thread.start()
            }
        }
    }

    private fun updateNetworkProvider() {

        // -1 means no network: sampling stops and the chart is reset. Mobile or Wi-Fi restarts the
        // timer only if an earlier -1 had stopped it.
        when (getEnableNetworkProvider()) {
            -1 -> {
                isNetSpeedObserverOn = false
                removeNetObserver()
                Toast.makeText(this, getString(R.string.no_network), Toast.LENGTH_SHORT).show()
                binding.tvNetwork.text = getString(R.string.no_network)
            }

            NetworkCapabilities.TRANSPORT_CELLULAR -> {
                if (!isNetSpeedObserverOn) setTimerForFrequentUpdate()
                isNetSpeedObserverOn = true
                binding.tvNetwork.text = getString(R.string.mobile)
            }

            NetworkCapabilities.TRANSPORT_WIFI -> {
                if (!isNetSpeedObserverOn) setTimerForFrequentUpdate()
                isNetSpeedObserverOn = true
                binding.tvNetwork.text = getString(R.string.wifi)
            }

            else -> {
                // Any other transport is labelled Wi-Fi and leaves both the timer and the flag
                // unchanged.
                binding.tvNetwork.text = getString(R.string.wifi)
            }
        }
    }

    private fun removeNetObserver() {
        // Does nothing before the first timer exists; otherwise it cancels the timer and flattens
        // the chart. The reference is kept, so a later setTimerForFrequentUpdate cancels it again
        // before replacing it.
        timer?.let {
            it.cancel()
            resetChartData()
        }
    }

    private fun registerNetworkChangeReceiver() {
        // The receiver reruns the network check on each connectivity broadcast and is unregistered
        // in onDestroy.
        networkChangeReceiver = NetworkChangeReceiver {
            updateNetworkProvider()
        }
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkChangeReceiver, filter)

    }

    private fun updateCurrentSpeed() {
        // The current speed is read once and raises the stored peak if needed. Both values are
        // shown in the unit from preferences, bytes per second by default; for example, readings
        // of 500 and then 300 show a current speed of 300 and a peak of 500.
        val unit = TrafficUtils.getNetworkSpeed()
        if (unit > highestSpeed) {
            highestSpeed = unit
        }
        // The timer runs this off the main thread; the views are set on it.
        runOnUiThread {
            binding.tvMaxSpeed.text = TrafficUtils.getFormattedNetworkSpeed(
                highestSpeed,
                applicationContext.getAppPreference().getString(
                    PREF_SPEED_UNIT,
                    SpeedUnits.BytePerSec.unit
                )!!,
                false
            )

            binding.tvCurrentSpeed.text = TrafficUtils.getFormattedNetworkSpeed(
                unit,
                applicationContext.getAppPreference().getString(
                    PREF_SPEED_UNIT,
                    SpeedUnits.BytePerSec.unit
                )!!,
                false
            )
        }
    }

    private fun startServiceIfNotRunning() {
        // The service is started only when the running-service check, which looks it up by simple
        // class name, finds it absent, so repeated calls from the permission and ad paths do not
        // start it twice. simpleName is null only for anonymous or local classes, so the branch
        // below is taken for this named class.
        val serviceName =
            DataUsageForegroundService::class.simpleName
        Log.d("", "service Name : $serviceName ")
        if (serviceName != null) {
            if (!this.isMyServiceRunning(serviceName)) {
                Log.d("serviceTAG", "service running : false ")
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

    private fun setUsageData() {
        // Last month's records are summed into one object, which fills the total, mobile and Wi-Fi
        // tiles. Today's tile is left unchanged when no record exists for the day.
        mainViewModel.getLastMonthDataUsage { usage ->
            val sumAllDataUsageObjectIntoOne = SumAllDataUsageObjectIntoOne()
            // The summing use case is invoked as a function with the label and the list.
            val monthUsageObj =
                sumAllDataUsageObjectIntoOne(getString(R.string.this_month), usage)
            binding.tvMonthlyUsage.text = Util.formatData(monthUsageObj.totalDataUsage)
            binding.tvMobileUsage.text = Util.formatData(monthUsageObj.mobileDataUsage)
            binding.tvWifiUsage.text = Util.formatData(monthUsageObj.wifiDataUsage)
        }
        mainViewModel.getCurrentDayDataUsage { dataUsage ->
            dataUsage?.let {
                binding.tvTodayUsage.text = Util.formatData(dataUsage.totalDataUsage)
            }
        }
    }

    override fun finish() {
        // Every finish, including the one from the exit dialog, also removes the task from the
        // recents list.
        finishAndRemoveTask()
    }

    private fun setChartData() {
        // Axes and legend are configured once, and data comes from addDataSetToChart. The fixed 0
        // to 10000 range on both axes holds only until the first update or reset recomputes it
        // from the samples.
        binding.chart.setOnChartValueSelectedListener(null)

        // no description text
        binding.chart.setDrawGridBackground(false)
        binding.chart.description.isEnabled = false
        binding.chart.setDrawBorders(false)

        binding.chart.axisLeft.isEnabled = true
        binding.chart.axisRight.setDrawAxisLine(false)
        binding.chart.axisRight.setDrawGridLines(false)

        binding.chart.xAxis.setDrawAxisLine(false)
        binding.chart.xAxis.setDrawGridLines(false)

        // enable touch gestures
        binding.chart.setTouchEnabled(true)

        // disable scaling and dragging
        binding.chart.isDragEnabled = false
        binding.chart.setScaleEnabled(false)

        // force pinch zoom along both axis
        binding.chart.setPinchZoom(true)
        binding.chart.xAxis.isGranularityEnabled = false
        binding.chart.xAxis.granularity = 1f
        binding.chart.setScaleYEnabled(false)
        binding.chart.xAxis.setDrawLabels(false)
        binding.chart.axisRight.setDrawLabels(false)
        val leftAxis = binding.chart.axisLeft

        leftAxis.setLabelCount(6, true)
        leftAxis.axisMinimum = 0f
        leftAxis.axisMaximum = 10000f
        leftAxis.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.secondary_text_color
            )
        )
        leftAxis.axisLineColor = ContextCompat.getColor(
            this,
            R.color.secondary_text_color
        )
        // Axis labels always use the bits-per-second unit, regardless of the speed unit preference
        // used by the text views.
        leftAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            TrafficUtils.getFormattedNetworkSpeed(
                value.toLong(),
                SpeedUnits.BitsPerSec.unit, false
            )
        }
        val rightAxis = binding.chart.axisRight
        rightAxis.setDrawGridLines(false)
        rightAxis.axisMinimum = 0f // this replaces setStartAtZero(true)
        rightAxis.axisMaximum = 10000f

        binding.chart.legend.textColor = ContextCompat.getColor(
            this,
            R.color.secondary_text_color
        )
        binding.chart.legend.textSize = 12f
        binding.chart.legend.stackSpace
        binding.chart.extraBottomOffset = 10f
        binding.chart.axisLeft.setDrawAxisLine(false)
    }

    private fun addDataSetToChart() {
        // Builds both line sets from the zero window. Download is added first and upload second,
        // so dataSets[0] is download and dataSets[1] is upload, an order that updateChartData and
        // resetChartData rely on.
        val dataSets = ArrayList<ILineDataSet>()
        val val1 = ArrayList<Entry>()
        val val2 = ArrayList<Entry>()
        val sizeOfRows = upDownList.size
        for (i in 0 until sizeOfRows) {
            val1.add(Entry(i.toFloat(), upDownList[i].upSpeed.toFloat()))
            val2.add(Entry(i.toFloat(), upDownList[i].downSpeed.toFloat()))
        }

        val set1: LineDataSet = LineDataSet(val1, getString(R.string.upload_speed))
        set1.setDrawCircles(false)
        set1.valueTextColor = ContextCompat.getColor(
            this,
            R.color.secondary_text_color
        )
        set1.valueTextSize = 14f
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.color = ContextCompat.getColor(this, R.color.color_blue)
        set1.lineWidth = 1.5f
        binding.chart.legend.textColor
        set1.setDrawValues(false)
        set1.setDrawFilled(true)
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
        set1.fillColor = ContextCompat.getColor(this, R.color.color_blue)
        set1.fillAlpha = 80

        val set2 = LineDataSet(val2, getString(R.string.download_speed))
        set2.setDrawCircles(false)
        set2.valueTextColor = ContextCompat.getColor(
            this,
            R.color.secondary_text_color
        )
        set2.color = ContextCompat.getColor(this, R.color.color_orange)
        set2.lineWidth = 1.5f
        set2.valueTextSize = 14f
        set2.axisDependency = YAxis.AxisDependency.LEFT
        set2.mode = LineDataSet.Mode.CUBIC_BEZIER
        set2.setDrawValues(false)
        set2.setDrawFilled(true)
        set2.fillColor = ContextCompat.getColor(this, R.color.color_orange)
        set2.fillAlpha = 80
        dataSets.add(set2)
        dataSets.add(set1)
        val data = LineData(dataSets)
        binding.chart.data = data
        binding.chart.invalidate()
    }

    private fun resetChartData() {
        // Both lines are replotted as 30 zeros, but the axes are still sized from the stored
        // samples. The samples are not cleared, so the vertical scale stays at the last peak.
        val sizeOfRows = upDownList.size
        var axisMaximum = 0f
        binding.chart.data.dataSets[0].clear()
        binding.chart.data.dataSets[1].clear()
        for (i in 0 until sizeOfRows) {
            if (upDownList[i].upSpeed > axisMaximum) {
                axisMaximum = upDownList[i].upSpeed.toFloat()
            }
            if (upDownList[i].downSpeed > axisMaximum) {
                axisMaximum = upDownList[i].downSpeed.toFloat()
            }
            binding.chart.data.dataSets[1].addEntry(Entry(i.toFloat(), 0f))
            binding.chart.data.dataSets[0].addEntry(Entry(i.toFloat(), 0f))
        }
        Log.d("axisMaximum", axisMaximum.toString())
        binding.chart.axisLeft.axisMaximum =
            axisMaximum + giveAdditionalAddableNumber(axisMaximum)
        binding.chart.axisRight.axisMaximum =
            axisMaximum + giveAdditionalAddableNumber(axisMaximum)
        binding.chart.axisLeft.axisMinimum = 0f
        binding.chart.axisRight.axisMinimum = 0f
        binding.chart.data.notifyDataChanged()
        binding.chart.notifyDataSetChanged()
        binding.chart.invalidate()
    }

    private fun updateChartData() {
        // One pass finds the largest upload or download value and refills both sets. For example,
        // samples peaking at 4321 set both axes to 4321 + 500 = 4821.
        val sizeOfRows = upDownList.size
        var axisMaximum = 0f
        binding.chart.data.dataSets[0].clear()
        binding.chart.data.dataSets[1].clear()
        for (i in 0 until sizeOfRows) {
            if (upDownList[i].upSpeed > axisMaximum) {
                axisMaximum = upDownList[i].upSpeed.toFloat()
            }
            if (upDownList[i].downSpeed > axisMaximum) {
                axisMaximum = upDownList[i].downSpeed.toFloat()
            }
            binding.chart.data.dataSets[1].addEntry(
                Entry(
                    i.toFloat(),
                    upDownList[i].upSpeed.toFloat()
                )
            )
            binding.chart.data.dataSets[0].addEntry(
                Entry(
                    i.toFloat(),
                    upDownList[i].downSpeed.toFloat()
                )
            )
        }
        Log.d("axisMaximum", axisMaximum.toString())
        binding.chart.axisLeft.axisMaximum =
            axisMaximum + giveAdditionalAddableNumber(axisMaximum)
        binding.chart.axisRight.axisMaximum =
            axisMaximum + giveAdditionalAddableNumber(axisMaximum)
        binding.chart.axisLeft.axisMinimum = 0f
        binding.chart.axisRight.axisMinimum = 0f
        // notifyDataChanged recomputes the data's minimum and maximum, and the chart's
        // notifyDataSetChanged then recalculates its axes from them before the redraw.
        binding.chart.data.notifyDataChanged()
        binding.chart.notifyDataSetChanged()
        binding.chart.invalidate()
    }

    // Extra headroom added above the chart's peak value
    private fun giveAdditionalAddableNumber(number: Float): Int {
        // Divides by 10 until the value is 10 or less, multiplying ans by 10 each time, then
        // returns half of ans. So 4321 gives 1000 and returns 500, and 15 gives 10 and returns 5.
        // Anything up to 10, including 0, leaves ans at 1 and returns 0 after integer division.
        var value = number
        var ans = 1
        while (value > 10) {
            value /= 10
            ans *= 10
        }
        Log.d("ADDABLENUM", "giveAdditionalAddableNumber:$number   $ans")
        return ans / 2
    }

    /**
     * The static reference is cleared here, and the flag is raised again, matching its state while
     * the rating dialog is open. The sampling timer and the network receiver stop with the screen.
     */
    override fun onDestroy() {
        dashboardActivity = null
        VariableConstants.isSplashScreen = true
        timer?.cancel()
        unregisterReceiver(networkChangeReceiver)
        super.onDestroy()
    }
}
