// Stand-in for Firebase Auth's GoogleAuthProvider and AuthCredential (firebase-auth, not served
// here): wraps a Google ID token for FirebaseAuth.signInWithCredential.
package com.google.firebase.auth

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken, accessToken)
}

class AuthCredential internal constructor(internal val idToken: String?, internal val accessToken: String?)
