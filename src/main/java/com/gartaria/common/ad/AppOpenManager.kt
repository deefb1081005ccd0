/*
 * Loads and shows one app-open ad through the Google Mobile Ads SDK, tracking the visible activity
 * and the process foreground state. The constructor registers the instance for activity callbacks
 * and process lifecycle events. Activity callbacks keep currentActivity up to date. Process
 * ON_START either preloads an ad or shows the held one. The held ad, the isLoading guard and the
 * shared isShowingAd flag control what happens next: an ad leaves appOpenAd when shown, and
 * dismissal starts the next load. An optional adEventListener hears about loads and closes, and is
 * dropped after a close.
 */
package com.gartaria.common.ad

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.gartaria.R
import com.gartaria.common.VariableConstants
import com.dalvinor.vehicleinfo.rtoexam.ad.AdEventListener

class AppOpenManager(private val myApplication: Application) : LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * True from an AppOpenAd.load call until either load callback runs; it blocks a second request
     * in the meantime.
     */
    var isLoading: Boolean = false
    /**
     * Replaced on every load. It is always assigned before AppOpenAd.load receives it.
     */
    private lateinit var loadCallback: AppOpenAd.AppOpenAdLoadCallback
    private var loadTime: Long = 0
    /**
     * A non-null value means an ad is ready to show; this is the only test isAdAvailable makes.
     */
    var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null
    /**
     * Receives load and close events. It is set to null after each onAdClosed, so it must be set
     * again for later ads.
     */
    var adEventListener: AdEventListener? = null

    companion object {
        /**
         * Read from R.string.app_open_id each time the no-argument fetchAd finds an activity.
         */
        var AD_UNIT_ID : String? = null
        /**
         * Lives in the companion, so every instance shares it. It is true from
         * onAdShowedFullScreenContent until the ad is dismissed or fails to show.
         */
        var isShowingAd: Boolean = false
        private const val LOG_TAG = "AppOpenManager"
    }

    /**
     * Activities started before construction are not tracked until their next start or resume.
     */
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * ON_START from ProcessLifecycleOwner marks the app coming to the foreground. With a tracked
     * activity and the splash flag false, it tries to show an ad; otherwise it only preloads one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (!isShowingAd) {
            if (currentActivity == null || VariableConstants.isSplashScreen) {
                fetchAd()
            } else {
                Log.d("AppOpenManager", "showAdIfAvailable")
                showAdIfAvailable()
            }
        }
        Log.d(LOG_TAG, "onStart")
    }

   /**
    * Depends on a tracked activity to resolve the ad unit id from resources.
    */
   fun fetchAd() {

        // Returns early when an ad is held or a load already runs, so one request is out at a time.
        if (isAdAvailable() || isLoading) {
            return
        }
        isLoading = true
        loadCallback =
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoading = false
                    if (adEventListener != null) {
                        adEventListener!!.onAdLoaded(ad)
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoading = false
                    if (adEventListener != null) {
                        adEventListener!!.onAdClosed()
                        adEventListener = null
                    }
                }
            }



        var adRequest = getAdRequest()
        if(currentActivity != null) {
            AD_UNIT_ID = currentActivity!!.resources.getString(R.string.app_open_id)
            AppOpenAd.load(myApplication, AD_UNIT_ID!!, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback)
        }
        else {
            // Resetting the flag here lets a later call retry once an activity exists.
            isLoading = false
        }

    }

    /**
     * Builds a fresh default request for each load.
     */
    private fun getAdRequest(): AdRequest = AdRequest.Builder().build()


    fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }


    fun showAdIfAvailable() {
        // All three conditions must hold; otherwise it falls back to loading so that an ad is
        // ready next time.
        if (!isShowingAd && isAdAvailable() && !VariableConstants.isSplashScreen) {
            Log.d(LOG_TAG, "Will show ad.")
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    // Clears state and requests the next ad before notifying the listener.
                    override fun onAdDismissedFullScreenContent() {
                        appOpenAd = null
                        isShowingAd = false
                        isLoading = false
                        fetchAd()
                        if (adEventListener != null) {
                            adEventListener!!.onAdClosed()
                            adEventListener = null
                        }
                    }

                    // Leaves appOpenAd as it was, so the same ad is still available to the next
                    // showAdIfAvailable call.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.d(LOG_TAG, "Error display show ad." + adError.message)
                        isShowingAd = false
                        if (adEventListener != null) {
                            adEventListener!!.onAdClosed()
                            adEventListener = null
                        }
                    }

                    // Clearing the ad at display makes isAdAvailable false while it is on screen.
                    override fun onAdShowedFullScreenContent() {
                        appOpenAd = null
                        isShowingAd = true
                    }
                }
            Log.d(LOG_TAG, currentActivity.toString())
            // The callback must be attached before show() so that the SDK reports this display to
            // it.
            appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
            // Without a tracked activity, nothing is shown: the ad stays held and isShowingAd
            // stays false.
            if (appOpenAd != null && currentActivity != null) {
                appOpenAd!!.show(currentActivity!!)
            }

        } else {
            Log.d(LOG_TAG, "Can not show ad.")
            fetchAd()
        }
    }



    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        Log.d("Data", "onActivityCreated: ====> create")
    }

    override fun onActivityStarted(activity: Activity) {
        Log.d("Data", "onActivityCreated: ====> started")
        // The last started or resumed activity becomes the one an ad is shown over.
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d("Data", "onActivityCreated: ====> resume")
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d("Data", "onActivityCreated: ====> pause")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d("Data", "onActivityCreated: ====> stopped")
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        Log.d("Data", "onActivityCreated: ====> save")

    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d("Data", "onActivityCreated: ====> destroy")
        // Clears the reference on any activity's destruction, not only the current one's.
        currentActivity = null
    }

     /**
      * Applies the splash and showing checks before delegating, for callers outside the lifecycle
      * observer.
      */
     fun appInForeground() {
        if (!VariableConstants.isSplashScreen && !isShowingAd) {
            Log.d("AppOpenManager", "showAdIfAvailable1")
            showAdIfAvailable()
        }
    }
     fun appInBackground() {
    }


    /**
     * True only when an active network exists and reports itself connected.
     */
    fun isNetworkAvailable(c: Context): Boolean {
        val activeNetwork =
            (c.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager).activeNetworkInfo
        return activeNetwork?.isConnected == true
    }

    /**
     * Takes the ad unit id from the caller and needs no activity. When offline or already loading
     * it does nothing, and when an ad is held it shows it instead of loading.
     */
    fun fetchAd(appOpenId : String?) {
        if (!isNetworkAvailable(myApplication) || isLoading) return
        if (isAdAvailable() || appOpenAd != null) {
            Log.d("AppOpenManager", "showAdIfAvailable2")
            showAdIfAvailable()
            return
        }
        isLoading = true
        Log.d("AppOpenManager", "onLOadStart")
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                appOpenAd = ad
                isLoading = false
                if (adEventListener != null) {
                    adEventListener!!.onAdLoaded(ad)
                    // Unlike the no-argument fetchAd, this path drops the listener right after a
                    // successful load.
                    adEventListener = null
                }
                Log.d(LOG_TAG, "onAdLoaded: " + ad.adUnitId)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                isLoading = false
                // Clears any held ad on failure, so isAdAvailable reports false afterwards.
                appOpenAd = null
                if (adEventListener != null) {
                    adEventListener!!.onAdClosed()
                    adEventListener = null
                }
                println("AD OPEN LOADED : " + loadAdError.message)
                Log.e(
                    LOG_TAG,
                    "::ERRR" + loadAdError.message + "::" + loadAdError.code
                )
            }
        }
        Log.e("AppOpenManager", "Req")
        val request = getAdRequest()
        AppOpenAd.load(
            myApplication,
            appOpenId!!,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback
        )
    }

}
