/*
 * No-op analysis-selection callback; the top-level lambda forwards to the object and ignores the
 * analysis.
 */
package io.fenlenix.colorme.ui.analysis

import io.fenlenix.colorme.domain.entity.FaceAnalysis

object PrevOnAnalysisSelected : (FaceAnalysis) -> Unit {
    override fun invoke(analysis: FaceAnalysis) = Unit
}

internal val prevOnAnalysisSelected: (FaceAnalysis) -> Unit = { PrevOnAnalysisSelected.invoke(it) }
