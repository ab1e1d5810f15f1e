/*
 * Turns one face analysis into a save through StorageRepository.saveResults and passes the
 * dispatcher up to SuspendUseCase. The analysis is forwarded unchanged.
 */
package io.fenlenix.colorme.domain.useCase

import io.fenlenix.colorme.domain.SuspendUseCase
import io.fenlenix.colorme.domain.entity.FaceAnalysis
import io.fenlenix.colorme.domain.interfaces.StorageRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SaveAnalyseResultUseCase @Inject constructor(
    private val storageRepository: StorageRepository,
    private val dispatcher: CoroutineDispatcher,
) : SuspendUseCase<FaceAnalysis, Unit>(dispatcher) {

    /**
     * Stores the image and the analysis record through the repository.
     */
    override suspend fun execute(faceAnalysis: FaceAnalysis) {
        // Nothing is checked or transformed here, so repository failures propagate unchanged.
        storageRepository.saveResults(faceAnalysis)
    }
}
