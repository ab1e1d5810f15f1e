// Stand-in for Cloud Firestore's DocumentSnapshot, QuerySnapshot, FieldValue, listener types and
// FirebaseFirestoreException (firebase-firestore, not served here).
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

class DocumentSnapshot internal constructor(val id: String, val data: Map<String, Any?>?) {
    fun getString(field: String): String? = data?.get(field) as String?

    fun getLong(field: String): Long? = (data?.get(field) as Number?)?.toLong()
}

/** The matching documents, ordered by id. */
class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) : Iterable<DocumentSnapshot> {
    override fun iterator(): Iterator<DocumentSnapshot> = documents.iterator()
}

abstract class FieldValue private constructor() {
    internal abstract fun applyTo(current: Any?): Any?

    companion object {
        /** Adds [l] to the field's number; a missing or non-numeric field becomes [l]. */
        @JvmStatic
        fun increment(l: Long): FieldValue = object : FieldValue() {
            override fun applyTo(current: Any?): Any? = when (current) {
                is Long -> current + l
                is Double -> current + l
                else -> l
            }
        }
    }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(detailMessage: String, val code: Code) : FirebaseException(detailMessage) {
    enum class Code { NOT_FOUND }
}
