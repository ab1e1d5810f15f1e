package io.fenlenix.colorme.domain.interfaces

import kotlinx.coroutines.flow.Flow

interface CreditsRepository {
    suspend fun hasCredits(userId: String): Boolean

    /**
     * Emits again whenever the user's stored credits change.
     */
    fun hasCreditsFlow(userId: String): Flow<Boolean>

    suspend fun addCredit(userId: String)

    suspend fun removeCredit(userId: String)
}
