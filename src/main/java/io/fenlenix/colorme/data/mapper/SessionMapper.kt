/*
 * Maps a Google sign-in credential to the domain Session, filling in defaults where the credential
 * has no value.
 */
package io.fenlenix.colorme.data.mapper

import com.google.android.gms.auth.api.identity.SignInCredential
import io.fenlenix.colorme.domain.entity.Session
import javax.inject.Inject

class SessionMapper @Inject constructor() {

    /**
     * A missing token or picture becomes an empty string and a missing name becomes "Google user";
     * every "s96-c" in the picture URL is replaced by "s512-c", ignoring case.
     */
    fun mapToDomain(credentials: SignInCredential): Session =
        Session(
            credentials.googleIdToken ?: "",
            credentials.displayName ?: "Google user",
            credentials.id,
            credentials.profilePictureUri?.toString()?.replace("s96-c", "s512-c", true) ?: ""
        )
}
