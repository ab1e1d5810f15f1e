// Stand-in for Firebase Auth's FirebaseUser and GetTokenResult (firebase-auth, not served here):
// the signed-in account and the ID tokens issued for it.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Base64
import org.json.JSONObject

class FirebaseUser internal constructor(
    val uid: String,
    val email: String?,
    val displayName: String?,
    val photoUrl: Uri?,
) {
    /** The token is "standin." + base64url of the JSON object {uid, email}; it is no signed JWT. */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        val claims = JSONObject().put("uid", uid).put("email", email).toString()
        val token = "standin." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray())
        return Tasks.forResult(GetTokenResult(token))
    }
}

class GetTokenResult internal constructor(val token: String?)
