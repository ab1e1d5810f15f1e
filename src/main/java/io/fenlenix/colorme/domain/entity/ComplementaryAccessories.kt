/*
 * Pairs an accessory material name with a free-text description of it.
 */
package io.fenlenix.colorme.domain.entity

import androidx.annotation.Keep

@Keep
data class ComplementaryAccessories(
    val material: String,
    val description: String
)
