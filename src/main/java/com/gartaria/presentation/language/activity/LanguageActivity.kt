/*
 * Lets the user pick the app language from a fixed list of five, then either opens the dashboard
 * or returns to the screen that launched it. onCreate applies the stored language, ticks the entry
 * matching the saved code (English when nothing matches), moves one entry to the top and hands the
 * list to LanguageAdapter. The done button saves the adapter's choice and calls gotoFinalActivity,
 * whose route depends on the EXTRA_IS_FROM_SETTINGS flag read in onCreate. Alongside this,
 * loadNative shows a cached or newly requested native ad and hides the shimmer placeholder in each
 * case it handles.
 */
package com.gartaria.presentation.language.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartaria.R
import com.gartaria.common.EXTRA_IS_FROM_SETTINGS
import com.gartaria.common.EXTRA_IS_SHOW_AD
import com.gartaria.common.ad.AdmobAdManager
import com.gartaria.common.extension.getLanguageCode
import com.gartaria.common.extension.setLanguage
import com.gartaria.common.extension.updateLanguage
import com.gartaria.common.extension.hide
import com.gartaria.common.extension.visible
import com.gartaria.databinding.ActivityLangugageBinding
import com.gartaria.presentation.activity.DashboardActivity
import com.gartaria.presentation.language.adapter.LanguageAdapter
import com.gartaria.presentation.language.model.Language
import com.dalvinor.vehicleinfo.rtoexam.ad.AdEventListener
import java.util.Locale

class LanguageActivity : AppCompatActivity() {

    /**
     * Enabled from creation and only finishes the activity; the back icon calls it directly so
     * both ways out behave the same.
     */
    lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * Set from the intent extra; gotoFinalActivity uses it to choose between returning a result
     * and launching the dashboard.
     */
    private var isFromSetting: Boolean = false
    private lateinit var binding: ActivityLangugageBinding
    /**
     * Code on entry, compared in gotoFinalActivity with getLanguageCode() after saving to detect a
     * change; when nothing was saved it holds the resources locale language instead.
     */
    private var languageCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateLanguage()
        binding = ActivityLangugageBinding.inflate(layoutInflater)
        setContentView(binding.root)


        loadNative()
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        if (intent != null && intent.getBooleanExtra(EXTRA_IS_FROM_SETTINGS, false)) {
            isFromSetting = true
            binding.ivBack.setOnClickListener {
                backPressedCallback.handleOnBackPressed()
            }
            binding.ivBack.visible()
        } else {
            binding.ivBack.hide()
        }

        languageCode = getLanguageCode()

