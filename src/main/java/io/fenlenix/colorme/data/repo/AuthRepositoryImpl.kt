/*
 * Signs the user in with a Google account on the device, exchanges that account's ID token for a
 * Firebase sign-in, and stores the mapped session in the session repository. logout signs out of
 * Firebase and then removes the stored session. login reports through a callback instead of
 * suspending, so it can be called from outside a coroutine.
 */
package io.fenlenix.colorme.data.repo

import android.content.Context
import com.google.android.gms.auth.api.identity.DeviceAccountSignIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import io.fenlenix.colorme.R
import io.fenlenix.colorme.data.mapper.SessionMapper
import io.fenlenix.colorme.domain.entity.Session
import io.fenlenix.colorme.domain.interfaces.AuthRepository
import io.fenlenix.colorme.domain.interfaces.SessionRepository
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class AuthRepositoryImpl @Inject constructor(
    private val appContext: Context,
    private val sessionRepository: SessionRepository,
    private val sessionMapper: SessionMapper,
    private val firebaseAuth: FirebaseAuth,
) : AuthRepository {

    /**
     * Google sign-in, then Firebase sign-in with the Google ID token; the session is stored only
     * after both succeed. The callback runs once, on the main thread, with the session or the
     * first failure.
     */
    override fun login(signInCallback: (Result<Session>) -> Unit) {
        MainScope().launch {
            // runCatching turns an exception from any await or from the mapping into a failed
            // Result, so the callback receives it and the coroutine does not crash.
            val result = runCatching {
                val credential = DeviceAccountSignIn
                    .signIn(appContext, appContext.getString(R.string.default_web_client_id))
                    .await()
                // The second argument is the access token; it is null because only the ID token is
                // used.
                val firebaseCredential = GoogleAuthProvider.getCredential(credential.googleIdToken, null)
                firebaseAuth.signInWithCredential(firebaseCredential).await()
                // Mapping happens from the Google credential, not from the Firebase result, and
                // setSession runs inside runCatching, so a storage failure also reaches the
                // callback as a failure.
                sessionMapper.mapToDomain(credential).also { sessionRepository.setSession(it) }
            }
            signInCallback(result)
        }
    }

    /**
     * Exceptions are not caught here, unlike in login, so they reach the caller.
     */
    override suspend fun logout() {
        firebaseAuth.signOut()
        sessionRepository.clearSession()
    }
}
