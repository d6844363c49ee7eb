/*
 * Serves as the app's home screen. On creation it loads an interstitial and two native ads and
 * wires four buttons: three show the interstitial before opening a screen, and the disable button
 * opens the system input method settings. It also sends the user to a permission screen when
 * RECORD_AUDIO is missing and writes default preferences until the user has changed settings. Each
 * onResume checks the system's enabled and default input methods and replaces this screen with an
 * enable or switch screen when this package is not enabled or not selected. Back shows an exit
 * dialog that uses the preloaded back-press native ad once it has arrived.
 */
package com.torvora.banglakeyboard.banglalanguage.viewss.activities_u

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.torvora.banglakeyboard.banglalanguage.AdsPackage.InterstitialAds.InterstitialMaster
import com.torvora.banglakeyboard.banglalanguage.AdsPackage.NativeAds.AdsUtils
import com.torvora.banglakeyboard.banglalanguage.CustomDialog
import com.torvora.banglakeyboard.banglalanguage.Datas.IS_USER_CHANGE_SETTING
import com.torvora.banglakeyboard.banglalanguage.EnableActivityNew
import com.torvora.banglakeyboard.banglalanguage.R
import com.torvora.banglakeyboard.banglalanguage.SwitchActivityNew
import com.torvora.banglakeyboard.banglalanguage.Testing
import com.torvora.banglakeyboard.banglalanguage.Utilss.PermissionUtils
import com.torvora.keyboard.arabickeypad.view.activity.SettingsActivity
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.notifications.firebase.utils.TinyDB

