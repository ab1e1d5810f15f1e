/*
 * Defines a sign-in that reports its Session or its failure through a callback, plus a suspending
 * sign-out.
 */
package io.fenlenix.colorme.domain.interfaces

import io.fenlenix.colorme.domain.entity.Session

interface AuthRepository {
    fun login(signInCallback: (Result<Session>) -> Unit)

    suspend fun logout()
}
