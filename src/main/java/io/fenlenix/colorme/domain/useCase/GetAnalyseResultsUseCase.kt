/*
 * Provides the stored face analyses as a Flow of lists from StorageRepository.getAllResults, built
 * on FlowUseCase with the injected dispatcher.
 */
package io.fenlenix.colorme.domain.useCase

import io.fenlenix.colorme.domain.FlowUseCase
import io.fenlenix.colorme.domain.entity.FaceAnalysis
import io.fenlenix.colorme.domain.interfaces.StorageRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetAnalyseResultsUseCase @Inject constructor(
    private val storageRepository: StorageRepository,
    private val dispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, List<FaceAnalysis>>(dispatcher) {
    /**
     * This method does not suspend and returns the repository's Flow as is, without mapping or
     * filtering the emitted lists.
     */
    override fun execute(unit: Unit): Flow<List<FaceAnalysis>> {
        return storageRepository.getAllResults()
    }
}
