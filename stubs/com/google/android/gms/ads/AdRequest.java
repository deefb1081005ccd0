// Stand-in for the Google Mobile Ads SDK (no served version has this API), written from this
// app's calls: a request carries nothing here, every ad is a test ad.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
