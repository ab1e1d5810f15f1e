/*
 * Serializable reply with a success flag; data and message default to null when absent.
 */
package app.quiet.feature.swap.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SwapResponseDto(
    val success: Boolean,
    val data: String? = null,
    val message: String? = null,
)
