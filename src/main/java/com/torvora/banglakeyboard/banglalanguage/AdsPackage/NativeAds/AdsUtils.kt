/*
 * Loads native ads by a Remote Config id and fills a native ad layout that has no media view.
 */
package com.torvora.banglakeyboard.banglalanguage.AdsPackage.NativeAds

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.*
import com.google.android.gms.ads.nativead.*
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torvora.banglakeyboard.banglalanguage.R

object AdsUtils {
    fun loadNativeAd(activity: Activity, enabled: Int, idIndex: Int, callback: (NativeAd) -> Unit) {
        // Any value other than 1 turns the ad off, and the callback never runs.
        if (enabled != 1) return
        // The key is native_id_ plus the index. Index 0 reads native_id_0, the only native default
        // InterstitialMaster sets; other indexes give whatever Remote Config holds.
        AdLoader.Builder(activity, FirebaseRemoteConfig.getInstance().getString("native_id_$idIndex"))
            .forNativeAd { callback(it) }.build().loadAd(AdRequest.Builder().build())
    }

    fun native_ad_without_media(nativeAd: NativeAd, adView: NativeAdView) {
        val fields = mapOf(R.id.ad_headline to nativeAd.headline, R.id.ad_body to nativeAd.body,
            R.id.ad_call_to_action to nativeAd.callToAction)
        for ((id, text) in fields) {
            val view = adView.findViewById<TextView>(id)!!
            view.text = text
            view.visibility = if (text == null) View.GONE else View.VISIBLE
        }
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.nativeAd = nativeAd
    }
}
