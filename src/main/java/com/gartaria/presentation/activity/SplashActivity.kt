/*
 * Runs the launch screen and decides between a first-run consent flow and a direct move on for a
 * returning user, based on the stored PREF_PRIVACY_ACCEPTED flag. A returning user is moved on
 * after a 3000 ms delay through launchNextScreenWithAdLoad. A first-run user sees policy text with
 * two links and must tick a checkbox and tap start; this stores the flag and opens a Bravovia
 * consent dialog whose buttons go straight to callNext. launchNextScreenWithAdLoad may wait on a
 * worker thread for the native ad, bounded by a flag the main thread sets after 3000 ms. callNext
 * always finishes this screen and opens either the dashboard or the language picker.
 */
package com.gartaria.presentation.activity

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.gartaria.Application
import com.gartaria.R
import com.gartaria.common.EXTRA_IS_SHOW_AD
import com.gartaria.common.PREF_PRIVACY_ACCEPTED
import com.gartaria.common.VariableConstants
import com.gartaria.common.ad.AdmobAdManager
import com.gartaria.common.extension.hide
import com.gartaria.common.extension.isLanguageSet
import com.gartaria.common.extension.showToast
import com.gartaria.common.extension.visible
import com.gartaria.common.utils.getAppPreference
import com.gartaria.databinding.ActivitySplashBinding
import com.gartaria.presentation.language.activity.LanguageActivity
import com.dalvinor.vehicleinfo.rtoexam.ad.AdEventListener

import io.bravovia.Bravovia

/**
 * As an AdEventListener it sends both a load error and a closed ad into
 * launchNextScreenWithAdLoad, so either outcome still leaves the splash.
 */
