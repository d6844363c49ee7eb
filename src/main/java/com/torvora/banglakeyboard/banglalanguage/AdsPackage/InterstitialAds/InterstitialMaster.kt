/*
 * Holds at most one loaded interstitial ad in shared state and plays it before a caller's next
 * step. getAdIDsFromFirebase sets Remote Config defaults for the ad unit ids, starts a fetch and
 * begins a load. show_interstitial hands the ad out once and runs the listener when the ad closes
 * or fails to show, or at once when no ad is ready.
 */
package com.torvora.banglakeyboard.banglalanguage.AdsPackage.InterstitialAds

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.*
import com.google.android.gms.ads.interstitial.*
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

fun interface ActionOnAdClosedListener {
    fun ActionAfterAd()
}

object InterstitialMaster {
    var mInterstitialAd: InterstitialAd? = null
    private var loading = false

    @JvmStatic
    fun getAdIDsFromFirebase(context: Context, activity: Activity) {
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(mapOf(
            "interstitial_id" to "ca-app-pub-3940256099942544/1033173712",
            "native_id_0" to "ca-app-pub-3940256099942544/2247696110"))
        // The fetch is not awaited, so the load just below may still read the defaults.
        config.fetchAndActivate()
        load_interstitial(context, activity)
    }

    fun load_interstitial(context: Context, activity: Activity) {
        // The flag blocks a second request while one is in flight; both callback paths clear it.
        if (mInterstitialAd != null || loading) return
        loading = true
        val adUnitId = FirebaseRemoteConfig.getInstance().getString("interstitial_id")
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                mInterstitialAd = ad
                loading = false
            }
            override fun onAdFailedToLoad(error: LoadAdError) { loading = false }
        })
    }

    @JvmStatic
    fun show_interstitial(activity: Activity, listener: ActionOnAdClosedListener) {
        val ad = mInterstitialAd ?: return listener.ActionAfterAd()
        // Cleared before showing, so the same ad is never shown twice.
        mInterstitialAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = listener.ActionAfterAd()
            override fun onAdFailedToShowFullScreenContent(error: AdError) = listener.ActionAfterAd()
        }
        ad.show(activity)
    }
}
