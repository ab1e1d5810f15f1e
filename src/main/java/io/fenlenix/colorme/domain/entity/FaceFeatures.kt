/*
 * Records skin colour, face shape, hair colour and hair style as plain strings.
 */
package io.fenlenix.colorme.domain.entity

import androidx.annotation.Keep

@Keep
data class FaceFeatures(
    val skinColor: String,
    val faceShape: String,
    val hairColor: String,
    val hairStyle: String
)
