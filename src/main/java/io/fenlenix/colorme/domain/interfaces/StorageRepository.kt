/*
 * Exposes saved face analyses as a Flow of the whole list, and offers a suspending save of one
 * result.
 */
package io.fenlenix.colorme.domain.interfaces

import io.fenlenix.colorme.domain.entity.FaceAnalysis
import kotlinx.coroutines.flow.Flow

interface StorageRepository {
    fun getAllResults(): Flow<List<FaceAnalysis>>

    suspend fun saveResults(faceAnalysis: FaceAnalysis)
}
