// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which is not served here: signs
// in from the Google ID token the device sign-in stand-in issues (DeviceAccountSignIn), keeps the
// current user in the app's SharedPreferences like the real SDK keeps it on disk, and signs out.
package com.google.firebase.auth

import android.content.Context
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.security.MessageDigest
import java.util.Base64
import org.json.JSONObject

class FirebaseAuth private constructor(private val app: FirebaseApp) {
    private val prefs
        get() = app.context.getSharedPreferences("standin_firebase_auth", Context.MODE_PRIVATE)

    val currentUser: FirebaseUser?
        get() {
            val prefs = prefs
            val uid = prefs.getString("uid", null) ?: return null
            return FirebaseUser(
                uid,
                prefs.getString("email", null),
                prefs.getString("displayName", null),
                prefs.getString("photoUrl", null)?.let(Uri::parse),
            )
        }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        // The Google ID token is "google." + base64url of a JSON object {email, name, picture, aud}.
        val claims = credential.idToken
            ?.takeIf { it.startsWith("google.") }
            ?.let { runCatching { JSONObject(String(Base64.getUrlDecoder().decode(it.removePrefix("google.")))) }.getOrNull() }
        val email = claims?.optString("email").orEmpty()
        if (email.isBlank()) {
            return Tasks.forException(IllegalArgumentException("The supplied auth credential is malformed or has expired."))
        }
        val digest = MessageDigest.getInstance("SHA-256").digest(email.lowercase().toByteArray())
        val uid = digest.joinToString("") { "%02x".format(it) }.take(28)
        prefs.edit()
            .putString("uid", uid)
            .putString("email", email)
            .putString("displayName", claims!!.optString("name").ifBlank { null })
            .putString("photoUrl", claims.optString("picture").ifBlank { null })
            .commit()
        return Tasks.forResult(AuthResult(currentUser))
    }

    fun signOut() {
        prefs.edit().clear().commit()
    }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseAuth = FirebaseApp.getInstance().component { FirebaseAuth(it) }
    }
}

class AuthResult internal constructor(val user: FirebaseUser?)
