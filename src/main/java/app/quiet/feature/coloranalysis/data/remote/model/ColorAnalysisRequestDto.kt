package app.quiet.feature.coloranalysis.data.remote.model

import kotlinx.serialization.Serializable

/** Request body for a color analysis, carrying the language code. */
@Serializable
data class ColorAnalysisRequestDto(
    val lang: String,
)
