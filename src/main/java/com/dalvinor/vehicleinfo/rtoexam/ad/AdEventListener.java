/*
 * Callbacks for an ad's load result, its closing, or a load error message.
 */
package com.dalvinor.vehicleinfo.rtoexam.ad;

public interface AdEventListener {
    void onAdLoaded(Object ad);
    void onAdClosed();
    void onLoadError(String error);
}
