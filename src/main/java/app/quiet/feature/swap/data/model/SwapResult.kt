/*
 * Serializable record of one swap, tying the origin and result image URIs to its feature type,
 * style and creation time.
 */
package app.quiet.feature.swap.data.model

import app.quiet.whatcolors.core.data.domain.model.SwapFeatureType
import kotlinx.serialization.Serializable
import swapstyle.requireAllowedRawStyleId

@Serializable
data class SwapResult(
    val id: String,
    val type: SwapFeatureType,
    val rawStyleId: String,
    val originImageUri: String,
    val resultImageUri: String,
    val createdAt: Long,
    val firebaseDocId: String? = null,
) {
    /**
     * Runs requireAllowedRawStyleId on every construction, so rawStyleId is checked against type
     * for each instance.
     */
    init {
        requireAllowedRawStyleId(type, rawStyleId)
    }
}
