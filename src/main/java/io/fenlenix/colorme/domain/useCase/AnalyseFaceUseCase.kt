/*
 * Passes a Bitmap to the injected FaceAnalysisRepository and returns its FaceAnalysis, handing the
 * injected dispatcher to the SuspendUseCase base.
 */
package io.fenlenix.colorme.domain.useCase

import android.graphics.Bitmap
import io.fenlenix.colorme.domain.SuspendUseCase
import io.fenlenix.colorme.domain.entity.FaceAnalysis
import io.fenlenix.colorme.domain.interfaces.FaceAnalysisRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class AnalyseFaceUseCase @Inject constructor(
    private val faceAnalysisRepository: FaceAnalysisRepository,
    private val dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Bitmap, FaceAnalysis>(dispatcher) {
    /**
     * Adds no handling around the repository call, so any exception from analyseFace propagates
     * out of execute unchanged.
     */
    override suspend fun execute(bitmap: Bitmap): FaceAnalysis {
        return faceAnalysisRepository.analyseFace(bitmap)
    }
}
