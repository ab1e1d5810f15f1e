/*
 * Serializable request body that sends haircutId under the serialized name haircut_id.
 */
package app.quiet.feature.swap.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SwapHaircutRequestDto(
    @SerialName("haircut_id") val haircutId: String,
)
