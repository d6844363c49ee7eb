// Stand-in for the Mobile Ads SDK's native ad and its plain views.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAd(val headline: String?, val body: String?, val callToAction: String?, val icon: Image?) {
    class Image(val drawable: Drawable)
}

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var mediaView: MediaView? = null
    var callToActionView: View? = null
    /**
     * This stub only stores the ad, unlike the SDK's NativeAdView, which registers the ad with the
     * view.
     */
    var nativeAd: NativeAd? = null
}
