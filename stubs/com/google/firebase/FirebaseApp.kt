// Stand-in for com.google.firebase.FirebaseApp (firebase-common, not served here): holds the
// application context FirebaseInitProvider hands it and the per-app service instances. Robolectric
// does not create manifest providers before Application.onCreate, and it makes a new application
// for every test, so getInstance() also binds itself to the process's current application: a new
// application starts with fresh services.
package com.google.firebase

import android.app.ActivityThread
import android.content.Context
import java.util.concurrent.ConcurrentHashMap

class FirebaseApp private constructor(internal val context: Context) {
    internal val components = ConcurrentHashMap<Class<*>, Any>()

    internal inline fun <reified T : Any> component(create: (FirebaseApp) -> T): T =
        components.getOrPut(T::class.java) { create(this) } as T

    companion object {
        private var default: FirebaseApp? = null

        @Synchronized
        internal fun initializeApp(context: Context): FirebaseApp {
            val appContext = context.applicationContext ?: context
            default?.takeIf { it.context === appContext }?.let { return it }
            return FirebaseApp(appContext).also { default = it }
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseApp {
            val application = ActivityThread.currentApplication()
            val app = default
            if (app != null && (application == null || app.context === application)) return app
            return initializeApp(
                application ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")
            )
        }
    }
}
