// Stand-in for the Google Mobile Ads SDK (an ad service). A native load delivers a plain test ad.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdRequest {
    class Builder { fun build() = AdRequest() }
}

open class AdError
class LoadAdError : AdError()

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
}

class AdLoader(private val listener: (NativeAd) -> Unit) {
    fun loadAd(request: AdRequest) = listener(NativeAd("Test ad", "This is a test ad", "Test ad", null))

    class Builder(context: Context, adUnitId: String) {
        private lateinit var listener: (NativeAd) -> Unit
        fun forNativeAd(listener: (NativeAd) -> Unit) = apply { this.listener = listener }
        fun build() = AdLoader(listener)
    }
}
