package io.fenlenix.colorme.domain.interfaces

import io.fenlenix.colorme.domain.entity.Session

interface SessionRepository {
    fun setSession(session: Session)

    /**
     * Null when no session is stored, that is before the first login or after a logout.
     */
    fun getSession(): Session?

    fun clearSession()
}
