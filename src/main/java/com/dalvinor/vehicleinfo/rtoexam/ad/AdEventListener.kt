package com.dalvinor.vehicleinfo.rtoexam.ad

/**
 * onLoadError gets a message string rather than an error object.
 */
interface AdEventListener {
    fun onAdLoaded(ad: Any?)
    fun onAdClosed()
    fun onLoadError(error: String)
}
