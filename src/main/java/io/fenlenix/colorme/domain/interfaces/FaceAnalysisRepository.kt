/*
 * Declares a suspending call that turns a Bitmap into a FaceAnalysis result.
 */
package io.fenlenix.colorme.domain.interfaces

import android.graphics.Bitmap
import io.fenlenix.colorme.domain.entity.FaceAnalysis

interface FaceAnalysisRepository {
    suspend fun analyseFace(bitmap: Bitmap): FaceAnalysis
}
