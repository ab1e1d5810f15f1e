// Stand-in for Cloud Firestore's Query, CollectionReference and DocumentReference
// (firebase-firestore, not served here): paths into the FirebaseFirestore stand-in's store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlin.random.Random

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    internal val filters: List<Pair<String, Any?>>,
) {
    fun whereEqualTo(field: String, value: Any?): Query =
        Query(firestore, collectionPath, filters + (field to FirebaseFirestore.toStored(value)))

    /**
     * The task is already complete when returned, unlike Firestore, whose get completes later.
     */
    fun get(): Task<QuerySnapshot> = Tasks.forResult(firestore.query(this))

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration = firestore.listen(this, listener)
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, path, emptyList()) {

    fun document(documentPath: String) = DocumentReference(firestore, "$collectionPath/$documentPath")

    /** Stores [data] (a map or an object) under a new 20-character id. */
    fun add(data: Any): Task<DocumentReference> {
        val id = (1..20).map { AUTO_ID_CHARS[Random.nextInt(AUTO_ID_CHARS.length)] }.joinToString("")
        val reference = document(id)
        reference.set(data)
        return Tasks.forResult(reference)
    }

    private companion object {
        const val AUTO_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    }
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, internal val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String) = CollectionReference(firestore, "$path/$collectionPath")

    /**
     * This task is also complete at once, where Firestore completes it later.
     */
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(firestore.read(path))

    fun set(data: Any): Task<Void> = firestore.write(path, FirebaseFirestore.toStored(data) as Map<*, *>, update = false)

    /** Fails with NOT_FOUND when the document does not exist. */
    fun update(data: Map<String, Any>): Task<Void> = firestore.write(path, data, update = true)
}
