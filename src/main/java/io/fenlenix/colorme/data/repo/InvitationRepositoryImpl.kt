/*
 * Manages per-user invite codes in the Firestore "colorMeInvites" collection, where each document
 * is keyed by its code and holds the owner's userId and a redeemCount. A code is created lazily:
 * getInvitationData reads the user's code and, if none exists, calls generateInviteCode, which
 * draws random codes until one is unused. redeemCode rejects self-redemption and repeat
 * redemption, bumps the count, logs the redeemer in a "redeemer" subcollection and then calls
 * rewardUserWithInviteCode to turn redemptions into credits.
 */
package io.fenlenix.colorme.data.repo

import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import io.fenlenix.colorme.domain.entity.Invitation
import io.fenlenix.colorme.domain.interfaces.CreditsRepository
import io.fenlenix.colorme.domain.interfaces.InvitationRepository
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class InvitationRepositoryImpl @Inject constructor(
    private val db: FirebaseFirestore,
    private val firebaseAuth: FirebaseAuth,
    private val creditsRepository: CreditsRepository
) : InvitationRepository{
    /**
     * Returns without writing if the user already owns a code, so an existing code is never
     * replaced.
     */
    override suspend fun generateInviteCode() {
        val userId = firebaseAuth.currentUser?.uid ?: "0000"
        val inviteCode = getUniversallyUniqueInviteCode()
        if (checkUserHasInviteCode(userId)) {
            return
        }
        val data = hashMapOf(
            "inviteCode" to inviteCode,
            "userId" to userId,
            "redeemCount" to 0
        )
        db.collection("colorMeInvites").document(inviteCode).set(data).await()
    }

    /**
     * Loops until a lookup finds no document for the drawn code; 36 symbols over six positions
     * give 36^6 = 2,176,782,336 possible codes.
     */
    private suspend fun getUniversallyUniqueInviteCode(): String {
        var inviteCode: String
        do {
            inviteCode = randomInviteCode()
        } while (checkInviteCodeTaken(inviteCode))
        return inviteCode
    }

    private fun randomInviteCode(length: Int = 6): String {
        val allowedChars = ('A'..'Z') + ('0'..'9')
        return (1..length)
            .map { allowedChars.random() }
            .joinToString("")
    }

    /**
     * Returns silently when the caller owns the code or already appears in its redeemer
     * subcollection.
     */
    override suspend fun redeemCode(inviteCode: String) {
        val userId = firebaseAuth.currentUser?.uid ?: "0000"
        val inviteDoc = db.collection("colorMeInvites").document(inviteCode)
        val ownerId = inviteDoc.get().await().getString("userId")
        if (ownerId == userId) {
            return
        }
        val alreadyRedeemed = inviteDoc.collection("redeemer")
            .whereEqualTo("userId", userId).get().await().firstOrNull() != null
        if (alreadyRedeemed) {
            return
        }
        val data = hashMapOf<String, Any>(
            "redeemCount" to FieldValue.increment(1)
        )
        // FieldValue.increment applies the +1 on the server, so concurrent redemptions add up
        // instead of overwriting each other.
        db.collection("colorMeInvites").document(inviteCode).update(data).await()
        val redeemerData = hashMapOf(
            "redeemedOn" to Timestamp.now(),
            "userId" to userId
        )
        db.collection("colorMeInvites").document(inviteCode)
            .collection("redeemer").add(redeemerData).await()
        rewardUserWithInviteCode(inviteCode)
    }

    override suspend fun rewardUserWithInviteCode(inviteCode: String) {
        val doc = db.collection("colorMeInvites").document(inviteCode).get().await()
        val userId = doc.getString("userId")
        val redeemCount = doc.getLong("redeemCount")
        // Example: a count of 3 passes, adds one credit and drops the count to 0, while a count of
        // 2 returns unchanged. One call grants one credit, so a count of 6 leaves 3.
        if (redeemCount == null || redeemCount.toInt() <= 2 || userId == null) {
            return
        }
        // Every three redemptions earn the code's owner one credit
        creditsRepository.addCredit(userId)
        val data = hashMapOf(
            "redeemCount" to FieldValue.increment(-3)
        )
        db.collection("colorMeInvites").document(inviteCode).update(data).await()
    }

    override suspend fun getInvitationData() : Invitation {
        var invitationData = getInvitationDataInternal()
        if (invitationData == null) {
            generateInviteCode()
            invitationData = getInvitationDataInternal()
        }
        return invitationData ?: error("No invitation code exists in the database for the user")
    }

    private suspend fun getInvitationDataInternal(): Invitation? {
        val userId = firebaseAuth.currentUser?.uid ?: "0000"
        val querySnapshot = db.collection("colorMeInvites").whereEqualTo("userId", userId).get().await()
        val firstDocument = querySnapshot.firstOrNull() ?: return null
        // Because each reward subtracts three, this count holds the redemptions not yet turned
        // into credits.
        val inviteCode = firstDocument.getString("inviteCode") ?: ""
        val redeemCount = firstDocument.getLong("redeemCount")?.toInt() ?: 0
        return Invitation(inviteCode, redeemCount)
    }

    private suspend fun checkInviteCodeTaken(inviteCode: String): Boolean {
        val doc = db.collection("colorMeInvites").document(inviteCode).get().await()
        // A missing document has null data, which marks the code as free.
        return doc.data != null
    }

    private suspend fun checkUserHasInviteCode(userId: String): Boolean {
        val docs = db.collection("colorMeInvites").whereEqualTo("userId", userId).get().await()
        return docs.firstOrNull() != null
    }
}
