// Stand-in for Firebase Remote Config (no server reachable): values answer the app's defaults.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig {
    private val values = HashMap<String, Any>()
    fun setDefaultsAsync(defaults: Map<String, Any>) = values.putAll(defaults)
    fun fetchAndActivate() = false
    fun getString(key: String) = values[key]?.toString() ?: ""

    companion object {
        private val instance = FirebaseRemoteConfig()
        fun getInstance() = instance
    }
}
