/*
 * Setup screens that pass the user on step by step. EnableActivityNew sends them to the system
 * input-method settings and moves on to SwitchActivityNew once this package's keyboard is enabled.
 * SwitchActivityNew opens the keyboard picker and moves on to MainActivityNew once that keyboard
 * is the default. Each screen finishes as it hands over. Testing holds a lone text field for
 * trying the keyboard.
 */
package com.torvora.banglakeyboard.banglalanguage

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import android.widget.*
import androidx.appcompat.app.AppCompatActivity
import com.torvora.banglakeyboard.banglalanguage.viewss.activities_u.MainActivityNew

class EnableActivityNew : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Button(this).apply {
            text = "Enable keyboard"
            setOnClickListener { startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)) }
        })
    }

    override fun onResume() {
        super.onResume()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Runs on every resume, so coming back from the settings screen rechecks this.
        if (imm.enabledInputMethodList.any { it.packageName == packageName }) {
            startActivity(Intent(this, SwitchActivityNew::class.java))
            finish()
        }
    }
}

class SwitchActivityNew : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Button(this).apply {
            text = "Switch keyboard"
            setOnClickListener { (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker() }
        })
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val selected = Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        // The default is stored as package/service, like packageName + "/.Ime". The slash keeps a
        // package whose name merely extends this one from matching, and a null value fails the
        // check.
        if (hasFocus && selected?.startsWith("$packageName/") == true) {
            startActivity(Intent(this, MainActivityNew::class.java))
            finish()
        }
    }
}

class Testing : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(EditText(this))
    }
}
