/*
 * Drives the app's UI to check invitations end to end. In the first test a signed-in user opens
 * the invite sheet from Settings. Its code is read back from the colorMeInvites collection, then
 * copied and shared, and its count is refreshed after the database is changed. In the second a new
 * user redeems a code in home's referral dialog: a wrong code shows the database error, a
 * lowercase code still matches its uppercase document, and the dialog does not come back on a
 * later launch. clear resets the Google account property so no signed-in account carries into the
 * next test.
 */
package io.fenlenix.colorme

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.firestore.FirebaseFirestore
import io.fenlenix.colorme.ComposeTree.click
import io.fenlenix.colorme.ComposeTree.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The invitation sheet from Settings, and home's once-only referral dialog. */
@RunWith(RobolectricTestRunner::class)
class InvitationJobTest {
    private val ctx = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter, so each use asks FirebaseFirestore for its instance at the time of the call
     * instead of holding one from construction.
     */
    private val invites get() = FirebaseFirestore.getInstance().collection("colorMeInvites")

    @After
    fun clear() {
        System.clearProperty("standin.google.account")
    }

    @Test
    fun invitationSheetShowsCopiesSharesAndRefreshesTheCode() {
        val uid = Scans.signIn("jane@mail.example")
        val activity = ComposeTree.launch()
        click("Cancel") // the referral dialog
        click("Settings")
        click("Invite People")
        // The invite document may appear only some time after launch, so the test polls until one
        // exists for this uid before reading its code.
        assertTrue(ComposeTree.waitFor { invites.whereEqualTo("userId", uid).get().result.documents.isNotEmpty() })
        val code = invites.whereEqualTo("userId", uid).get().result.single().getString("inviteCode")!!
        waitForText(code)
        waitForText("0 Friends Invited")

        // The control that follows the code text copies it, so the clipboard and the toast must
        // both carry that same code.
        ComposeTree.clickAfter(code)
        val clip = (ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(code, clip.getItemAt(0).text.toString())
        assertEquals("Invitation Code $code Copied!", ShadowToast.getTextOfLatestToast())

        click("Share")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))

        // Setting redeemCount to 2 directly in the database and then tapping beside the counter
        // shows that the sheet reads the count again instead of keeping the value it had when it
        // opened.
        invites.document(code).update(mapOf("redeemCount" to 2L))
        ComposeTree.clickAfter("Friends Invited")
        waitForText("2 Friends Invited")
    }

    @Test
    fun referralDialogRedeemsACodeOnceAndIsNotShownAgain() {
        // Seeds an uppercase code owned by another uid with a count of zero, so a redemption has a
        // document to update.
        invites.document("FRND42").set(mapOf("inviteCode" to "FRND42", "userId" to "owner", "redeemCount" to 0))
        val uid = Scans.signIn("jane@mail.example")
        ComposeTree.launch()
        waitForText("Have a Referral Code?")
        // An unknown code shows the database's update error text as it is.
        ComposeTree.type("nope99")
        click("Continue")
        waitForText("No document to update")

        // Lowercase input still redeems FRND42, so the entered code is matched against the
        // uppercase document id.
        ComposeTree.type("frnd42")
        click("Continue")
        waitForText("Invite Code Redeemed Successfully!")
        // One successful redemption adds exactly one to redeemCount and records the redeeming uid
        // once in the redeemer subcollection.
        assertEquals(1L, invites.document("FRND42").get().result.getLong("redeemCount"))
        val redeemers = invites.document("FRND42").collection("redeemer").get().result.documents
        assertEquals(listOf(uid), redeemers.map { it.getString("userId") })

        click("확인")
        // A second launch lands on home, and 1.5 seconds pass without the dialog appearing, which
        // shows it is offered only once.
        ComposeTree.launch()
        waitForText("Personal Color")
        assertFalse(ComposeTree.waitFor(1500) { ComposeTree.has("Have a Referral Code?") })
    }
}
