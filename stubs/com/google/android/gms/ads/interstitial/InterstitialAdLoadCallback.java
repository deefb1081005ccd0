// Stand-in for the Google Mobile Ads SDK (no served version has this API), written from this
// app's calls: the result of loading an interstitial.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
