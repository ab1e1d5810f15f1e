/*
 * Keeps a per-user credit count in Firestore under colorMeCredits/{userId}/credits, where only the
 * first document's "amount" field matters. Reads come either as a one-shot fetch (getCredit,
 * hasCredits) or as a live snapshot-listener flow (hasCreditsFlow). Writes are read-modify-write:
 * addCredit and removeCredit read the count, adjust it by one, and hand the result to
 * addUpdateCredit, which updates the first document or creates one.
 */
package io.fenlenix.colorme.data.repo

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import io.fenlenix.colorme.domain.interfaces.CreditsRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class CreditsRepositoryImpl
@Inject
constructor(
    private val db: FirebaseFirestore
) : CreditsRepository {
    private fun creditsCollectionRef(userId: String): CollectionReference {
        return db.collection("colorMeCredits").document(userId).collection("credits")
    }

    override suspend fun hasCredits(userId: String): Boolean {
        return getCredit(userId) > 0
    }

    override fun hasCreditsFlow(userId: String): Flow<Boolean> = callbackFlow {
        val listenerRegistration = creditsCollectionRef(userId)
            .addSnapshotListener { snapshot, exception ->
                if (exception == null) {
                    // A null snapshot, an empty collection or a non-integer amount all count as 0,
                    // so "3" emits true and a missing field emits false.
                    val amount = snapshot?.documents?.firstOrNull()?.data?.get("amount")?.toString()?.toIntOrNull() ?: 0
                    Timber.d("hasCreditsFlow amount: $amount")
                    trySend(amount > 0)
                } else {
                    close(exception) // Close the flow on error
                }
            }
        // Suspends until the collector cancels or close is called, then detaches the listener so
        // Firestore stops delivering snapshots.
        awaitClose {
            listenerRegistration.remove()
        }
    }

    private suspend fun addUpdateCredit(userId: String, newCredit: Int) {
        // This check means removeCredit at zero (0 - 1 = -1) leaves the stored amount unchanged.
        if (newCredit < 0) return

        val documentData = hashMapOf(
            "amount" to newCredit,
            "user_id" to userId
        )
        // The collection is queried again here to find an existing document id; if none exists,
        // add creates a document with a generated id.
        val get = creditsCollectionRef(userId).get().await()
        if (get.documents.isNotEmpty()) {
            val docId = get.documents[0].id
            creditsCollectionRef(userId)
                .document(docId)
                .update(documentData)
                .await()
            Timber.d("Update Credit success id: $docId")
        } else {
            val documentReference = creditsCollectionRef(userId)
                .add(documentData)
                .await()
            Timber.d("add Credit success id: ${documentReference.id}")
        }
    }

    private suspend fun getCredit(userId: String): Int {
        val get = creditsCollectionRef(userId).get().await()
        val documentSnapshots = get.documents
        val amount = documentSnapshots.firstOrNull()?.data?.get("amount")
        Timber.d("getCredit success amount: $amount")
        // A missing amount becomes the string "null", which toIntOrNull turns into null and then
        // into 0.
        return amount.toString().toIntOrNull() ?: 0
    }

    override suspend fun addCredit(userId: String) {
        // The read and the write are two separate round trips.
        val current = getCredit(userId) + 1
        addUpdateCredit(userId, current)
    }

    override suspend fun removeCredit(userId: String) {
        val current = getCredit(userId) - 1
        addUpdateCredit(userId, current)
    }
}
