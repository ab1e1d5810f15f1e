/*
 * Serializable request body carrying a single hair color string as color.
 */
package app.quiet.feature.swap.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class SwapHairColorRequestDto(val color: String)
