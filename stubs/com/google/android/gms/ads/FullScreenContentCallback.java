// Stand-in for the Google Mobile Ads SDK (no served version has this API), written from this
// app's calls: what happens to a full-screen ad once show() is called.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Lacks onAdClicked and onAdImpression.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
    }
}
