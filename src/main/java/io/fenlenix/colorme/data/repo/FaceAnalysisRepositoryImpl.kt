/*
 * Sends a bitmap to a remote face-analysis endpoint and turns the reply into a domain
 * FaceAnalysis. analyseFace encodes the image as Base64, gets a refreshed Firebase ID token
 * through getIdToken, posts both through AppApi, then maps the data or throws.
 */
package io.fenlenix.colorme.data.repo

import android.graphics.Bitmap
import com.google.firebase.auth.FirebaseAuth
import io.fenlenix.colorme.data.mapper.FaceAnalysisMapper
import io.fenlenix.colorme.data.model.ApiRequestFirebaseFunction
import io.fenlenix.colorme.data.remote.AppApi
import io.fenlenix.colorme.domain.entity.FaceAnalysis
import io.fenlenix.colorme.domain.interfaces.FaceAnalysisRepository
import io.fenlenix.colorme.extentions.toBase64
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class FaceAnalysisRepositoryImpl @Inject constructor(
    private val appApi: AppApi,
    private val faceAnalysisMapper: FaceAnalysisMapper
) : FaceAnalysisRepository {
    override suspend fun analyseFace(bitmap: Bitmap): FaceAnalysis {

        // Newlines are stripped so the Base64 payload is one unbroken string.
        val base64Image: String = bitmap.toBase64().replace("\n", "")
        // The token is fetched first, so a missing user or failed refresh throws here and no
        // request is sent.
        val idToken: String = getIdToken()
        Timber.d("idToken retrieved")
        val request =
            ApiRequestFirebaseFunction(base64Image)
        val response =
            appApi.analyzeFace(
                authHeader = "Bearer $idToken", request = request
            )
        // Both the flag and non-null data are required; a successful reply without data still
        // throws.
        if (response.success && response.data != null) {
            return faceAnalysisMapper.mapToDomain(response.data)
        } else {
            throw IllegalStateException(response.message ?: "Something went wrong please try again later")
        }
    }

    // Forces a token refresh; fails when no user is signed in.
    private suspend fun getIdToken(): String = suspendCoroutine { continuation ->
        val user = FirebaseAuth.getInstance().currentUser
            ?: return@suspendCoroutine continuation.resumeWithException(IllegalStateException("No user is signed in"))
        // A null token resumes with an empty string instead of failing.
        user.getIdToken(true).addOnSuccessListener { result ->
            continuation.resume(result.token ?: "")
        }.addOnFailureListener { exception ->
            continuation.resumeWithException(exception)
        }
    }

}