class MainActivityNew : AppCompatActivity() {
    private var enable = false
    /**
     * Set to true only when the last onResume found this package both enabled and the default
     * input method, and set to false when it was not enabled.
     */
    var set = false
    /**
     * Filled asynchronously by loadBackPressNativeAd and stays null until that callback runs, in
     * which case the exit dialog is shown without ad content.
     */
    var backPressNativeAd: NativeAd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_new)
        InterstitialMaster.load_interstitial(this, this)
        loadBackPressNativeAd()

        // The callback inflates a fresh ad view and clears the container first, so a later
        // callback replaces the ad rather than stacking a second one.
        AdsUtils.loadNativeAd(this, 1, 0) {
            val native_container: CardView = findViewById(R.id.native_container)
            val adLayout = layoutInflater.inflate(
                R.layout.admob_banner_native, null
            ) as NativeAdView
            AdsUtils.native_ad_without_media(it, adLayout)
            native_container.removeAllViews()
            native_container.addView(adLayout)
        }
        findViewById<View>(R.id.iv_btn_themes).setOnClickListener {
            InterstitialMaster.show_interstitial(this) {
                startActivity(Intent(this, ThemesActivity::class.java))
            }
        }
        findViewById<View>(R.id.iv_btn_test_keyboard).setOnClickListener {
            InterstitialMaster.show_interstitial(this) {
                startActivity(Intent(this, Testing::class.java))
            }
        }
        findViewById<View>(R.id.iv_btn_disable).setOnClickListener {
            val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
            // NEW_TASK starts the system settings screen in its own task rather than on top of
            // this activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        findViewById<View>(R.id.iv_btn_settings).setOnClickListener {
            InterstitialMaster.show_interstitial(this) {
                startActivity(Intent(this, SettingsActivity::class.java))
            }
        }

        // Runs on every creation, and the permission screen is started on top of this one, which
        // stays underneath it.
        if (!PermissionUtils.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            startActivity(Intent(this, PermissonActivity::class.java))
        }
        // Defaults are rewritten on each creation for as long as IS_USER_CHANGE_SETTING is false,
        // turning key preview and prediction on.
        if (!TinyDB.getInstance(this).getBoolean(IS_USER_CHANGE_SETTING)) {
            setDefaultSettings()
        }
    }

    private fun setDefaultSettings() {
        TinyDB.getInstance(this).putBoolean("prefKeyPreview", true)
        TinyDB.getInstance(this).putBoolean("prefPrediction", true)
    }


    private fun loadBackPressNativeAd() {
        AdsUtils.loadNativeAd(this, 1, 0) {
            backPressNativeAd = it

        }
    }

    override fun onBackPressed() {
        try {
            // A new dialog layout is inflated on every back press, so the click handlers and ad
            // binding always apply to a fresh view.
            val adLayout = layoutInflater.inflate(R.layout.exit_dialog_box, null)
            if (adLayout.parent != null) {
                (adLayout.parent as ViewGroup).removeView(adLayout)
            }
            val nativeExitAdView = adLayout.findViewById<NativeAdView>(R.id.exitNativeAdView)
            // If the ad has not loaded yet, the ad view inside the dialog keeps whatever its
            // layout defines.
            if (backPressNativeAd != null) {
                inflateExitNativeAd(backPressNativeAd!!, nativeExitAdView)
            }
            adLayout.findViewById<View>(R.id.btnCancel).setOnClickListener {
                CustomDialog.getInstance(this)?.dismissDialog()
            }
            adLayout.findViewById<View>(R.id.btnExit).setOnClickListener {
                CustomDialog.getInstance(this)?.dismissDialog()
                // The app closes 10 ms after the dialog is dismissed, and finishAffinity finishes
                // this activity together with those below it that share its affinity.
                Handler(Looper.getMainLooper()).postDelayed({
                    finishAffinity()
                }, 10)
            }
            CustomDialog.getInstance(this)?.setContentView(adLayout, true)?.showDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    @SuppressLint("MissingPermission")
    private fun inflateExitNativeAd(
        nativeAd: NativeAd,
        nativeExitAdView: NativeAdView?
    ) {
        if (nativeExitAdView != null) {
            nativeExitAdView.findViewById<TextView>(R.id.tvAdTitleED).text = nativeAd.headline
            nativeExitAdView.mediaView = nativeExitAdView.findViewById(R.id.fb_ad_media_ed)
            // When the ad SDK adds a MediaView or ImageView child to the media container, this
            // listener forces that child to be visible.
            nativeExitAdView.mediaView!!.setOnHierarchyChangeListener(object :
                ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View?, child: View?) {
                    if (child is MediaView || child is ImageView) {
                        if (child.visibility != View.VISIBLE) child.visibility = View.VISIBLE
                    }
                }

                override fun onChildViewRemoved(parent: View?, child: View?) {
                }

            })
            // The icon, body and call-to-action views are each hidden when the ad lacks that
            // asset, so empty slots don't take up space.
            if (nativeAd.icon == null) {
                nativeExitAdView.findViewById<ImageView>(R.id.ivAdIconED).visibility = View.GONE
            } else {
                nativeExitAdView.findViewById<ImageView>(R.id.ivAdIconED).visibility = View.VISIBLE
                nativeExitAdView.findViewById<ImageView>(R.id.ivAdIconED)
                    .setImageDrawable(nativeAd.icon!!.drawable)
            }
            if (nativeAd.body != null) {
                nativeExitAdView.findViewById<TextView>(R.id.tvAdBodyED).text = nativeAd.body
            } else {
                nativeExitAdView.findViewById<TextView>(R.id.tvAdBodyED).visibility = View.GONE
            }

            if (nativeAd.callToAction == null) {
                nativeExitAdView.findViewById<Button>(R.id.btnAdCallToActionED).visibility =
                    View.GONE
            } else {
                nativeExitAdView.findViewById<Button>(R.id.btnAdCallToActionED).visibility =
                    View.VISIBLE
                nativeExitAdView.findViewById<Button>(R.id.btnAdCallToActionED).text =
                    nativeAd.callToAction!!
                // The button is registered as the click-through view only when the ad supplies
                // call-to-action text.
                nativeExitAdView.callToActionView =
                    nativeExitAdView.findViewById<Button>(R.id.btnAdCallToActionED)
            }
            // The ad is assigned only after the asset views are set up, so the registration covers
            // the views filled in above.
            nativeExitAdView.nativeAd = nativeAd
            nativeExitAdView.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // The interstitial is requested again on every resume, so one is ready after the previous
        // one has been shown.
        InterstitialMaster.load_interstitial(this, this)
        val imm = getSystemService(
            INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // The enabled input method list is turned into a single string and searched for this
        // package name, so any enabled service id that contains the package name counts as a
        // match.
        val enabled_keyboards =
            imm.enabledInputMethodList.toString()
        if (!enabled_keyboards.contains(packageName)) {
            set = false
            // finish() removes this screen, so returning from the enable screen does not land back
            // here.
            startActivity(Intent(this, EnableActivityNew::class.java))
            finish()
        } else if (!isKeyboardSelected) {
            enable = false
            startActivity(Intent(this, SwitchActivityNew::class.java))
            finish()
        } else if (enabled_keyboards.contains(
                packageName
            )
        ) {
            set = true
        }

    }

    private val isKeyboardSelected: Boolean
        get() {
            // DEFAULT_INPUT_METHOD holds the current keyboard's component id, such as a package
            // name followed by a slash and a service name, and the substring test checks its
            // package part.
            val current_keyboard = Settings.Secure.getString(
                contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD
            )
            // toString turns a null setting into the text "null", which gives false here instead
            // of throwing.
            return current_keyboard.toString().contains(packageName)
        }
}
