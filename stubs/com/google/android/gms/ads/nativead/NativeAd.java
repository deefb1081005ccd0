// Stand-in for the Google Mobile Ads SDK (no served version has this API), written from this
// app's calls: a test native ad with a headline, body, advertiser, icon and call to action.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String advertiser;
    private final String callToAction;
    private final Image icon;

    /**
     * Fixed values, never null; SDK ads may lack any of these assets.
     */
    public NativeAd(@NonNull String adUnitId) {
        headline = "Test Ad";
        body = "Stand-in native ad for " + adUnitId;
        advertiser = "Test Advertiser";
        callToAction = "Open";
        icon = new Image(new ColorDrawable(Color.rgb(0x1E, 0x88, 0xE5)));
    }

    @Nullable
    public String getHeadline() {
        return headline;
    }

    @Nullable
    public String getBody() {
        return body;
    }

    @Nullable
    public String getAdvertiser() {
        return advertiser;
    }

    @Nullable
    public String getCallToAction() {
        return callToAction;
    }

    @Nullable
    public Image getIcon() {
        return icon;
    }

    public static class Image {
        private final Drawable drawable;

        Image(@NonNull Drawable drawable) {
            this.drawable = drawable;
        }

        @Nullable
        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }
}
