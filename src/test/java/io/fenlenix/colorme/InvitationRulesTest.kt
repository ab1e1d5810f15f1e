/*
 * Calls InvitationRepositoryImpl directly and switches the signed-in user between calls to pin
 * down the redemption rules on colorMeInvites and colorMeCredits. The helpers read back the state
 * those rules leave behind: an invite's redeemCount, how many redeemer documents it has, and the
 * credit amounts stored under a user.
 */
package io.fenlenix.colorme

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import io.fenlenix.colorme.data.repo.CreditsRepositoryImpl
import io.fenlenix.colorme.data.repo.InvitationRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** InvitationRepositoryImpl's redemption rules on the Firestore stand-in. */
@RunWith(RobolectricTestRunner::class)
class InvitationRulesTest {
    private val db get() = FirebaseFirestore.getInstance()
    /**
     * A new repository is built on each access, and each call reads whichever user FirebaseAuth
     * currently holds.
     */
    private val repo get() = InvitationRepositoryImpl(db, FirebaseAuth.getInstance(), CreditsRepositoryImpl(db))

    private fun count(code: String) = db.collection("colorMeInvites").document(code).get().result.getLong("redeemCount")
    private fun redeemers(code: String) = db.collection("colorMeInvites/$code/redeemer").get().result.documents.size
    private fun credits(uid: String) =
        db.collection("colorMeCredits/$uid/credits").get().result.documents.map { it.getLong("amount") }

    @After
    fun clear() {
        System.clearProperty("standin.google.account")
    }

    @Test
    fun ownAndRepeatedRedemptionsDoNotCountAndTheThirdCreditsTheOwner() = runBlocking {
        val owner = Scans.signIn("owner@mail.example")
        val code = repo.getInvitationData().inviteCode
        assertEquals(code, repo.getInvitationData().inviteCode) // generated once
        // The owner redeeming their own code leaves the count at 0.
        repo.redeemCode(code)
        assertEquals(0L, count(code))

        Scans.signIn("a@mail.example")
        // A second redemption by the same user is ignored, so there is one count and one redeemer
        // record.
        repo.redeemCode(code)
        repo.redeemCode(code)
        assertEquals(1L, count(code))
        assertEquals(1, redeemers(code))

        Scans.signIn("b@mail.example")
        repo.redeemCode(code)
        assertEquals(2L, count(code))
        assertEquals(emptyList<Long>(), credits(owner))

        // With the third distinct redeemer the count goes from 2 back to 0 while the redeemer list
        // keeps all 3, and the owner receives one credit of amount 1. At a count of 2 no credit
        // existed yet.
        Scans.signIn("c@mail.example")
        repo.redeemCode(code)
        assertEquals(0L, count(code))
        assertEquals(3, redeemers(code))
        assertEquals(listOf(1L), credits(owner))
    }

    @Test
    fun unknownCodeFailsAndRecordsNothing() = runBlocking {
        Scans.signIn("a@mail.example")
        // Redeeming a missing code throws the update error and leaves behind neither an invite
        // document nor a redeemer entry.
        val error = runCatching { repo.redeemCode("NOPE99") }.exceptionOrNull()
        assertTrue(error?.message.orEmpty().contains("No document to update"))
        assertNull(db.collection("colorMeInvites").document("NOPE99").get().result.data)
        assertEquals(0, redeemers("NOPE99"))
    }
}
