/*
 * Robolectric tests of the rules behind an analysis that call the repositories, the use case and
 * the mapper directly, without the UI. The credit test runs suspend calls under runBlocking
 * against Firestore. The failure test injects an AppApi whose answer each case chooses and reads
 * the use case's Result. The mapping test checks that both the API answer and a stored document
 * map into the domain FaceAnalysis.
 */
package io.fenlenix.colorme

import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.identity.DeviceAccountSignIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import io.fenlenix.colorme.data.mapper.FaceAnalysisMapper
import io.fenlenix.colorme.data.model.ApiColorData
import io.fenlenix.colorme.data.model.ApiComplementaryAccessories
import io.fenlenix.colorme.data.model.ApiFaceAnalysis
import io.fenlenix.colorme.data.model.ApiFaceFeatures
import io.fenlenix.colorme.data.model.ApiRequestFirebaseFunction
import io.fenlenix.colorme.data.model.ApiResponseFirebaseFunction
import io.fenlenix.colorme.data.remote.AppApi
import io.fenlenix.colorme.data.repo.CreditsRepositoryImpl
import io.fenlenix.colorme.data.repo.FaceAnalysisRepositoryImpl
import io.fenlenix.colorme.domain.HttpNotFoundException
import io.fenlenix.colorme.domain.entity.ColorData
import io.fenlenix.colorme.domain.entity.ColorSeason
import io.fenlenix.colorme.domain.entity.ComplementaryAccessories
import io.fenlenix.colorme.domain.entity.FaceAnalysis
import io.fenlenix.colorme.domain.entity.FaceFeatures
import io.fenlenix.colorme.domain.useCase.AnalyseFaceUseCase
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

/** The rules the analysis rests on: credits, the backend's failures as messages, the analysis mappings. */
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class AnalysisRulesTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun creditsReadTheFirstDocumentAndNeverGoBelowZero() = runBlocking {
        val db = FirebaseFirestore.getInstance()
        val repo = CreditsRepositoryImpl(db)
        val credits = db.collection("colorMeCredits").document("u1").collection("credits")
        // With no credit documents there are no credits, and removing one must not create a
        // document.
        assertFalse(repo.hasCredits("u1"))
        repo.removeCredit("u1")
        assertTrue(credits.get().result.documents.isEmpty())
        // There are two documents. The checks below show that only the first one, a, is read and
        // decremented.
        credits.document("a").set(mapOf("amount" to 1))
        credits.document("b").set(mapOf("amount" to 3))
        assertTrue(repo.hasCredits("u1"))
        repo.removeCredit("u1")
        // This is false although b still holds 3, because hasCredits looks only at the first
        // document.
        assertFalse(repo.hasCredits("u1"))
        // Removing from an amount of 0 leaves it at 0, not -1, as the final list [0, 3] shows.
        repo.removeCredit("u1")
        assertEquals(listOf(0L, 3L), credits.get().result.documents.map { it.getLong("amount") })
    }

    @Test
    fun backendFailuresBecomeTheErrorMessages() {
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET) // App's services start as the looper runs
        System.setProperty("standin.google.account", "jane@mail.example")
        // Gets a Google ID token for the account named by the property, then clears the property
        // so it does not leak into later calls.
        val token = DeviceAccountSignIn.signIn(app, "client").result.googleIdToken
        System.clearProperty("standin.google.account")
        // Signing in is needed because, with no user, the use case fails before calling the API,
        // as the last case shows.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null))
        val headers = mutableListOf<String>()
        // Runs one analysis against an AppApi that returns or throws whatever answer() gives and
        // records each auth header. It returns the failure held in the use case's Result, and the
        // !! throws if the call succeeded.
        fun failure(answer: () -> ApiResponseFirebaseFunction): Throwable {
            val api = object : AppApi {
                override suspend fun analyzeFace(url: String, authHeader: String, request: ApiRequestFirebaseFunction) =
                    answer().also { headers += authHeader }
            }
            val useCase = AnalyseFaceUseCase(FaceAnalysisRepositoryImpl(api, FaceAnalysisMapper()), Dispatchers.IO)
            val call = CoroutineScope(Dispatchers.IO).async { useCase(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)) }
            // ComposeTree.waitFor keeps pumping the main looper while the IO coroutine runs. check
            // fails if the call is not complete within the default 10 s.
            check(ComposeTree.waitFor { call.isCompleted })
            return call.getCompleted().exceptionOrNull()!!
        }
        assertEquals("No face found", failure { ApiResponseFirebaseFunction(false, null, "No face found") }.message)
        // success true with no analysis still counts as a failure and gets the generic message.
        assertEquals("Something went wrong please try again later", failure { ApiResponseFirebaseFunction(true, null, null) }.message)
        // Every header recorded uses the Bearer scheme with the token issued at sign-in.
        assertTrue(headers.all { it.startsWith("Bearer standin.") })
        // A host that cannot be resolved becomes the connectivity message.
        assertEquals(
            "Can't reach our services. Please make sure that you are connected to the internet.",
            failure { throw UnknownHostException("backend") }.message,
        )
        // HTTP 404 maps to its own exception type instead of a message.
        assertTrue(failure { throw HttpException(Response.error<Any>(404, "".toResponseBody())) } is HttpNotFoundException)
        // Any other HTTP status is reported with its code in the message, for example 500.
        assertEquals(
            "The app encountered an error code (code: 500)",
            failure { throw HttpException(Response.error<Any>(500, "".toResponseBody())) }.message,
        )
        // Any other throwable passes through as the same instance.
        val other = IllegalArgumentException("other")
        assertEquals(other, failure { throw other })
        FirebaseAuth.getInstance().signOut()
        // After sign-out the API is never reached; if it were called, the lambda would fail with a
        // different message.
        assertEquals("No user is signed in", failure { error("no call without a user") }.message)
    }

    @Test
    fun mapsApiAnswerAndStoredDocument() {
        val mapper = FaceAnalysisMapper()
        // Only a few fields are set. The expectation shows that every missing string becomes ""
        // and every missing list becomes empty.
        val api = ApiFaceAnalysis(
            faceFeatures = ApiFaceFeatures(skinColor = "#AA0000"),
            recommendedColors = listOf(ApiColorData("Coral")),
            complementaryAccessories = listOf(ApiComplementaryAccessories(description = "d")),
        )
        assertEquals(
            FaceAnalysis(
                FaceFeatures("#AA0000", "", "", ""), ColorSeason("", "", ""), listOf(ColorData("Coral", "")),
                emptyList(), emptyList(), emptyList(), listOf(ComplementaryAccessories("", "d")), emptyList(),
            ),
            mapper.mapToDomain(api),
        )

        // A fully filled analysis, including imageUri and isPro, is saved as a Firestore document
        // and read back.
        val saved = FaceAnalysis(
            FaceFeatures("#AA0000", "Oval", "#111111", "Short"), ColorSeason("Autumn", "s", "e"),
            listOf(ColorData("Rust", "#B7410E")), listOf(ColorData("Icy Blue", "#D6ECEF")),
            listOf(ColorData("Camel", "#C19A6B")), listOf(ColorData("Teal", "#008080")),
            listOf(ComplementaryAccessories("Gold", "d")), listOf("tip"), imageUri = "file:///x.jpg", isPro = true,
        )
        // Each .result reads its Task at once, and Task.getResult throws if the task has not
        // finished.
        val doc = FirebaseFirestore.getInstance().collection("results").add(saved).result.get().result
        // Mapping the document must give back an equal analysis, so no field may be lost in
        // storage.
        assertEquals(saved, mapper.mapToDomain(doc))
    }
}
