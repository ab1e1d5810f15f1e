// Stand-in for the device's Google account service (Google Identity sign-in through Play
// services), which Robolectric lacks: signs in the account the system property
// "standin.google.account" names (an e-mail; "standin.google.name" gives the display name, else the
// e-mail's local part) and fails when none is set. It lives in SignInCredential's package to build
// a real SignInCredential through its package-private constructor.
package com.google.android.gms.auth.api.identity

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Base64
import org.json.JSONObject

object DeviceAccountSignIn {
    /** The ID token is "google." + base64url of the JSON object {email, name, aud}, as FirebaseAuth's stand-in reads it. */
    fun signIn(context: Context, serverClientId: String): Task<SignInCredential> {
        val email = System.getProperty("standin.google.account")?.trim()
        if (email.isNullOrEmpty()) {
            return Tasks.forException(IllegalStateException("No Google account is signed in on this device"))
        }
        val name = System.getProperty("standin.google.name")?.trim().takeUnless { it.isNullOrEmpty() }
            ?: email.substringBefore('@')
        val claims = JSONObject().put("email", email).put("name", name).put("aud", serverClientId).toString()
        val idToken = "google." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray())
        val familyName = name.substringAfter(' ', "").ifEmpty { null }
        return Tasks.forResult(
            SignInCredential(email, name, name.substringBefore(' '), familyName, null, null, idToken, null, null)
        )
    }
}
