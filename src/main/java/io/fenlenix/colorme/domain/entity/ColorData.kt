/*
 * Pairs a colour's display name with its hex code string.
 */
package io.fenlenix.colorme.domain.entity

import androidx.annotation.Keep

@Keep
data class ColorData(
    val name: String,
    val hex: String
)
