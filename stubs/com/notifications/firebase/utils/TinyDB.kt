// Replacement for the maker's TinyDB (not served), over SharedPreferences.
package com.notifications.firebase.utils

import android.content.Context

class TinyDB(context: Context) {
    private val prefs = context.getSharedPreferences("TinyDB", Context.MODE_PRIVATE)
    fun getBoolean(key: String) = prefs.getBoolean(key, false)
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    fun getInt(key: String) = prefs.getInt(key, 0)
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    companion object {
        fun getInstance(context: Context) = TinyDB(context)
    }
}
