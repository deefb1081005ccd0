// Stand-in for the Google Mobile Ads SDK (no served version has this API), written from this
// app's calls: an interstitial test ad.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    private InterstitialAd(@NonNull String adUnitId) {
        super(adUnitId);
    }

    /** Reports a test ad (or a failed request) to the callback on the main looper. */
    public static void load(@NonNull Context context, @NonNull String adUnitId,
            @NonNull AdRequest request, @NonNull InterstitialAdLoadCallback loadCallback) {
        // Ignores context and request, unlike the SDK.
        deliver(new InterstitialAd(adUnitId), loadCallback);
    }
}
