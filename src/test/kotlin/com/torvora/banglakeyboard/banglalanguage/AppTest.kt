/*
 * Robolectric tests that drive the screens and check which activity each step opens, what lands in
 * TinyDB and which ad text shows. With the stub ad SDK, loads finish during the call.
 */
package com.torvora.banglakeyboard.banglalanguage

import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.provider.Settings.*
import android.view.*
import android.view.inputmethod.*
import android.widget.*
import com.notifications.firebase.utils.TinyDB
import com.torvora.banglakeyboard.banglalanguage.AdsPackage.InterstitialAds.InterstitialMaster
import com.torvora.banglakeyboard.banglalanguage.viewss.activities_u.*
import com.torvora.keyboard.arabickeypad.view.activity.SettingsActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = TinyDB.getInstance(app)

    private fun <T : Activity> start(type: Class<T>) = Robolectric.buildActivity(type).setup()
    private fun idle(ms: Long) = shadowOf(app.mainLooper).idleFor(Duration.ofMillis(ms))
    /**
     * Pops the next started intent and gives its target class name, else its action, or null once
     * none are left.
     */
    private fun opened() = shadowOf(app).nextStartedActivity?.run { component?.className ?: action }
    private fun content(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * The default passes SwitchActivityNew's packageName + "/" prefix check; "" leaves the
     * keyboard enabled but not the default.
     */
    private fun enableKeyboard(selected: String = app.packageName + "/.Ime") {
        shadowOf(app.getSystemService(InputMethodManager::class.java))
            .setEnabledInputMethodInfoList(listOf(InputMethodInfo(app.packageName, "Ime", "", "")))
        Secure.putString(app.contentResolver, Secure.DEFAULT_INPUT_METHOD, selected)
    }

    /**
     * Starts MainActivityNew with the keyboard enabled and selected and the microphone granted, so
     * it stays open rather than redirecting.
     */
    private fun main(): MainActivityNew {
        enableKeyboard()
        shadowOf(app).grantPermissions(RECORD_AUDIO)
        return start(MainActivityNew::class.java).get()
    }

    /**
     * Clicks the item twice, first using up the loaded interstitial and then with none left. The
     * target must open both times. Returns the content view of a fresh target activity.
     */
    private fun menu(id: Int, type: Class<out Activity>): View {
        val main = main()
        for (loaded in listOf(true, false)) {
            assertEquals(loaded, InterstitialMaster.mInterstitialAd != null)
            main.findViewById<View>(id).performClick()
            assertEquals(type.name, opened())
        }
        return content(start(type).get())
    }

    @Test
    fun splashShowsStartAfterFiveSeconds() {
        val button = start(SplashActivityNew::class.java).get().findViewById<View>(R.id.btn_start_splash)
        // At 4000 ms the start button is still hidden; by 5000 ms it shows.
        idle(4000)
        assertFalse(button.isShown)
        idle(1000)
        assertTrue(button.isShown)
    }

    @Test
    fun startShowsInterstitialThenEnable() {
        val splash = start(SplashActivityNew::class.java).get()
        // The stub runs the next step at once whether or not an ad is ready, so this click reaches
        // EnableActivityNew.
        splash.findViewById<View>(R.id.btn_start_splash).performClick()
        assertEquals(EnableActivityNew::class.java.name, opened())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun enableGoesOnOnceEnabled() {
        val enable = start(EnableActivityNew::class.java)
        content(enable.get()).performClick()
        assertEquals(ACTION_INPUT_METHOD_SETTINGS, opened())
        assertNull(opened())
        enableKeyboard()
        enable.pause().resume()
        assertEquals(SwitchActivityNew::class.java.name, opened())
    }

    @Test
    fun switchGoesOnOnceSelected() {
        val switch = start(SwitchActivityNew::class.java)
        content(switch.get()).performClick()
        switch.windowFocusChanged(true)
        assertNull(opened())
        enableKeyboard()
        switch.windowFocusChanged(true)
        assertEquals(MainActivityNew::class.java.name, opened())
    }

    @Test
    fun mainShowsNativeAd() {
        // The stub native loader answers during the load call, so the headline is set once setup
        // returns.
        assertEquals("Test ad", main().findViewById<TextView>(R.id.ad_headline).text)
    }

    @Test
    fun themesKeepsThePick() {
        (menu(R.id.iv_btn_themes, ThemesActivity::class.java) as ViewGroup).getChildAt(2).performClick()
        // Child 2 is Blue, with id 3, saved as 3 − 1 = 2.
        assertEquals(2, db.getInt("keyboardTheme"))
    }

    @Test
    fun testKeyboardOpensTextField() {
        assertTrue(menu(R.id.iv_btn_test_keyboard, Testing::class.java) is EditText)
    }

    @Test
    fun disableOpensInputMethodSettings() {
        main().findViewById<View>(R.id.iv_btn_disable).performClick()
        assertEquals(ACTION_INPUT_METHOD_SETTINGS, opened())
    }

    @Test
    fun settingsKeepsSwitchAsUserChange() {
        (menu(R.id.iv_btn_settings, SettingsActivity::class.java) as ViewGroup).getChildAt(1).performClick()
        // Child 1 is Prediction. Ending false means it began on, so the click stored false.
        assertFalse(db.getBoolean("prefPrediction"))
        assertTrue(db.getBoolean(Datas.IS_USER_CHANGE_SETTING))
    }

    @Test
    fun permissionScreenAsksOnlyWithoutMicrophone() {
        main()
        assertNull(opened())
        shadowOf(app).denyPermissions(RECORD_AUDIO)
        start(MainActivityNew::class.java)
        assertEquals(PermissonActivity::class.java.name, opened())
        val request = shadowOf(start(PermissonActivity::class.java).get()).lastRequestedPermission
        assertEquals(RECORD_AUDIO, request.requestedPermissions.single())
    }

    @Test
    fun defaultSettingsWrittenUntilUserChanged() {
        main()
        assertTrue(db.getBoolean("prefKeyPreview"))
        // With the user-change flag set, a later start must keep this false rather than write the
        // default true again.
        db.putBoolean("prefKeyPreview", false)
        db.putBoolean(Datas.IS_USER_CHANGE_SETTING, true)
        main()
        assertFalse(db.getBoolean("prefKeyPreview"))
    }

    @Test
    fun backShowsExitDialogWithAdThenCancelOrExit() {
        val main = main()
        main.onBackPressed()
        // Back opens the exit dialog filled from the native ad; the icon stays hidden for this
        // icon-less ad.
        val dialog = getLatestDialog()
        assertEquals("Test ad", dialog.findViewById<TextView>(R.id.tvAdTitleED).text)
        assertFalse(dialog.findViewById<View>(R.id.ivAdIconED).isShown)
        dialog.findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(dialog.isShowing || main.isFinishing)
        main.onBackPressed()
        dialog.findViewById<View>(R.id.btnExit).performClick()
        idle(10)
        assertTrue(main.isFinishing)
    }

    @Test
    fun resumeOpensEnableOrSwitchUntilSelected() {
        shadowOf(app).grantPermissions(RECORD_AUDIO)
        // With nothing enabled, MainActivityNew finishes at once and opens EnableActivityNew.
        // Enabled but not selected, it opens SwitchActivityNew instead.
        assertTrue(start(MainActivityNew::class.java).get().isFinishing)
        assertEquals(EnableActivityNew::class.java.name, opened())
        enableKeyboard("")
        start(MainActivityNew::class.java)
        assertEquals(SwitchActivityNew::class.java.name, opened())
    }
}
