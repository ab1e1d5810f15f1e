/*
 * Gson model of four optional face traits, each text field defaulting to null when the key is
 * absent.
 */
package io.fenlenix.colorme.data.model

import com.google.gson.annotations.SerializedName

data class ApiFaceFeatures(
    @SerializedName("skinColor") val skinColor: String? = null,
    @SerializedName("faceShape") val faceShape: String? = null,
    @SerializedName("hairColor") val hairColor: String? = null,
    @SerializedName("hairStyle") val hairStyle: String? = null
)
