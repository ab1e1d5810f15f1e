package io.fenlenix.colorme.common

object Constants {
    /** Log tag for the app's own log lines. */
    const val FIREBASE_TAG = "ColorMeFirebase"
}
