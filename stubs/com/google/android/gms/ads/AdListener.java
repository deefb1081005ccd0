// Stand-in for the Google Mobile Ads SDK (no served version has this API), written from this
// app's calls: hears a native ad load fail.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdListener {
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
