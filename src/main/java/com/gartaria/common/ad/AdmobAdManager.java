package com.gartaria.common.ad;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvinor.vehicleinfo.rtoexam.ad.AdEventListener;
import com.gartaria.R;
import com.gartaria.common.VariableConstants;
import com.gartaria.databinding.LayoutBigNativeAdMobBinding;
import com.gartaria.databinding.LayoutSmallNativeAdMobBinding;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Process-wide holder of the interstitial and native ads: the splash preloads them, the other
 * screens show them. The flags are read from polling threads, so they are volatile.
 */
public class AdmobAdManager {

    private static final String TAG = "AdmobAdManager";
    private static AdmobAdManager instance;

    /**
     * The last native ad loaded, kept so a later screen can show it without a new request.
     */
    public NativeAd mNativeAd;

    private InterstitialAd interstitialAd;
    private volatile boolean isAdLoad;
    private volatile boolean isAdLoadProcessing;
    private volatile boolean isNativeAdLoad;
    private volatile boolean isNativeAdLoadFailed;
    private ProgressDialog progressDialog;

    public interface OnAdClosedListener {
        void onAdClosed(boolean isShowAD);
    }

    private AdmobAdManager() {
    }

    public static synchronized AdmobAdManager getInstance() {
        if (instance == null) {
            instance = new AdmobAdManager();
        }
        return instance;
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * True while an interstitial is loaded and not yet shown.
     */
    public boolean isAdLoad() {
        return isAdLoad;
    }

    public boolean isAdLoadProcessing() {
        return isAdLoadProcessing;
    }

    public boolean isNativeAdLoad() {
        return isNativeAdLoad;
    }

    public boolean isNativeAdLoadFailed() {
        return isNativeAdLoadFailed;
    }

    /**
     * Preloads an interstitial; nothing is asked for while one is held or loading, or offline.
     */
    public void loadInterstitialAd(Activity activity, String adUnitId) {
        if (isAdLoad || isAdLoadProcessing || !isNetworkAvailable(activity)) {
            return;
        }
        isAdLoadProcessing = true;
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        isAdLoad = true;
                        isAdLoadProcessing = false;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e(TAG, "interstitial: " + loadAdError.getMessage());
                        interstitialAd = null;
                        isAdLoadProcessing = false;
                    }
                });
    }

    /**
     * Shows the preloaded interstitial and tells the listener once it is closed (true) or could
     * not show (false); with none loaded the listener hears false at once. The position names the
     * calling screen and does not change the ad.
     */
    public void loadInterstitialAd(Activity activity, String adUnitId, int position,
                                   OnAdClosedListener listener) {
        InterstitialAd ad = interstitialAd;
        if (!isAdLoad || ad == null) {
            listener.onAdClosed(false);
            return;
        }
        // The ad is single use, so it is let go before it shows.
        interstitialAd = null;
        isAdLoad = false;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                VariableConstants.Companion.setInterShown(true);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onAdClosed(true);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                Log.e(TAG, "interstitial show: " + adError.getMessage());
                listener.onAdClosed(false);
            }
        });
        ad.show(activity);
    }

    /**
     * Loads a native ad, keeps it in mNativeAd and hands it to the listener; offline the load
     * fails at once with no request.
     */
    public void loadNativeAd(Activity activity, String adUnitId, AdEventListener listener) {
        isNativeAdLoad = false;
        isNativeAdLoadFailed = false;
        if (!isNetworkAvailable(activity)) {
            isNativeAdLoadFailed = true;
            listener.onLoadError("No network");
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(nativeAd -> {
                    mNativeAd = nativeAd;
                    isNativeAdLoad = true;
                    listener.onAdLoaded(nativeAd);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        isNativeAdLoadFailed = true;
                        listener.onLoadError(loadAdError.getMessage());
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void showProgress(Activity activity) {
        dismissProgress(activity);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.ads_loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dismissProgress(Activity activity) {
        // A destroyed activity has taken the dialog's window with it.
        if (progressDialog != null && progressDialog.isShowing() && !activity.isDestroyed()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Shows the ad in the large layout, in place of whatever the frame held; isShowMedia hides
     * the media area when false.
     */
    public void populateUnifiedNativeAdView(Activity activity, FrameLayout frameLayout,
                                            NativeAd nativeAd, boolean isShowMedia) {
        LayoutBigNativeAdMobBinding binding =
                LayoutBigNativeAdMobBinding.inflate(activity.getLayoutInflater(), frameLayout, false);
        NativeAdView adView = binding.adView;
        adView.setHeadlineView(setText(binding.adTitle, nativeAd.getHeadline()));
        adView.setBodyView(setText(binding.adDescription, nativeAd.getBody()));
        setText(binding.adAdvertiser, nativeAd.getAdvertiser());
        adView.setIconView(setIcon(binding.adIcon, nativeAd.getIcon()));
        adView.setCallToActionView(setText(binding.callToAction, nativeAd.getCallToAction()));
        if (isShowMedia) {
            adView.setMediaView(binding.mediaView);
        } else {
            binding.mediaView.setVisibility(View.GONE);
        }
        adView.setNativeAd(nativeAd);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    /**
     * Shows the ad in the small layout used on the home screens, in place of whatever the frame
     * held.
     */
    public void populateUnifiedHomeNativeAdView(Activity activity, FrameLayout frameLayout,
                                                NativeAd nativeAd) {
        LayoutSmallNativeAdMobBinding binding =
                LayoutSmallNativeAdMobBinding.inflate(activity.getLayoutInflater(), frameLayout, false);
        NativeAdView adView = binding.adView;
        adView.setHeadlineView(setText(binding.adHeadline, nativeAd.getHeadline()));
        adView.setBodyView(setText(binding.adBody, nativeAd.getBody()));
        setText(binding.adAdvertiser, nativeAd.getAdvertiser());
        adView.setIconView(setIcon(binding.adAppIcon, nativeAd.getIcon()));
        adView.setCallToActionView(setText(binding.adCallToAction, nativeAd.getCallToAction()));
        adView.setMediaView(binding.adMedia);
        adView.setNativeAd(nativeAd);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    /**
     * Puts the asset in the view, or hides the view when the ad has none.
     */
    private static TextView setText(TextView view, String text) {
        if (text == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
        return view;
    }

    private static ImageView setIcon(ImageView view, NativeAd.Image icon) {
        if (icon == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setImageDrawable(icon.getDrawable());
        }
        return view;
    }
}