class SplashActivity : BaseActivity(), AdEventListener {
    lateinit var binding: ActivitySplashBinding
    lateinit var admobAdManager: AdmobAdManager
    @Volatile
    private var isAdLoadTimeLimitExceeded = false // Track potential timeout.
    private var minTimeExceeded: Boolean = false
    /**
     * Runs the returning user's move on, and is emptied when the splash is destroyed first.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set by loadAds; launchNextScreenWithAdLoad checks it so ads are not requested a second time.
     */
    private var isAdLoadingStarted = false
    lateinit var countDownTimer: CountDownTimer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        VariableConstants.isInterShown = false
        VariableConstants.isSplashScreen = true
        // loadAds on the next line uses this field, so it must be assigned first; the !! throws at
        // once if getInstance returns null.
        admobAdManager = AdmobAdManager.getInstance()!!
        loadAds()
        // Only a stored true skips the consent UI; a missing key reads as false, so first launches
        // always show the policy layout and wait for the start button.
        if (getAppPreference().getBoolean(PREF_PRIVACY_ACCEPTED,false)){
            binding.bottomLayout.hide()
            binding.progressbarLayout.visible()
            handler.postDelayed({
                launchNextScreenWithAdLoad()
            } ,3000)
        }else{
            binding.bottomLayout.visible()
            binding.bottomLayout.hide()
            policyInit()
        }
        Handler(Looper.getMainLooper()).postDelayed({
            isAdLoadTimeLimitExceeded = true
        },3000)
        setListeners()
    }

    private fun showAppOpenAd() {
        if (admobAdManager.isNetworkAvailable(this)) {

            if (!Application.appOpenManager!!.isAdAvailable()) {
                if (Application.appOpenManager!!.isLoading) {
                    Application.appOpenManager!!.adEventListener = this
                    Thread {
                        while (true) {
                            if (Application.appOpenManager!!.isLoading) {
                                break
                            } else {
                                Log.e("------>", "adLoading")
                            }
                        }
                        runOnUiThread {
                            VariableConstants.isSplashScreen = false
                            Application.appOpenManager!!.showAdIfAvailable()
                            countDownTimer.cancel()
                        }
                    }.start()
                    setCountDownTimer()
                    return
                }
            }
            if (Application.appOpenManager!!.isAdAvailable()) {
                Application.appOpenManager!!.adEventListener = this
                Application.appOpenManager!!.showAdIfAvailable()
            } else {
                Application.appOpenManager!!.fetchAd()
                Application.appOpenManager!!.adEventListener = this
            }

        }
        setCountDownTimer()


    }

    private fun setCountDownTimer() {
        var progress = 0
        countDownTimer = object : CountDownTimer(3000, 10) {
            override fun onTick(millisUntilFinished: Long) {
                progress++
                binding.progressbar.progress = progress
            }

            override fun onFinish() {
                countDownTimer.cancel()
                Thread.interrupted()
                VariableConstants.isSplashScreen = true
                if (Application.appOpenManager!!.isAdAvailable() && admobAdManager.isNetworkAvailable(this@SplashActivity)) {

                    VariableConstants.isSplashScreen = false
                    Application.appOpenManager!!.showAdIfAvailable()
                } else {
                    Application.appOpenManager!!.adEventListener = null
                    launchNextScreenWithAdLoad()

                }
            }
        }.start()

    }

    /**
     * Without the tick the user only gets a toast and nothing is saved. commit writes the
     * preference before returning, so the flag is stored before the dialog opens.
     */
    private fun setListeners() {
        binding.startButton.setOnClickListener {
            if (binding.policyCheck.isChecked){
                getAppPreference().edit().apply {
                    putBoolean(PREF_PRIVACY_ACCEPTED,true)
                    commit()
                }
                showDialog()
            }else{
                showToast(getString(R.string.click_checkbox_toast))
            }
        }
    }

    /**
     * Builds one string from five parts and makes parts two and four clickable, with each span's
     * offsets summed from the lengths of the parts before it. For example, with part lengths 10,
     * 14, 5 and 5, the privacy span covers [10, 24) and the terms span covers [29, 34). The
     * joining spaces sit in parts one, three and five, so they fall outside both spans.
     */
    private fun policyInit() {
        binding.bottomLayout.visible()
        val text1 = getString(R.string.bottom_text1) + " "
        val text2 = getString(R.string.bottom_text2) + ""
        val text3 = " " + getString(R.string.bottom_text3) + " "
        val text4 = getString(R.string.bottom_text4) + ""
        val text5 = " " + getString(R.string.bottom_text5)
        val spannableString = SpannableString(text1 + text2 + text3 + text4 + text5)

        // Clickable Part 1: Privacy Policy
        val privacyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = resources.getString(R.string.privacy_policy_link)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // Setting intent to launch Chrome directly
                intent.setPackage("com.android.chrome")

                try {
                    // Try launching the URL in Chrome
                    startActivity(intent)

                } catch (e: ActivityNotFoundException) {
                    // If Chrome is not available, open the URL in the default browser
                    intent.setPackage(null) // Remove specific package (Chrome) to open in any available browser
                    startActivity(intent)
                }
            }
        }

                // Clickable Part 2: Terms and Conditions
        val termsClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url2 = resources.getString(R.string.terms_and_condition)

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url2))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // Setting intent to launch Chrome directly
                intent.setPackage("com.android.chrome")

                try {
                    // Try launching in Chrome
                    startActivity(intent)

                } catch (e: ActivityNotFoundException) {
                    // If Chrome isn't available, use default browser
                    intent.setPackage(null) // Remove specific package to allow fallback
                    startActivity(intent)
                }
            }
        }

        // Apply clickable spans
        spannableString.setSpan(
            privacyClickableSpan,
            text1.length,
            text1.length + text2.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            termsClickableSpan,
            text1.length + text2.length + text3.length,
            text1.length + text2.length + text3.length + text4.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

// Set the text and enable clicking
        binding.txtPrivacy.text = spannableString
        binding.txtPrivacy.setLinkTextColor(getColor(R.color.app_color))
        // Without LinkMovementMethod the spans are drawn but taps on them never reach
        // ClickableSpan.onClick.
        binding.txtPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The native ad listener does nothing with its callbacks. Instead, launchNextScreenWithAdLoad
     * polls isNativeAdLoad and isNativeAdLoadFailed on the manager.
     */
    private fun loadAds() {
        isAdLoadingStarted = true
        admobAdManager.loadInterstitialAd(this, getString(R.string.interstitial_id))
        admobAdManager.loadNativeAd(
            this,
            getString(R.string.native_id),
            object : AdEventListener {
                override fun onAdLoaded(adObject: Any) {
                }

                override fun onAdClosed() {

                }

                override fun onLoadError(error: String) {

                }
            })
    }


    /**
     * When no language is set, a worker thread polls in a tight loop until the native ad has
     * loaded, has failed, or the 3000 ms flag is set. It then returns to the main thread for
     * callNext. When a language is set, callNext runs at once with no wait. Both paths pass
     * shouldShowAd as true.
     */
    internal fun launchNextScreenWithAdLoad() {
        binding.bottomLayout.hide()
        if (!isLanguageSet()) {
            if (!isAdLoadingStarted)
                loadAds()
            Thread {
                while (true) {
                    when {
                        admobAdManager.isNativeAdLoadFailed() -> break
                        admobAdManager.isNativeAdLoad() -> break
                        isAdLoadTimeLimitExceeded -> break
                        else -> {
                            Log.d("check ad loading", "false" + isAdLoadTimeLimitExceeded)
                        }
                    }
                }
                runOnUiThread {
                    callNext(shouldShowAd = true)
                }
            }.start()
        } else
            callNext(shouldShowAd = true)

    }

    /**
     * With a language set, this opens DashboardActivity and passes shouldShowAd as
     * EXTRA_IS_SHOW_AD; otherwise it opens LanguageActivity without that extra, so the argument
     * has no effect there. finish ends the splash in both cases, so Back does not return to it.
     */
    private fun callNext(shouldShowAd: Boolean) {
        Log.d("AdmobAdManager", "isAdLoadTimeLimitExceeded $isAdLoadTimeLimitExceeded")
        if (isLanguageSet()) {
            Log.e("splash----", isLanguageSet().toString())
            Log.e("splash", "dashbord")
            Intent(this, DashboardActivity::class.java).apply {
                putExtra(EXTRA_IS_SHOW_AD, shouldShowAd)
                startActivity(this)
                finish()
            }
        } else {
            Log.e("splash", "LanguageActivity")
            intent = Intent(this, LanguageActivity::class.java)
            startActivity(intent)
            finish()
        }
    }


    /**
     * Any load error moves on instead of leaving the user on the splash.
     */
    override fun onLoadError(errorCode: String) {
        launchNextScreenWithAdLoad()
    }

    override fun onAdClosed() {
        launchNextScreenWithAdLoad()
    }

    override fun onAdLoaded(adObject: Any) {

    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    /**
     * The dialog cannot be cancelled, so the user must answer with OK or No, and both answers lead
     * to callNext(true). OK dismisses the dialog before navigating, while No navigates first and
     * dismisses after.
     */
    fun showDialog(){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_bravovia)
        val window = dialog.window!!
        // A transparent window, so only the layout's own background is visible.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val tvText = dialog.findViewById<TextView>(R.id.tvText)
        setPrivacyText(tvText)

        dialog.findViewById<CardView>(R.id.btnOk).setOnClickListener {
            // Consent is recorded before Bravovia.start or stop, so the SDK acts on the choice
            // just made.
            Bravovia.Consent.set(this,true)
            Bravovia.start(this)
            dialog.dismiss()
            callNext(true)
        }
        // Declining still goes to the next screen with shouldShowAd true; only the consent value
        // and the SDK's start or stop differ from OK.
        dialog.findViewById<TextView>(R.id.tvNo).setOnClickListener {
            Bravovia.Consent.set(this,false)
            Bravovia.stop(this)
            callNext(true)
            dialog.dismiss()
        }
        dialog.show()
        // Applied after show() so the dialog window keeps full width.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Unlike policyInit, the joining space belongs to text4 and so lies inside the span. With
     * text1 of length 40 and text4 of length 9, the link covers [40, 49) and starts at that space.
     */
    private fun setPrivacyText(tvText: TextView) {
        val text1 = getString(R.string.we_take_the_security)
        val text4 = " " + getString(R.string.bravovia)
        val spannableString = SpannableString(text1 + text4)
        val termsClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url2 = resources.getString(R.string.bravovia_privercy)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url2))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setPackage("com.android.chrome")
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    intent.setPackage(null)
                    startActivity(intent)
                }
            }
        }
        spannableString.setSpan(
            termsClickableSpan,
            text1.length,
            text1.length + text4.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvText.text = spannableString
        tvText.setLinkTextColor(getColor(R.color.app_color))
        tvText.movementMethod = LinkMovementMethod.getInstance()
    }
}
