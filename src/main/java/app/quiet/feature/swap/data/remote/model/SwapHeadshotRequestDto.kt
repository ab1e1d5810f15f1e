/*
 * Serializable request body that sends styleId under the serialized name style_id.
 */
package app.quiet.feature.swap.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SwapHeadshotRequestDto(
    @SerialName("style_id") val styleId: String,
)
