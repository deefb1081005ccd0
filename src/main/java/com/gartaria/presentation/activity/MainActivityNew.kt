/*
 * Shows the device's data-usage history: a list of stored per-day rows, plus "last 7 days" and
 * "last 30 days" total rows, and a header with this month's wifi, mobile and total usage. onCreate
 * loads the stored rows on an IO coroutine, hands them to the adapter on the main thread, and then
 * appends the two interval rows. A Timer polls today's usage at the interval saved in preferences.
 * Each poll adds the change since the last poll to today's row, to the interval rows and to the
 * month totals; all three share dataUsageModels and the thisMonth fields. It also starts the usage
 * foreground service if it is not running, and loads ads.
 */
package com.gartaria.presentation.activity

import android.app.AppOpsManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.nativead.NativeAd
import com.gartaria.R
import com.gartaria.common.COMMON_DATE_FORMAT
import com.gartaria.common.PREF_UPDATE_INTERVAL
import com.gartaria.common.VariableConstants
import com.gartaria.common.ad.AdmobAdManager
import com.gartaria.common.extension.changeStatusBarColor
import com.gartaria.common.extension.hide
import com.gartaria.common.extension.isMyServiceRunning
import com.gartaria.common.extension.setOrientationPortrait
import com.gartaria.common.extension.updateLanguage
import com.gartaria.common.utils.getAppPreference
import com.gartaria.data.model.DataUsageModel
import com.gartaria.databinding.MainActivityLayoutBinding
import com.gartaria.domain.Util
import com.gartaria.presentation.adapter.DataUsageAdapter
import com.gartaria.presentation.viewmodel.MainViewModel
import com.gartaria.service.DataUsageForegroundService
import com.dalvinor.vehicleinfo.rtoexam.ad.AdEventListener
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivityNew : Hilt_MainActivityNew() {
    lateinit var binding: MainActivityLayoutBinding

    /**
     * Backing list for the adapter. Its rows are edited in place and then announced with
     * notifyItem calls, so it must be the same list instance the adapter was built with.
     */
    var dataUsageModels = ArrayList<DataUsageModel>()
    var dataUsagesAdapter: DataUsageAdapter? = null

    private lateinit var admobAdManager: AdmobAdManager
    private lateinit var preferenceActivityLauncher: ActivityResultLauncher<Intent>

    private var timer: Timer? = null
    /**
     * Poll period in milliseconds, derived from the preference value in seconds.
     */
    private var interval = 2000f
    /**
     * Running month totals. setIntervalDataUsage seeds them, and each timer poll adds its per-poll
     * difference to them.
     */
    private var thisMonthTotalUsage = 0L
    private var thisMonthMobileUsage = 0L
    private var thisMonthWifiUsage = 0L
    private var totalSpeed: String? = null
    private var simpleDateFormat = SimpleDateFormat(COMMON_DATE_FORMAT, Locale.getDefault())
    private val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setOrientationPortrait()
        changeStatusBarColor(this@MainActivityNew, ContextCompat.getColor(this@MainActivityNew, R.color.bg_color), true)
        updateLanguage()
        binding = MainActivityLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Publishes this instance through the companion field until onDestroy clears it.
        mainActivity = this@MainActivityNew
        admobAdManager = AdmobAdManager.getInstance()!!


        // A missing "usage" extra becomes the string "null" through toString(). That matches no
        // branch, so the label keeps its layout text.
        intent?.extras?.let {
            when (it.getString("usage").toString()) {
                "Monthly usage" -> {
                    binding.internetSp.text = resources.getString(R.string.monthly_usage)
                }

                "Mobile usage" -> {
                    binding.internetSp.text = resources.getString(R.string.mobile_usage)
                }

                "WIFI usage" -> {
                    binding.internetSp.text = resources.getString(R.string.wifi_usage)
                }
            }
        }

        // The timer's first run is 2 s away, so it normally finds the list already filled by
        // setAdapter. Until then, updates apply to whatever rows exist.
        setTimerForFrequentUpdate()
        setAdapter()
        startServiceIfNotRunning()
        setListeners()

        handlePreferenceActivityLauncher()
        showInterAd()
        loadNativeAd()
    }


    private fun setTimerForFrequentUpdate() {
        val sharedPreferences = getAppPreference()
        // The preference is in seconds. For example, 2.5 gives 2500 ms; a missing value gives 2000
        // ms.
        interval = sharedPreferences.getFloat(PREF_UPDATE_INTERVAL, 2.0f) * 1000
        // Cancelling the old timer first keeps only one polling task alive when this is called
        // again after settings change.
        timer?.cancel()
        timer = Timer()
        // The first run always comes after a fixed 2000 ms, whatever the interval. After that,
        // runs happen every interval ms on the Timer's own thread.
        timer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                updateNetworkUsageDataForCurrentDay()
            }
        }, 2000L, interval.toLong())
    }

    private fun setListeners() {
        binding.settings.setOnClickListener {
            val intent = Intent(this@MainActivityNew, PreferencesActivity::class.java)
            // Goes through the registered launcher so that a RESULT_OK return restarts the timer
            // with the new interval.
            preferenceActivityLauncher.launch(intent)
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun setAdapter() {

        // Stored rows are read off the main thread; only the view setup below switches back to
        // Main.
        CoroutineScope(Dispatchers.IO).launch {

            val dataUsageList = mainViewModel.getAllDataUsage()
            // Copies into a fresh ArrayList, so later add calls don't touch the view model's list.
            dataUsageModels = if (dataUsageList.isNotEmpty())
                ArrayList(dataUsageList)
            else
                ArrayList()

            // The adapter and RecyclerView must be touched on the main thread, where this block
            // runs.
            withContext(Dispatchers.Main) {
                dataUsagesAdapter = DataUsageAdapter(
                    this@MainActivityNew,
                    dataUsageModels
                )
                binding.monthlyDataUsagesRv.layoutManager =
                    LinearLayoutManager(this@MainActivityNew)
                binding.monthlyDataUsagesRv.setHasFixedSize(true)
                // Animations are off because the timer sends frequent notifyItemChanged calls for
                // the same rows.
                binding.monthlyDataUsagesRv.itemAnimator = null
                binding.monthlyDataUsagesRv.overScrollMode =
                    View.OVER_SCROLL_NEVER
                binding.monthlyDataUsagesRv.adapter = dataUsagesAdapter


                // On Dispatchers.Main, myLooper is the main looper. Posting defers
                // setIntervalDataUsage until the adapter set just above is attached.
                val handler = Handler(Looper.myLooper()!!)
                handler.post(object : Runnable {
                    override fun run() {
                        setIntervalDataUsage()
                    }

                })
            }
        }
    }

    /**
     * Builds three totals from the view model's interval lists. This month goes only to the
     * header, while last 7 and last 30 days become list rows. It is internal, so code elsewhere in
     * the module can call it again. Each call appends two more rows.
     */
    internal fun setIntervalDataUsage() {
        mainViewModel.getIntervalDataUsageList { thisMonth, last7Days, last30Days, todayDataUsageModel ->

            val thisMonthModel =
                mainViewModel.getTotalUsageModel(
                    getString(R.string.this_month),
                    thisMonth
                )
            val last7daysModel = mainViewModel.getTotalUsageModel(
                getString(R.string.last_7_days),
                last7Days
            )
            val last30DaysModel = mainViewModel.getTotalUsageModel(
                getString(R.string.last_30_days),
                last30Days
            )

            // List and view changes happen on the UI thread, whatever thread the view model
            // callback uses.
            runOnUiThread {
                dataUsageModels.add(last7daysModel)
                dataUsageModels.add(last30DaysModel)

                // The two new rows are the last two. For example, with 5 stored rows the size is 7
                // and the insert starts at index 5.
                dataUsagesAdapter?.notifyItemRangeInserted(
                    dataUsageModels.size - 2,
                    2
                )
                // Replaces, rather than adds to, the running totals. Later timer diffs build on
                // these values.
                thisMonthTotalUsage = thisMonthModel.totalDataUsage
                thisMonthWifiUsage = thisMonthModel.wifiDataUsage
                thisMonthMobileUsage = thisMonthModel.mobileDataUsage
                binding.wifiDataThisMonth.text =
                    Util.formatData(thisMonthModel.wifiDataUsage)
                binding.mobileDataThisMonth.text =
                    Util.formatData(thisMonthModel.mobileDataUsage)
                binding.totalDataThisMonth.text =
                    Util.formatData(thisMonthModel.totalDataUsage)
            }
        }
    }

    /**
     * Checks by the service's simple class name. If the check reports it as not running, it starts
     * it with a plain startService.
     */
    private fun startServiceIfNotRunning() {
        val serviceName: String? = DataUsageForegroundService::class.simpleName
        Log.d("", "service Name : $serviceName ")
        serviceName?.let {
            if (!isMyServiceRunning(it)) {
                Log.d("serviceTAG", "service running : false ")
                val intent = Intent(applicationContext, DataUsageForegroundService::class.java)
                startService(intent)
            } else Log.d("serviceTAG", "service running : true ")
        }
    }

    /**
     * Computes today's change since the last poll and spreads it. For example, if today's stored
     * mobile usage is 100 and the new value is 150, then the diff is 50. The today row becomes
     * 150, a last-7-days row at 1000 becomes 1050, and the month mobile total grows by 50.
     */
    private fun updateNetworkUsageDataForCurrentDay() {
        mainViewModel.getCurrentDayDataUsage { todayDataUsageModel ->
            todayDataUsageModel?.let { todayDateEntity ->
                var mobileUsageDiff = 0L
                // The diffs stay 0 unless a row with today's timeStamp is met first. Interval rows
                // before it, or a list without today's row, get nothing added.
                var wifiUsageDiff = 0L
                var totalUsageDiff = 0L
                // Today's row gets the new values; the 7/30-day rows get the difference added
                dataUsageModels.forEach { modelToUpdate ->
                    when {
                        modelToUpdate.timeStamp == todayDateEntity.timeStamp -> {
                            mobileUsageDiff =
                                todayDateEntity.mobileDataUsage - modelToUpdate.mobileDataUsage
                            wifiUsageDiff =
                                todayDateEntity.wifiDataUsage - modelToUpdate.wifiDataUsage
                            totalUsageDiff =
                                todayDateEntity.totalDataUsage - modelToUpdate.totalDataUsage
                            modelToUpdate.mobileDataUsage = todayDateEntity.mobileDataUsage
                            modelToUpdate.wifiDataUsage = todayDateEntity.wifiDataUsage
                            modelToUpdate.totalDataUsage = todayDateEntity.totalDataUsage
                            dataUsagesAdapter?.notifyItemChanged(
                                dataUsageModels.indexOf(
                                    modelToUpdate
                                )
                            )
                        }

                        // Matching is by localized title text, so only rows built by
                        // setIntervalDataUsage qualify.
                        modelToUpdate.intervalTitle == getString(R.string.last_7_days) ||
                                modelToUpdate.intervalTitle == getString(R.string.last_30_days) -> {
                            modelToUpdate.mobileDataUsage += mobileUsageDiff
                            modelToUpdate.wifiDataUsage += wifiUsageDiff
                            modelToUpdate.totalDataUsage += totalUsageDiff
                            dataUsagesAdapter?.notifyItemChanged(
                                dataUsageModels.indexOf(
                                    modelToUpdate
                                )
                            )
                        }
                    }
                }
                // The same per-poll diff keeps the header totals in step with the list rows.
                thisMonthMobileUsage += mobileUsageDiff
                thisMonthWifiUsage += wifiUsageDiff
                thisMonthTotalUsage += totalUsageDiff

                binding.wifiDataThisMonth.text =
                    Util.formatData(thisMonthWifiUsage)
                binding.mobileDataThisMonth.text =
                    Util.formatData(thisMonthMobileUsage)
                binding.totalDataThisMonth.text =
                    Util.formatData(thisMonthTotalUsage)


            }
        }
    }

    /**
     * Returns true only when the usage-stats app op is MODE_ALLOWED. Otherwise it opens the system
     * usage-access settings screen and returns false without waiting for the user.
     */
    private fun checkUsagePermission(): Boolean {
        val statsManager = getSystemService(APP_OPS_SERVICE) as AppOpsManager
        val mode = statsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(), packageName
        )
        if (mode != AppOpsManager.MODE_ALLOWED) {
            startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            return false
        }
        return true
    }

    private fun loadNativeAd() {
        // The shimmer is a placeholder while the ad loads. It is stopped and hidden on success, or
        // the whole ad area is hidden when there is no network.
        binding.shimmerLay.shimmerLay.startShimmer()
        if (admobAdManager.isNetworkAvailable(this@MainActivityNew)) {
            admobAdManager.loadNativeAd(
                this@MainActivityNew,
                getString(R.string.native_id),
                object : AdEventListener {
                    override fun onAdLoaded(nativeAd: Any?) {
                        binding.shimmerLay.shimmerLay.stopShimmer()
                        binding.shimmerLay.shimmerLay.hide()
                        // The listener hands an untyped object, which is cast to NativeAd here.
                        admobAdManager.populateUnifiedNativeAdView(
                            this@MainActivityNew,
                            binding.adContainer,
                            nativeAd as NativeAd,
                            false
                        )
                    }

                    // On load error or close nothing is done, so the shimmer state is left as it
                    // was.
                    override fun onLoadError(error: String?) {}
                    override fun onAdClosed() {}
                })
        } else {
            binding.shimmerLay.shimmerLay.stopShimmer()
            binding.adLay.hide()
        }
    }

    private fun showInterAd() {
        val admobAdManager: AdmobAdManager = AdmobAdManager.getInstance()!!
        // The interstitial request is made only when the manager reports isAdLoad and the shared
        // flag says no interstitial was shown yet.
        if (admobAdManager.isAdLoad && !VariableConstants.isInterShown) {
            admobAdManager.loadInterstitialAd(
                this,
                getString(R.string.interstitial_id),
                1,
                object : AdmobAdManager.OnAdClosedListener {
                    override fun onAdClosed(isShowAD: Boolean) {}
                }
            )
        }
    }

    override fun onDestroy() {
        // Clears the static reference so it does not outlive the activity, and stops the update
        // timer with it.
        mainActivity = null
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Registration runs in onCreate, before the activity starts, as the Activity Result API
     * requires.
     */
    private fun handlePreferenceActivityLauncher() {
        preferenceActivityLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    // Only a RESULT_OK return from settings reloads the interval and restarts
                    // polling.
                    setTimerForFrequentUpdate()
                }
            }
    }

    /**
     * Registered as a property initializer, during construction. Its result is ignored.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
        }

    companion object {
        /**
         * Holds the instance set in onCreate, or null after onDestroy.
         */
        var mainActivity: MainActivityNew? = null
    }
}
