// Stand-in for the Google Mobile Ads SDK (no served version has this API), written from this
// app's calls. Stub-only base of AppOpenAd and InterstitialAd (the SDK has no such class): loads
// and shows a test ad.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FullScreenAd {
    private static final String TAG = "MobileAdsStandIn";
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    protected FullScreenAd(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Hands the loaded ad to the callback on the main looper; an empty ad unit id fails the
     * request instead.
     */
    protected static <AdT extends FullScreenAd> void deliver(@NonNull AdT ad,
            @NonNull AdLoadCallback<AdT> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad.getAdUnitId().isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Empty ad unit id"));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    @NonNull
    public String getAdUnitId() {
        return adUnitId;
    }

    @Nullable
    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /**
     * Nothing is drawn: the ad reports itself shown, then dismissed, on the main looper. An ad
     * shows once; showing it again reports a failure instead.
     */
    public void show(@NonNull Activity activity) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        Handler handler = new Handler(Looper.getMainLooper());
        if (shown) {
            if (callback != null) {
                handler.post(() -> callback.onAdFailedToShowFullScreenContent(
                        new AdError(0, "The ad has already been shown")));
            }
            return;
        }
        shown = true;
        Log.i(TAG, "show " + getClass().getSimpleName() + " " + adUnitId + " over "
                + activity.getClass().getSimpleName());
        if (callback != null) {
            handler.post(() -> {
                callback.onAdShowedFullScreenContent();
                handler.post(callback::onAdDismissedFullScreenContent);
            });
        }
    }
}
