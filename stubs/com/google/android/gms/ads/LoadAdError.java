// Stand-in for the Google Mobile Ads SDK (no served version has this API), written from this
// app's calls: the error a failed load reports.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class LoadAdError extends AdError {
    public LoadAdError(int code, @NonNull String message) {
        super(code, message);
    }
}
