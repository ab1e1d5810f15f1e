/*
 * Stores, reads back and clears a single Session, with each method passing straight through to
 * AppDatastore; a null result from getSession means the datastore returned no session.
 */
package io.fenlenix.colorme.data.repo

import io.fenlenix.colorme.data.local.AppDatastore
import io.fenlenix.colorme.domain.entity.Session
import io.fenlenix.colorme.domain.interfaces.SessionRepository
import javax.inject.Inject

class SessionRepositoryImpl @Inject constructor(private val appDatastore: AppDatastore) :
    SessionRepository {
    override fun setSession(session: Session) {
        appDatastore.setSession(session)
    }


    override fun getSession(): Session? {
        return appDatastore.getSession()
    }

    override fun clearSession() {
        appDatastore.clear()
    }


}
