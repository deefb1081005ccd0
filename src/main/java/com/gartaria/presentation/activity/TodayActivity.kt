/*
 * Shows today's data usage in a list and in three totals, and keeps both live while the screen is
 * open. onCreate starts a Timer before building the list, so the first tick, 2000 ms later, can
 * find dataUsageModels still empty or partly filled. setAdapter adds the current day's row,
 * attaches the adapter and then posts setIntervalDataUsage, which appends a total row and seeds
 * the running totals. Each timer tick takes the growth in the current day's row and adds it to the
 * rows titled last 7 / last 30 days and to the totals. The activity also starts
 * DataUsageForegroundService if it isn't running, shows ads, and rebuilds the timer when the
 * preferences screen returns RESULT_OK.
 */
package com.gartaria.presentation.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.gartaria.databinding.TodayActivityLayoutBinding
import com.gartaria.domain.Util
import com.gartaria.presentation.adapter.DataUsageAdapter
import com.gartaria.presentation.viewmodel.MainViewModel
import com.gartaria.service.DataUsageForegroundService
import com.dalvinor.vehicleinfo.rtoexam.ad.AdEventListener
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint(AppCompatActivity::class)
class TodayActivity : Hilt_TodayActivity() {

    companion object {
        /**
         * Set to this instance in onCreate and cleared in onDestroy, so it is null before creation
         * and after destruction.
         */
        var todayActivity: TodayActivity? = null
    }

    private lateinit var admobAdManager: AdmobAdManager
    lateinit var binding: TodayActivityLayoutBinding
    var dataUsagesAdapter: DataUsageAdapter? = null
    private lateinit var preferenceActivityLauncher: ActivityResultLauncher<Intent>
    /**
     * Backing list handed to DataUsageAdapter. Rows are inserted by setAdapter and
     * setIntervalDataUsage and changed in place by the timer callback, so adapter notifications
     * must use positions in this list.
     */
    var dataUsageModels = ArrayList<DataUsageModel>()
    private var thisMonthTotalUsage: Long = 0
    private var thisMonthWifiUsage: Long = 0
    private var thisMonthMobileUsage: Long = 0
    private var simpleDateFormat = SimpleDateFormat(COMMON_DATE_FORMAT, Locale.getDefault())
    private var timer: Timer? = null
    private var totalSpeed: String? = null
    /**
     * Period in milliseconds. It is overwritten from PREF_UPDATE_INTERVAL on every timer restart:
     * the default 2f gives 2000, and a stored 1.5 gives 1500.
     */
    private var interval = 2000f
    private val mainViewModel: MainViewModel by viewModels()

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOrientationPortrait()
        changeStatusBarColor(this, ContextCompat.getColor(this, R.color.bg_color), true)
        updateLanguage()
        binding = TodayActivityLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        todayActivity = this
        admobAdManager = AdmobAdManager.getInstance()!!

