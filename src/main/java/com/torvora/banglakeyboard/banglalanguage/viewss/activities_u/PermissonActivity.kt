/*
 * Opens straight into the system request for microphone access, using request code 1.
 */
package com.torvora.banglakeyboard.banglalanguage.viewss.activities_u

import android.Manifest
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class PermissonActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 1)
    }
}
