// Stand-in for the Google Mobile Ads SDK (no served version has this API), written from this
// app's calls: an app-open test ad.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private AppOpenAd(@NonNull String adUnitId) {
        super(adUnitId);
    }

    /** Reports a test ad (or a failed request) to the callback on the main looper. */
    public static void load(@NonNull Context context, @NonNull String adUnitId,
            @NonNull AdRequest request, int orientation, @NonNull AppOpenAdLoadCallback loadCallback) {
        // Ignores context, request and orientation; the SDK uses them.
        deliver(new AppOpenAd(adUnitId), loadCallback);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
