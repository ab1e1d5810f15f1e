/*
 * Robolectric end-to-end test that drives the scan flow with ComposeTree clicks against a local
 * AnalysisServer on port 18765. It gives a newly signed-in user one credit. It then checks that
 * the instructions appear only once, that the filter sheet rejects the combination picked, that
 * the selfie is checked first, that a paid analysis spends the credit and stores a pro result, and
 * that a second run without credit stores a non-pro sample. The @After step stops the server and
 * clears the account property that sign-in set, because both outlive the test.
 */
package io.fenlenix.colorme

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.superwall.sdk.Superwall
import com.superwall.sdk.delegate.SubscriptionStatus
import io.fenlenix.colorme.ComposeTree.click
import io.fenlenix.colorme.ComposeTree.has
import io.fenlenix.colorme.ComposeTree.texts
import io.fenlenix.colorme.ComposeTree.waitFor
import io.fenlenix.colorme.ComposeTree.waitForText
import io.fenlenix.colorme.standin.AnalysisServer
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Instructions once, the selfie, the filter sheet, a paid analysis, then the sample one. */
@RunWith(RobolectricTestRunner::class)
class AnalysisJobTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val server = AnalysisServer(18765)

    @After
    fun stop() {
        server.stop()
        System.clearProperty("standin.google.account")
    }

    private fun takePhoto(activity: MainActivity, file: File) {
        click("Camera")
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // A predicate that never holds makes waitFor just pump the looper for 300 ms, so the
        // returned image is processed.
        waitFor(300) { false }
    }

    @Test
    fun instructionsOnceThenPaidAnalysisSpendsTheCreditThenSample() {
        server.start()
        Superwall.instance.subscriptionStatus.value = SubscriptionStatus.INACTIVE
        val uid = Scans.signIn("jane@mail.example")
        val db = FirebaseFirestore.getInstance()
        val credits = db.collection("colorMeCredits").document(uid).collection("credits")
        // There is exactly one credit, so the first analysis is paid and the second one has none
        // left.
        credits.add(mapOf("amount" to 1, "user_id" to uid))
        val red = File(app.cacheDir, "red.jpg").apply {
            // A solid red 64x64 JPEG, so the skin colour found below should come out strongly red.
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
        // The file is named .jpg but holds text, so decoding fails and the parse error dialog
        // appears.
        val junk = File(app.cacheDir, "junk.jpg").apply { writeText("not an image") }

        val activity = ComposeTree.launch()
        click("Cancel") // the once-only referral dialog
        click("Get My Color")
        click("Continue")
        waitForText("Let's go")
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); waitFor(300) { false } } // to instructions, home
        click("Get My Color")
        waitForText("Let's go")
        assertFalse("instructions shown only once", has("Instructions"))

        click("Filter")
        click("FAIR")
        click("WINTER")
        // Choosing a skin tone and then a season raises this error, because the two filters
        // exclude each other.
        waitForText("Skin and Season are mutually exclusive!")
        click("확인")
        click("Close sheet")

        // The button stays enabled without a selfie; the missing photo is reported by a toast
        // instead.
        assertTrue("a person can tap Let's go without a selfie", ComposeTree.enabled("Let's go"))
        click("Let's go")
        assertEquals("Please Take a selfie first", ShadowToast.getTextOfLatestToast())
        takePhoto(activity, junk)
        click("Let's go")
        waitForText("Could not parse bitmap")
        click("확인")

        takePhoto(activity, red)
        click("Let's go")
        // The timeout is longer because the analysis makes a round trip to the local server.
        waitForText("Skin Color", 30_000)
        val skin = texts().first { it.matches(Regex("#[0-9A-F]{6}")) }
        // Characters 1-2 are the red hex pair and 5-6 the blue one. For example, #E01010 gives red
        // 224 > 200 and blue 16 < 60.
        assertTrue("red photo, red skin: $skin", skin.substring(1, 3).toInt(16) > 200 && skin.substring(5, 7).toInt(16) < 60)
        assertTrue(has("Save") && has("Share") && !has("Unlock Whatcolors Pro"))
        val results = db.collection("colorMeScans").document(uid).collection("results")
        // The credit document is updated asynchronously, so the test polls until its amount drops
        // from 1 to 0.
        assertTrue(waitFor { credits.get().result.documents.single().getLong("amount") == 0L })
        val saved = results.get().result.documents.single().data!!
        assertEquals(skin, (saved["faceFeatures"] as Map<*, *>)["skinColor"])
        assertEquals(true, saved["pro"])
        // The stored imageUri points to a file with the same bytes as the selfie.
        assertTrue(File(Uri.parse(saved["imageUri"] as String).path!!).readBytes().contentEquals(red.readBytes()))

        activity.onBackPressedDispatcher.onBackPressed()
        click("Let's go")
        // idleFor advances the looper's clock by a second on each poll, so delayed posts can run
        // before the Pro prompt is looked for.
        assertTrue(waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); has("Unlock Whatcolors Pro") })
        assertTrue(waitFor { results.get().result.documents.size == 2 })
        // Exactly one saved result is non-pro. Its skin colour is #FFFFFF, not the red photo's
        // colour.
        val sample = results.get().result.documents.map { it.data!! }.single { it["pro"] == false }
        assertEquals("#FFFFFF", (sample["faceFeatures"] as Map<*, *>)["skinColor"])
        // The unpaid run leaves the credit at zero instead of taking it below.
        assertEquals(0L, credits.get().result.documents.single().getLong("amount"))
    }
}
