/*
 * Exercises the analysis result screen. Two UI tests save a scan, open it from history and check
 * what a pro and a non-pro result offer. The pro result pages through eight cards, saves an image
 * to the gallery, shares it through a FileProvider and goes back; the non-pro one shows unlock and
 * invite actions and stores the discount flag. Two more tests work without the activity: an
 * analysis must survive being passed as a navigation argument, and CaptureController must fail a
 * request when its queue is full.
 */
package io.fenlenix.colorme

import android.content.ContentUris
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.superwall.sdk.Superwall
import com.superwall.sdk.delegate.SubscriptionStatus
import dev.shreyaspatil.capturable.controller.CaptureController
import io.fenlenix.colorme.ComposeTree.click
import io.fenlenix.colorme.ComposeTree.has
import io.fenlenix.colorme.ComposeTree.waitFor
import io.fenlenix.colorme.ComposeTree.waitForText
import io.fenlenix.colorme.ui.analysisResult.AnalysisResultScreenArg
import io.fenlenix.colorme.ui.analysisResult.analysisResultScreen
import io.fenlenix.colorme.ui.analysisResult.navigateToAnalysisResultScreen
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The result screen, opened from history. */
@RunWith(RobolectricTestRunner::class)
class ResultJobTest {
    @After
    fun tearDown() {
        System.clearProperty("standin.google.account")
    }

    @Test
    fun proResultShowsEightCardsSavesSharesAndGoesBack() {
        Scans.signIn("jane@mail.example")
        Scans.save(Scans.analysis(pro = true))
        val activity = Scans.openFromHistory("Heart")
        // Each inner list holds texts expected on one card, and its index is the page that is
        // scrolled to.
        val pages = listOf(
            listOf("Heart", "#E0AC69", "#3B2417", "Wavy bob"), listOf("Deep Autumn", "100% earthy / muted?"),
            listOf("Your Best Colors", "Rust"), listOf("Colors to avoid", "Icy Pink"), listOf("Best Neutral Colors", "Camel"),
            listOf("Best Accent Colors", "Teal"), listOf("Gold", "Warms the face"), listOf("Layer #tones & textures"),
        )
        // Each page is reached by invoking the pager's ScrollToIndex action on the first node that
        // offers it, and every listed text must then appear.
        pages.forEachIndexed { page, texts ->
            ComposeTree.nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
                .config[SemanticsActions.ScrollToIndex].action!!(page)
            texts.forEach { waitForText(it) }
        }

        click("Save")
        check(waitFor { ShadowToast.getTextOfLatestToast() == "Image Saved successfully!" }) { "toast: ${ShadowToast.getTextOfLatestToast()}" }
        val gallery = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Exactly one image must exist, stored under Pictures/ColorMe. Its _ID is used to open and
        // decode it, and the decoded size must exceed 100 px in each direction.
        val id = activity.contentResolver.query(gallery, arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.RELATIVE_PATH), null, null, null)!!
            .use { check(it.count == 1 && it.moveToFirst() && it.getString(1).startsWith("Pictures/ColorMe")); it.getLong(0) }
        val saved = activity.contentResolver.openInputStream(ContentUris.withAppendedId(gallery, id)).use { BitmapFactory.decodeStream(it) }
        check(saved.width > 100 && saved.height > 100) { "saved ${saved.width}x${saved.height}" }

        click("Share")
        val chooser = checkNotNull(shadowOf(activity).nextStartedActivity)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent, whose stream is a content URI under the app's
        // fileprovider authority. The shared image must decode to the same width as the saved one.
        val stream = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            .getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("io.fenlenix.colorme.fileprovider", stream.authority)
        assertEquals(saved.width, BitmapFactory.decodeStream(activity.contentResolver.openInputStream(stream)).width)

        activity.onBackPressedDispatcher.onBackPressed()
        // Back must leave the result screen and show the Hair Style text again. On failure the
        // visible texts are printed.
        check(waitFor { !has("Your Results") && has("Hair Style") }) { ComposeTree.texts().toString() }
    }

    @Test
    fun nonProResultOffersUnlockThenDiscountAndInvite() {
        // Superwall reports an inactive subscription for this test.
        Superwall.instance.subscriptionStatus.value = SubscriptionStatus.INACTIVE
        Scans.signIn("jane@mail.example")
        Scans.save(Scans.analysis(pro = false))
        Scans.openFromHistory("Heart")
        // A non-pro result has no Save button but offers the invite route.
        check(!has("Save") && has("Or Invite 3 Friends"))
        click("Unlock Whatcolors Pro")
        waitForText("Unlocked 40% off")
        // The preferences file is read as raw bytes in ISO-8859-1, which maps every byte to a
        // character, so finding the key name show_discounted shows the flag reached disk.
        val settings = File(Scans.ctx.filesDir, "datastore/settings.preferences_pb")
        check(String(settings.readBytes(), Charsets.ISO_8859_1).contains("show_discounted"))
        click("Or Invite 3 Friends")
        waitForText("Share your invite Code")
    }

    @Test
    fun analysisTravelsThroughTheRouteIntact() {
        // The image URI carries percent escapes, a space, query separators and a plus sign, all
        // characters that encoding into a route could alter.
        val analysis = Scans.analysis(pro = true).copy(
            imageUri = "https://firebasestorage.googleapis.com/v0/b/x/o/colorMeImages%2Fa b.jpg?alt=media&token=1+2",
            email = "jane@mail.example",
        )
        // A bare NavHostController needs a ComposeNavigator registered before a graph with
        // composable destinations can be set on it.
        val nav = NavHostController(Scans.ctx).apply { navigatorProvider.addNavigator(ComposeNavigator()) }
        nav.graph = nav.createGraph(startDestination = "home") {
            composable("home") {}
            analysisResultScreen({}, {}, {})
        }
        nav.navigateToAnalysisResultScreen(analysis)
        // The arguments of the top back stack entry are turned into a SavedStateHandle, and
        // decoding the analysis from it must give back an equal object.
        val handle = SavedStateHandle.createHandle(null, nav.currentBackStackEntry!!.arguments)
        assertEquals(analysis, AnalysisResultScreenArg(handle).faceAnalysis)
    }

    @Test
    fun captureThatFindsTheQueueFullFailsInsteadOfHanging() = runBlocking {
        val controller = CaptureController()
        val busy = CompletableDeferred<Unit>()
        // The collector runs unconfined and suspends on its first request without ever finishing,
        // so it takes one request and then stops draining the queue.
        val collector = launch(Dispatchers.Unconfined) { controller.getCaptureRequests().collect { busy.await() } }
        val requests = List(3) { controller.captureAsync() }
        // The third request must fail with the in-progress error. withTimeoutOrNull turns a hang
        // after one second into a null error, so the assertion fails instead of blocking.
        val error = withTimeoutOrNull(1_000) { runCatching { requests[2].await() }.exceptionOrNull() }
        // The collector is cancelled before the assertion so that runBlocking can return.
        collector.cancel()
        assertEquals("An earlier capture is still in progress", error?.message)
    }
}
