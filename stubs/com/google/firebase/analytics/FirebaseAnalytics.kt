// Stand-in for Google Analytics for Firebase (com.google.firebase:firebase-analytics), which is not
// served here: sends nothing; logEvent records each event (name and a copy of its parameters, taken
// when logged as the real SDK takes them) in `events`, which tests read.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.FirebaseApp
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAnalytics private constructor() {
    private val recorded = CopyOnWriteArrayList<Pair<String, Bundle?>>()

    /** Logged events in order: name and parameters. */
    val events: List<Pair<String, Bundle?>>
        get() = recorded

    fun logEvent(name: String, params: Bundle?) {
        recorded += name to params?.let(::Bundle)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = FirebaseApp.getInstance().component { FirebaseAnalytics() }
    }
}
