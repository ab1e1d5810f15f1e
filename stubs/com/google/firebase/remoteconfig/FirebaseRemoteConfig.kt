// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served
// here: fetchAndActivate reads a properties file, the file the system property
// "standin.remote.config" names or else the class path resource /standin-remote-config.properties;
// getString gives a key's value, "" for an absent key.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.Properties

class FirebaseRemoteConfig private constructor() {
    @Volatile
    private var active = Properties()

    fun fetchAndActivate(): Task<Boolean> = try {
        val path = System.getProperty("standin.remote.config")
        val input = if (!path.isNullOrBlank()) FileInputStream(path)
        else FirebaseRemoteConfig::class.java.getResourceAsStream("/standin-remote-config.properties")
            ?: throw FileNotFoundException("/standin-remote-config.properties is not on the class path")
        active = Properties().apply { input.reader().use { load(it) } }
        Tasks.forResult(true)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    fun getString(key: String): String = active.getProperty(key, "")

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = FirebaseApp.getInstance().component { FirebaseRemoteConfig() }
    }
}