        setTimerForFrequentUpdate()
        setAdapter()
        startServiceIfNotRunning()
        setListeners()
        handlePreferenceActivityLauncher()
        showInterAd()
        loadNativeAd()
    }

    private fun setTimerForFrequentUpdate() {
        // Stored interval is in seconds; the timer needs milliseconds
        interval =
            getAppPreference().getFloat(PREF_UPDATE_INTERVAL, 2f) * 1000
        // A cancelled java.util.Timer cannot be rescheduled, so the old one is stopped and a new
        // one is built; without the cancel, a return from preferences would leave two timers
        // ticking.
        timer?.cancel()
        timer = Timer().apply {
            // The first run always waits a fixed 2000 ms, and later runs follow the preference
            // period. The period is truncated to whole milliseconds, and scheduleAtFixedRate
            // throws if it is not positive, so a stored value must give at least 1 ms.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    updateNetworkUsageDataForCurrentDay()
                }
            }, 2000, interval.toLong())
        }
    }

    private fun setListeners() {
        binding.settings.setOnClickListener {
            val intent = Intent(this, PreferencesActivity::class.java)
            // The result is handled by the launcher registered in handlePreferenceActivityLauncher
            // during onCreate, which is where registerForActivityResult has to be called, before
            // the activity starts.
            this.preferenceActivityLauncher.launch(intent)
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun setAdapter() {


        // The current day's row is fetched on the IO dispatcher. The RecyclerView is only set up
        // once the coroutine switches to Main. A day with no row yet shows only the total row; the
        // day's row goes first, whether it comes before or after the total row.
        CoroutineScope(Dispatchers.IO).launch {
            mainViewModel.getCurrentDayDataUsage { it ->
                it?.let {
                    // Index 0 puts the current day's row ahead of anything already in the list.
                    dataUsageModels.add(0, it)
                    // The adapter may not exist yet, in which case the safe call skips the
                    // notification and the adapter later receives the whole list.
                    dataUsagesAdapter?.notifyItemInserted(0)
                }
            }
            Log.e("TAG", "setAdapter: " + dataUsageModels.size)
            withContext(Dispatchers.Main) {

                dataUsagesAdapter =
                    DataUsageAdapter(this@TodayActivity, dataUsageModels)
                binding.monthlyDataUsagesRv.layoutManager =
                    LinearLayoutManager(this@TodayActivity)
                binding.monthlyDataUsagesRv.setHasFixedSize(true)
                binding.monthlyDataUsagesRv.itemAnimator = null
                binding.monthlyDataUsagesRv.overScrollMode =
                    View.OVER_SCROLL_NEVER
                binding.monthlyDataUsagesRv.adapter = dataUsagesAdapter
                // This runs on the main looper and defers the interval load until the adapter
                // assignment above has finished, so the inserts in setIntervalDataUsage can notify
                // a live adapter.
                Handler(Looper.myLooper()!!).post {
                    setIntervalDataUsage()
                }
            }
        }

    }

    fun setIntervalDataUsage() {
        // Of the four lists the callback delivers, only todayDataUsages is used here.
        mainViewModel.getIntervalDataUsageList { currentMonthDataUsages, lastSevenDataUsages, last30DayDataUsages, todayDataUsages ->
            run {
                var totalUsageModel = mainViewModel.getTotalUsageModel(
                    getString(R.string.today),
                    todayDataUsages
                )
                // The list change, the adapter notification and the view updates are all made on
                // the UI thread.
                runOnUiThread {
                    dataUsageModels.add(totalUsageModel)
                    // The total row is appended, so its position is the last index.
                    dataUsagesAdapter?.notifyItemInserted(dataUsageModels.size - 1)
                    // These seed the running totals that updateNetworkUsageDataForCurrentDay later
                    // grows by each tick's difference.
                    thisMonthTotalUsage = totalUsageModel.totalDataUsage
                    thisMonthWifiUsage = totalUsageModel.wifiDataUsage
                    thisMonthMobileUsage = totalUsageModel.mobileDataUsage
                    binding.wifiDataThisMonth.text = Util.formatData(totalUsageModel.wifiDataUsage)
                    binding.mobileDataThisMonth.text =
                        Util.formatData(totalUsageModel.mobileDataUsage)
                    binding.totalDataThisMonth.text =
                        Util.formatData(totalUsageModel.totalDataUsage)
                }

            }
        }

    }

    private fun startServiceIfNotRunning() {
        // KClass.simpleName is nullable, so the check below runs only when a name is available.
        var serviceName = DataUsageForegroundService::class.simpleName
        Log.d("", "service Name : $serviceName ")
        serviceName?.let {
            if (!isMyServiceRunning(it)) {
                Log.d("serviceTAG", "service running : false ")
                val intent = Intent(applicationContext, DataUsageForegroundService::class.java)
                startService(intent)
            } else {
                Log.d("serviceTAG", "service running : true ")
            }
        }

    }

    /**
     * Called from the Timer's thread. The differences start at 0 and become non-zero only once the
     * loop reaches the row whose timeStamp matches the fresh model. Only rows titled last 7 / last
     * 30 days that come after that row receive the differences. For example, if the stored mobile
     * usage is 100 and the fresh value is 150, the difference is 50, so a later last-7-days row
     * goes from 1000 to 1050 and the mobile total rises by 50. If the model is null, nothing
     * changes.
     */
    private fun updateNetworkUsageDataForCurrentDay() {
        mainViewModel.getCurrentDayDataUsage { currentDayUsageModel ->
            var mobileDataDifference = 0L
            var wifiDataDifference = 0L
            var totalDataDifference = 0L
            if (currentDayUsageModel != null) {
                for (dataUsage in dataUsageModels) {
                    if (dataUsage.timeStamp == currentDayUsageModel.timeStamp) {
                        mobileDataDifference =
                            currentDayUsageModel.mobileDataUsage - dataUsage.mobileDataUsage
                        wifiDataDifference =
                            currentDayUsageModel.wifiDataUsage - dataUsage.wifiDataUsage
                        totalDataDifference =
                            currentDayUsageModel.totalDataUsage - dataUsage.totalDataUsage

                        // Overwriting the stored values makes the next tick measure only new
                        // growth; without it, the same growth would be added again on every tick.
                        dataUsage.mobileDataUsage = currentDayUsageModel.mobileDataUsage
                        dataUsage.wifiDataUsage = currentDayUsageModel.wifiDataUsage
                        dataUsage.totalDataUsage = currentDayUsageModel.totalDataUsage

                        dataUsagesAdapter?.notifyItemChanged(
                            dataUsageModels.indexOf(
                                dataUsage
                            )
                        )
                    } else if (dataUsage.intervalTitle == getString(R.string.last_7_days) || dataUsage.intervalTitle == getString(
                            R.string.last_30_days
                        )
                    ) {

                        dataUsage.mobileDataUsage =
                            dataUsage.mobileDataUsage + mobileDataDifference
                        dataUsage.wifiDataUsage = dataUsage.wifiDataUsage + wifiDataDifference
                        dataUsage.totalDataUsage = dataUsage.totalDataUsage + totalDataDifference

                        dataUsagesAdapter?.notifyItemChanged(
                            dataUsageModels.indexOf(
                                dataUsage
                            )
                        )
                    }
                }
                // The totals are advanced by the differences rather than recomputed. If no row
                // matched, all three differences stay 0.
                thisMonthMobileUsage += mobileDataDifference
                thisMonthWifiUsage += wifiDataDifference
                thisMonthTotalUsage += totalDataDifference
                binding.wifiDataThisMonth.text = Util.formatData(thisMonthWifiUsage)
                binding.mobileDataThisMonth.text = Util.formatData(thisMonthMobileUsage)
                binding.totalDataThisMonth.text = Util.formatData(thisMonthTotalUsage)
            }
        }
    }


    /**
     * Any mode other than MODE_ALLOWED opens the usage-access settings screen and returns false at
     * once, without waiting for the user to respond.
     */
    @SuppressLint("InlinedApi")
    private fun checkUsagePermission(): Boolean {

        val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            android.os.Process.myUid(),
            packageName
        )
        return if (mode != AppOpsManager.MODE_ALLOWED) {
            startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            false
        } else {
            true
        }

    }

    private fun loadNativeAd() {

        // The shimmer placeholder runs until an ad is placed or there is no network.
        binding.shimmerLay.shimmerLay.startShimmer()

        // Without a network no request is made: the shimmer stops and the whole ad area is hidden.
        if (admobAdManager.isNetworkAvailable(this)) {
            admobAdManager.loadNativeAd(this,getString(R.string.native_id),object :
                AdEventListener {
                override fun onAdLoaded(nativeAd: Any?) {
                    // On load, the placeholder is stopped and hidden, and the ad view is filled
                    // into adContainer.
                    binding.shimmerLay.shimmerLay.stopShimmer()
                    binding.shimmerLay.shimmerLay.hide()
                    admobAdManager.populateUnifiedNativeAdView(
                        this@TodayActivity,
                        binding.adContainer,
                        nativeAd as NativeAd,false
                    )
                }

                override fun onAdClosed() {
                }

                override fun onLoadError(errorCode: String?) {
                }

            })
        } else {
            binding.shimmerLay.shimmerLay.stopShimmer()
            binding.adLay.hide()
        }
    }

    private fun showInterAd(){

        val admobAdManager = AdmobAdManager.getInstance()!!
        // The interstitial is requested only when the manager reports isAdLoad and
        // VariableConstants.isInterShown is false.
        if (admobAdManager.isAdLoad && !VariableConstants.isInterShown) {

            admobAdManager.loadInterstitialAd(
                this,
                getString(R.string.interstitial_id),
                1,
                object : AdmobAdManager.OnAdClosedListener {
                    override fun onAdClosed(isShowAD: Boolean) {
                    }
                }
            )

        }
    }

    private fun handlePreferenceActivityLauncher() {
        preferenceActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only RESULT_OK restarts the timer, which reads the update interval from
                // preferences again; any other result keeps the current period.
                if (it.resultCode == Activity.RESULT_OK) {
                    setTimerForFrequentUpdate()
                }

            }
    }

    override fun onDestroy() {
        // Clearing the static reference and cancelling the timer stop further ticks from running
        // after the activity is destroyed.
        todayActivity = null
        timer?.cancel()
        super.onDestroy()
    }
}
