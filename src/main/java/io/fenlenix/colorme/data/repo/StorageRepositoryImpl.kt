/*
 * Uploads a scan's image to cloud storage, then saves the analysis as a Firestore document whose
 * image URI is the upload's download URL, and streams the signed-in user's saved analyses as a
 * live list. Both saving and listing use a collection path keyed by the current user's uid.
 */
package io.fenlenix.colorme.data.repo

import android.net.Uri
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import io.fenlenix.colorme.data.mapper.FaceAnalysisMapper
import io.fenlenix.colorme.domain.entity.FaceAnalysis
import io.fenlenix.colorme.domain.interfaces.CreditsRepository
import io.fenlenix.colorme.domain.interfaces.StorageRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

class StorageRepositoryImpl @Inject constructor(
    private val storage: FirebaseStorage,
    private val db: FirebaseFirestore,
    val analysisMapper: FaceAnalysisMapper,
    private val creditsRepository: CreditsRepository,
    private val firebaseAuth: FirebaseAuth
) : StorageRepository {


    /**
     * Storage folder for uploads; each file gets a random UUID name, so uploads never share a
     * path.
     */
    private val imageDir = "colorMeImages"
    private fun getScanResultCollectionRef(): CollectionReference {
        // Without a signed-in user there is no collection to save to or list
        val uid = firebaseAuth.currentUser?.uid ?: throw IllegalStateException("No user is signed in")
        return db.collection("colorMeScans").document(uid).collection("results")
    }

    override suspend fun saveResults(faceAnalysis: FaceAnalysis) {
        val ref = storage.getReference(imageDir).child("${UUID.randomUUID()}.jpg")
        // The upload must finish before downloadUrl is requested, since the URL belongs to the
        // stored object.
        ref.putFile(Uri.parse(faceAnalysis.imageUri)).await()
        val firebaseUri = ref.downloadUrl.await().toString()
        // A user without an email is saved with an empty string.
        val email = firebaseAuth.currentUser?.email ?: ""
        val newAnalysis =
            faceAnalysis.copy(imageUri = firebaseUri, email=email)

        val docRef = getScanResultCollectionRef().add(newAnalysis).await()
        Timber.d("firebaseuri: $firebaseUri  firestore id: ${docRef.id}")
    }

    override fun getAllResults(): Flow<List<FaceAnalysis>> = callbackFlow {
        // Each snapshot is emitted whole; a listener error closes the flow with that error.
        val subscription = getScanResultCollectionRef().addSnapshotListener { value, error ->
            if (error == null && value != null) {
                trySend(value)
            } else {
                close(error)
            }
        }
        // Removes the Firestore listener once the collector cancels or the flow closes.
        awaitClose { subscription.remove() }
    }.map {
        // Every emission is the full current list of results, not only the changed documents.
        it.documents.map { documentSnapshot ->
            analysisMapper.mapToDomain(documentSnapshot)
        }
    }

}
