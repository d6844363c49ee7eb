/*
 * Shows one switch per keyboard preference. Each switch saves its state to TinyDB and marks that
 * the user has changed a setting.
 */
package com.torvora.keyboard.arabickeypad.view.activity

import android.os.Bundle
import android.widget.*
import androidx.appcompat.app.AppCompatActivity
import com.notifications.firebase.utils.TinyDB
import com.torvora.banglakeyboard.banglalanguage.Datas.IS_USER_CHANGE_SETTING

class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tinyDB = TinyDB.getInstance(this)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        for ((key, label) in mapOf("prefKeyPreview" to "Key preview", "prefPrediction" to "Prediction")) {
            list.addView(Switch(this).apply {
                text = label
                isChecked = tinyDB.getBoolean(key)
                setOnCheckedChangeListener { _, on ->
                    tinyDB.putBoolean(key, on)
                    // Set on every toggle, even one that undoes a change. Once it is set, later
                    // starts of MainActivityNew keep the stored values instead of rewriting the
                    // defaults.
                    tinyDB.putBoolean(IS_USER_CHANGE_SETTING, true)
                }
            })
        }
        setContentView(list)
    }
}
