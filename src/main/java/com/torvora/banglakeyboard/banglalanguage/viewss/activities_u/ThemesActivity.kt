/*
 * Theme picker that saves the chosen index under keyboardTheme.
 */
package com.torvora.banglakeyboard.banglalanguage.viewss.activities_u

import android.os.Bundle
import android.widget.*
import androidx.appcompat.app.AppCompatActivity
import com.notifications.firebase.utils.TinyDB

class ThemesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tinyDB = TinyDB.getInstance(this)
        val group = RadioGroup(this)
        listOf("Light", "Dark", "Blue").forEachIndexed { index, name ->
            group.addView(RadioButton(this).apply { id = index + 1; text = name })
        }
        group.check(tinyDB.getInt("keyboardTheme") + 1)
        group.setOnCheckedChangeListener { _, id -> tinyDB.putInt("keyboardTheme", id - 1) }
        setContentView(group)
    }
}
