// Stand-in for the Mobile Ads SDK's interstitial: a load delivers one; showing it closes it at once.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.*

class InterstitialAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    fun show(activity: Activity) = fullScreenContentCallback?.onAdDismissedFullScreenContent()

    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            callback.onAdLoaded(InterstitialAd())
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
