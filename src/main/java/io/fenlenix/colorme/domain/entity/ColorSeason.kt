/*
 * Names a colour season with a text summary and an emoji string.
 */
package io.fenlenix.colorme.domain.entity

import androidx.annotation.Keep

@Keep
data class ColorSeason(
    val season: String,
    val summary: String,
    val emojis: String
)
