/*
 * Runs the full first sign-in through the UI, with the Google account and display name supplied by
 * system properties. After Login With Google it checks what sign-in stored: the session in
 * AppDatastore, the AppsFlyer customer id, and one six-character invite document for the new
 * Firebase uid. It then follows the rating prompt to the Play Store intent and grants the
 * notification permission by passing the result to the activity. It ends on home, where Back must
 * finish the activity.
 */
package io.fenlenix.colorme

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.appsflyer.AppsFlyerLib
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import io.fenlenix.colorme.ComposeTree.click
import io.fenlenix.colorme.ComposeTree.waitFor
import io.fenlenix.colorme.ComposeTree.waitForText
import io.fenlenix.colorme.data.local.AppDatastore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sign in with Google, the review prompt, the notification screen, then home.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun clearAccount() {
        System.clearProperty("standin.google.account")
        System.clearProperty("standin.google.name")
    }

    @Test
    fun signsInRatesEnablesNotificationsAndLandsOnHome() {
        System.setProperty("standin.google.account", "jane@mail.example")
        System.setProperty("standin.google.name", "Jane Doe")
        val activity = ComposeTree.launch()
        click("Login With Google")
        waitForText("Leave A Rating")

        // The rating prompt shows only once sign-in has finished, so the session is read after
        // waiting for that prompt.
        val session = AppDatastore(app).getSession()!!
        assertEquals("Jane Doe" to "jane@mail.example", session.name to session.email)
        assertTrue(session.googleToken.isNotEmpty())
        assertEquals("jane@mail.example", AppsFlyerLib.getInstance().customerUserId)
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val invites = FirebaseFirestore.getInstance().collection("colorMeInvites").whereEqualTo("userId", uid)
        // The invite document can appear later than the prompt; polling for exactly one document
        // also catches a duplicate.
        assertTrue(waitFor { invites.get().result.documents.size == 1 })
        val invite = invites.get().result.documents.single()
        // The document id is the code itself: six uppercase letters or digits, with redemptions
        // starting at zero.
        assertTrue(invite.id.matches(Regex("[A-Z0-9]{6}")))
        assertEquals(0L, invite.getLong("redeemCount"))

        click("Leave A Rating")
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=io.fenlenix.colorme", store.dataString)

        click("Ok, I Rated")
        click("Enable Notifications")
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // No system dialog answers the request here, so the test grants the permission and calls
        // onRequestPermissionsResult itself to finish the flow.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitForText("History")

        activity.onBackPressedDispatcher.onBackPressed()
        // The condition never holds, so this waits the full 300 ms, giving the back press time to
        // be handled before isFinishing is checked.
        waitFor(300) { false }
        assertTrue("Back from home must leave the app, not return to login", activity.isFinishing)
    }
}