        // The device language decides which entry is moved to the top, not which entry is ticked.
        val languageCodePhone = Locale.getDefault().language
        // With no saved code, the current resources locale is used; if reading it throws, the
        // error is only printed and the code stays blank.
        if (languageCode.trim().isEmpty()) {
            try {
                languageCode = resources.configuration.locale.language
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val languages = ArrayList<Language>()
        languages.add(Language("English", "en", R.drawable.english))
        languages.add(Language("Portuguese", "pt", R.drawable.portugal))
        languages.add(Language("French", "fr", R.drawable.france))
        languages.add(Language("Spanish", "es", R.drawable.spanish))
        languages.add(Language("Hindi", "hi", R.drawable.india))


        var selectedLanguage: Language? = null


        var isExist = false

        // Each entry is ticked only if its code equals languageCode, while selectedLanguage tracks
        // the entry matching the phone language, so they can differ: saved "fr" and phone "hi"
        // tick French but put Hindi first. A blank code skips the loop, leaving isExist false.
        if (languageCode.trim().isNotEmpty()) {
            for (index in languages.indices) {
                if (languageCode == languages[index].languageCode) {
                    languages[index].isSelected = true
                    isExist = true
                } else {
                    languages[index].isSelected = false
                }
                if (languageCodePhone.trim()
                        .isNotEmpty() && languageCodePhone == languages[index].languageCode
                ) {
                    selectedLanguage = languages[index]
                }
            }
        }
        // Fall back to English when the saved language is not in the list
        if (!isExist) {
            // English is ticked and also replaces any phone-language match as the entry shown
            // first.
            for (index in languages.indices) {
                if (languages[index].languageCode == "en") {
                    languages[index].isSelected = true
                    selectedLanguage = languages[index]
                    break
                }
            }
        }


        // Show the selected language first
        if (selectedLanguage != null) {
            // Removing the same instance before inserting it at index 0 keeps the list at five
            // entries with no duplicate.
            languages.remove(selectedLanguage)
            languages.add(0, selectedLanguage)
        }

        binding.recyclerViewForLanguages.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val languageAdapter = LanguageAdapter(this, languages)
        binding.recyclerViewForLanguages.adapter = languageAdapter

        binding.ivDone.setOnClickListener {
            // A null selection stores an empty code, which the next onCreate treats as nothing
            // saved and replaces with the resources locale.
            val selectedItem = languageAdapter.getSelectedItems()
            if (selectedItem != null) {
                setLanguage(selectedItem.languageCode)
            } else {
                setLanguage("")
            }
            updateLanguage()
            gotoFinalActivity()
        }
    }

    private fun gotoFinalActivity() {
        if (!isFromSetting) {
            launchNextScreen()
        } else {
            // The "languageChanged" extra is set only when the stored code differs from the entry
            // value; otherwise the activity finishes without calling setResult, so the caller gets
            // RESULT_CANCELED.
            if (getLanguageCode() != languageCode) {
                val intent = Intent()
                intent.putExtra("languageChanged", true)
                setResult(RESULT_OK, intent)
            }
            finish()
        }
    }

    private fun launchNextScreen() {
        val intent = Intent(this, DashboardActivity::class.java)
        // The dashboard is told to show an ad, and finishing here keeps this screen off the back
        // stack.
        intent.putExtra(EXTRA_IS_SHOW_AD, true)
        startActivity(intent)
        finish()
    }


    private fun loadNative() {
        // The non-null assertion throws if the manager instance is null.
        val objAdmobAdManager = AdmobAdManager.getInstance()!!
        if (objAdmobAdManager.isNetworkAvailable(this)) {
            // A native ad already held by the manager is shown at once without a new request.
            if (objAdmobAdManager.mNativeAd != null) {
                binding.shimmerLay.shimmerLay.stopShimmer()
                binding.shimmerLay.shimmerLay.hide()
                binding.adsView.visible()

                objAdmobAdManager.populateUnifiedNativeAdView(
                    this,
                    binding.adsView,
                    objAdmobAdManager.mNativeAd!!, true
                )

            } else {
                objAdmobAdManager.loadNativeAd(this,
                    getString(R.string.native_id), object : AdEventListener {
                        override fun onAdClosed() {
                            binding.adsView.visibility = View.GONE
                            binding.shimmerLay.shimmerLay.stopShimmer()
                            binding.shimmerLay.shimmerLay.hide()

                        }

                        override fun onLoadError(errorCode: String) {
                            binding.adsView.visibility = View.GONE
                            binding.shimmerLay.shimmerLay.stopShimmer()
                            binding.shimmerLay.shimmerLay.hide()

                        }

                        // The view is filled from the manager's mNativeAd; openedAds is used only
                        // to choose between showing and hiding the ad view.
                        override fun onAdLoaded(openedAds: Any?) {
                            binding.adsView.visibility = View.VISIBLE
                            binding.shimmerLay.shimmerLay.stopShimmer()
                            binding.shimmerLay.shimmerLay.hide()

                            if (openedAds != null) {
                                objAdmobAdManager.populateUnifiedNativeAdView(
                                    this@LanguageActivity,
                                    binding.adsView,
                                    objAdmobAdManager.mNativeAd!!, true
                                )
                            } else {
                                binding.adsView.visibility = View.GONE
                            }
                        }
                    })

            }
        } else {
            // Offline, only the shimmer is stopped and hidden; the ad view keeps the visibility
            // set in the layout.
            binding.shimmerLay.shimmerLay.stopShimmer()
            binding.shimmerLay.shimmerLay.hide()
        }
    }
}
