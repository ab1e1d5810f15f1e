// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), which is not
// served here: objects are files under the app's filesDir/standin-storage/<path>, and an object's
// download URL is the file:// Uri of that file.
package com.google.firebase.storage

import android.content.Context
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File
import java.io.FileNotFoundException

class FirebaseStorage private constructor(private val app: FirebaseApp) {
    fun getReference(location: String) = StorageReference(app.context, location.trim('/'))

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseStorage = FirebaseApp.getInstance().component { FirebaseStorage(it) }
    }
}

class StorageReference internal constructor(private val context: Context, internal val path: String) {
    private val file: File
        get() = File(File(context.filesDir, "standin-storage"), path)

    fun child(pathString: String) = StorageReference(context, "$path/${pathString.trim('/')}")

    /** Copies the bytes [uri] points at into this object. */
    fun putFile(uri: Uri): Task<Void> = try {
        val target = file
        target.parentFile!!.mkdirs()
        context.contentResolver.openInputStream(uri)!!.use { input -> target.outputStream().use { input.copyTo(it) } }
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    val downloadUrl: Task<Uri>
        get() = file.let {
            if (it.exists()) Tasks.forResult(Uri.fromFile(it))
            else Tasks.forException(FileNotFoundException("Object does not exist at location: $path"))
        }
}
