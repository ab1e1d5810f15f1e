/*
 * Persists a Gson-serialised Session and a purchase flag in one private SharedPreferences file.
 * Writes use apply(), so they commit to memory at once and reach disk asynchronously. clear()
 * wipes every key in that file, which means both the session and the purchase flag.
 */
package io.fenlenix.colorme.data.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import io.fenlenix.colorme.domain.entity.Session
import javax.inject.Inject

class AppDatastore @Inject constructor(@ApplicationContext context: Context) {
    private val sharedPrefs: SharedPreferences = context.getSharedPreferences(
        "mypref", Context.MODE_PRIVATE
    )

    fun getSession(): Session? {
        // When no session has been stored, the empty default string is what gets handed to Gson.
        val serializedSession = sharedPrefs.getString("session", "")
        // A JSON parse failure is caught and returned as null rather than thrown, so callers must
        // handle a null session.
        return try {
            Gson().fromJson(serializedSession, Session::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun setSession(session: Session) {
        val serializedSession = Gson().toJson(session)
        sharedPrefs.edit().run {
            putString("session", serializedSession)
            apply()
        }
    }

    /**
     * The flag is only ever set to true here, and only clear() removes it again.
     */
    fun setUserPurchased() {
        sharedPrefs.edit().run {
            putBoolean("purchased", true)
            apply()
        }
    }

    fun getUserPurchased(): Boolean {
        return sharedPrefs.getBoolean("purchased", false)
    }

    fun clear() {
        sharedPrefs.edit().clear().apply()
    }
}
