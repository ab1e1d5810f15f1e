// Stand-in for com.google.firebase.Timestamp (firebase-common, not served here): a point in time as
// seconds and nanoseconds since the epoch, stored as is by the Firestore stand-in.
package com.google.firebase

class Timestamp(val seconds: Long, val nanoseconds: Int) {
    companion object {
        @JvmStatic
        fun now(): Timestamp {
            val millis = System.currentTimeMillis()
            return Timestamp(Math.floorDiv(millis, 1000L), (Math.floorMod(millis, 1000L) * 1_000_000).toInt())
        }
    }
}
