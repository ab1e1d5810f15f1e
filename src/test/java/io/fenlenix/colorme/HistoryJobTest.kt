/*
 * Shared helpers and Robolectric tests for the History tab. Scans signs users in through
 * AuthRepositoryImpl and saves analyses through StorageRepositoryImpl, so the data lands in
 * Firestore and Storage under the signed-in uid. One test watches the History list update after a
 * save and then opens the result. The other checks that listing returns only the current user's
 * result with its photo intact, and that saving needs a signed-in user.
 */
package io.fenlenix.colorme

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import io.fenlenix.colorme.ComposeTree.click
import io.fenlenix.colorme.ComposeTree.has
import io.fenlenix.colorme.ComposeTree.waitFor
import io.fenlenix.colorme.ComposeTree.waitForText
import io.fenlenix.colorme.data.local.AppDatastore
import io.fenlenix.colorme.data.mapper.FaceAnalysisMapper
import io.fenlenix.colorme.data.mapper.SessionMapper
import io.fenlenix.colorme.data.repo.AuthRepositoryImpl
import io.fenlenix.colorme.data.repo.CreditsRepositoryImpl
import io.fenlenix.colorme.data.repo.SessionRepositoryImpl
import io.fenlenix.colorme.data.repo.StorageRepositoryImpl
import io.fenlenix.colorme.domain.entity.*
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Signs a user in and saves analyses the way the app does (AuthRepositoryImpl, StorageRepositoryImpl). */
internal object Scans {
    val ctx: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * The JPEG is encoded once and reused, so the stored photo can be compared byte for byte.
     */
    val photo: ByteArray by lazy {
        ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    }

    /** Signs [email] in through the app's AuthRepositoryImpl (Firebase user and stored session); returns the uid. */
    fun signIn(email: String): String {
        shadowOf(ctx as android.app.Application).grantPermissions(android.Manifest.permission.INTERNET)
        // The property selects the account that sign-in uses; the test classes clear it in @After.
        System.setProperty("standin.google.account", email)
        var result: Result<Session>? = null
        // login reports through a callback. The check pumps the looper until the callback fires,
        // then fails with the result if sign-in did not succeed.
        AuthRepositoryImpl(ctx, SessionRepositoryImpl(AppDatastore(ctx)), SessionMapper(), FirebaseAuth.getInstance()).login { result = it }
        check(waitFor { result != null } && result!!.isSuccess) { "sign-in: $result" }
        return FirebaseAuth.getInstance().currentUser!!.uid
    }

    fun repo() = FirebaseFirestore.getInstance().let {
        // Each call builds a new repository over the shared Firebase instances.
        StorageRepositoryImpl(FirebaseStorage.getInstance(), it, FaceAnalysisMapper(), CreditsRepositoryImpl(it), FirebaseAuth.getInstance())
    }

    /**
     * runBlocking bridges the suspend call, and a failure from saveResults propagates to the
     * caller, which the sign-out case relies on.
     */
    fun save(analysis: FaceAnalysis) = runBlocking { repo().saveResults(analysis) }

    /**
     * The strings include &, %, /, ?, # and an emoji, so the equality check in the isolation test
     * also shows they come back unchanged.
     */
    fun analysis(pro: Boolean, shape: String = "Heart") = FaceAnalysis(
        FaceFeatures("#E0AC69", shape, "#3B2417", "Wavy bob"),
        ColorSeason("Deep Autumn", "Warm & deep: 100% earthy / muted?", "🍂"),
        listOf(ColorData("Rust", "#B7410E")), listOf(ColorData("Icy Pink", "#F8D7E3")),
        listOf(ColorData("Camel", "#C19A6B")), listOf(ColorData("Teal", "#008080")),
        listOf(ComplementaryAccessories("Gold", "Warms the face")), listOf("Layer #tones & textures"),
        imageUri = Uri.fromFile(File(ctx.cacheDir, "selfie.jpg").apply { writeBytes(photo) }).toString(),
        isPro = pro,
    )

    /** Launches the app and opens [shape]'s result from the History tab. */
    fun openFromHistory(shape: String): MainActivity = ComposeTree.launch().also {
        // Opens the tab, then the list entry that shows the given face shape.
        click("History")
        click(shape)
        waitForText("Your Results")
    }
}

/** The History tab lists the signed-in user's saved analyses and opens one. */
@RunWith(RobolectricTestRunner::class)
class HistoryJobTest {
    @After
    fun tearDown() {
        System.clearProperty("standin.google.account")
    }

    @Test
    fun historyListsSavedAnalysesAndOpensOne() {
        Scans.signIn("jane@mail.example")
        val activity = ComposeTree.launch()
        click("History")
        // Nothing is saved yet, so the empty state is shown.
        waitForText("No scan history")

        Scans.save(Scans.analysis(pro = true))
        // The save happens while the tab is open, so the list must update without reopening it.
        waitForText("Wavy bob")
        listOf("Face Shape", "Heart", "Skin Color", "#E0AC69", "Hair Color", "#3B2417").forEach { check(has(it)) { it } }
        click("Wavy bob")
        waitForText("Your Results")
        waitForText("Hair Type")

        activity.onBackPressedDispatcher.onBackPressed()
        // Back leaves the results screen and returns to a screen that shows Hair Style.
        check(waitFor { !has("Your Results") && has("Hair Style") }) { ComposeTree.texts().toString() }
    }

    @Test
    fun historyHoldsOnlyTheSignedInUsersResultsIntact() {
        Scans.signIn("bob@mail.example")
        // This result belongs to another account and is saved before switching users, so it must
        // not appear in the list.
        Scans.save(Scans.analysis(pro = false, shape = "Square"))
        Scans.signIn("jane@mail.example")
        val mine = Scans.analysis(pro = true)
        Scans.save(mine)

        var listed: List<FaceAnalysis>? = null
        // Unconfined starts collecting at once. The first emission is stored and the collection is
        // cancelled after that.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { listed = Scans.repo().getAllResults().first() }
        check(waitFor { listed != null })
        job.cancel()
        val stored = listed!!.single()
        // The stored imageUri differs from the local file URI that was saved, so it is copied over
        // before comparing. Every other field must come back unchanged.
        assertEquals(mine.copy(imageUri = stored.imageUri), stored)
        // The stored URI resolves through the content resolver to exactly the original JPEG bytes.
        val photo = Scans.ctx.contentResolver.openInputStream(Uri.parse(stored.imageUri))!!.use { it.readBytes() }
        assertArrayEquals(Scans.photo, photo)

        FirebaseAuth.getInstance().signOut()
        // Saving with no signed-in user throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { Scans.save(Scans.analysis(pro = false)) }
    }
}
