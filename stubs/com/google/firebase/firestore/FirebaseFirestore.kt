// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which is not served here:
// an in-process document store. It belongs to the FirebaseApp, so every repository of the app sees
// the same data and a new application (a new Robolectric test) starts empty. Values are kept as the
// real one keeps them: whole numbers as Long, fractions as Double, maps as HashMap, lists as
// ArrayList, objects as maps of their getters ("isPro" -> "pro").
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.Timestamp
import java.lang.reflect.Modifier
import java.util.TreeMap

class FirebaseFirestore private constructor() {
    /** Document data by full path ("colorMeInvites/ABC123/redeemer/xyz"). */
    private val documents = TreeMap<String, Map<String, Any?>>()
    private val listeners = mutableListOf<Listener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    internal fun read(path: String): DocumentSnapshot = synchronized(this) {
        DocumentSnapshot(path.substringAfterLast('/'), documents[path]?.let { copy(it) as Map<String, Any?> })
    }

    internal fun query(query: Query): QuerySnapshot = synchronized(this) {
        val prefix = query.collectionPath + "/"
        QuerySnapshot(
            documents.subMap(prefix, prefix + Char.MAX_VALUE)
                .filter { (path, data) ->
                    '/' !in path.removePrefix(prefix) &&
                        query.filters.all { (field, value) -> data.containsKey(field) && data[field] == value }
                }
                .map { (path, data) -> DocumentSnapshot(path.substringAfterLast('/'), copy(data) as Map<String, Any?>) }
        )
    }

    /** Writes [data] to [path]: replacing the document, or merging into it when [update] (which fails for a missing one). */
    internal fun write(path: String, data: Map<*, *>, update: Boolean): Task<Void> {
        synchronized(this) {
            val old = documents[path]
            if (update && old == null) {
                return Tasks.forException(
                    FirebaseFirestoreException("NOT_FOUND: No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND)
                )
            }
            val next = HashMap(if (update) old!! else emptyMap())
            for ((key, value) in data) {
                val field = key.toString()
                next[field] = if (value is FieldValue) value.applyTo(next[field]) else toStored(value)
            }
            documents[path] = next
            listeners.forEach { it.refresh() }
        }
        return Tasks.forResult(null)
    }

    internal fun listen(query: Query, listener: EventListener<QuerySnapshot>): ListenerRegistration {
        val registration = Listener(query, listener)
        synchronized(this) {
            listeners += registration
            registration.refresh()
        }
        return ListenerRegistration {
            synchronized(this) { listeners -= registration }
            registration.removed = true
        }
    }

    private inner class Listener(val query: Query, val listener: EventListener<QuerySnapshot>) {
        @Volatile
        var removed = false
        private var last: List<Pair<String, Map<String, Any?>?>>? = null

        /**
         * Posts the new snapshot when what the query matches changed since the last one; called
         * with the store locked, so snapshots arrive in order. Listeners are called on the main
         * thread, as the real SDK calls them by default.
         */
        fun refresh() {
            val snapshot = this@FirebaseFirestore.query(query)
            val current = snapshot.documents.map { it.id to it.data }
            if (current == last) return
            last = current
            mainHandler.post { if (!removed) listener.onEvent(snapshot, null) }
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseFirestore = FirebaseApp.getInstance().component { FirebaseFirestore() }

        internal fun toStored(value: Any?): Any? = when (value) {
            null, is String, is Boolean, is Timestamp, is FieldValue -> value
            is Int, is Long, is Short, is Byte -> (value as Number).toLong()
            is Float, is Double -> (value as Number).toDouble()
            is Map<*, *> -> value.entries.associateTo(HashMap()) { (k, v) -> k.toString() to toStored(v) }
            is Collection<*> -> value.mapTo(ArrayList()) { toStored(it) }
            is Enum<*> -> value.name
            else -> value.javaClass.methods
                .filter { !Modifier.isStatic(it.modifiers) && it.parameterCount == 0 && it.declaringClass != Any::class.java }
                .mapNotNull { method ->
                    val name = when {
                        method.name.startsWith("get") && method.name.length > 3 -> method.name.substring(3)
                        method.name.startsWith("is") && method.name.length > 2 -> method.name.substring(2)
                        else -> return@mapNotNull null
                    }
                    name.replaceFirstChar { it.lowercaseChar() } to toStored(method.invoke(value))
                }
                .toMap(HashMap())
        }

        private fun copy(value: Any?): Any? = when (value) {
            is Map<*, *> -> value.entries.associateTo(HashMap()) { (k, v) -> k.toString() to copy(v) }
            is List<*> -> value.mapTo(ArrayList()) { copy(it) }
            else -> value
        }
    }
}
