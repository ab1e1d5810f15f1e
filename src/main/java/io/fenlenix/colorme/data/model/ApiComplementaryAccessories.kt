/*
 * Gson model for one suggested accessory: a material and its description, both optional.
 */
package io.fenlenix.colorme.data.model

import com.google.gson.annotations.SerializedName

data class ApiComplementaryAccessories(
    @SerializedName("material") val material: String? = null,
    @SerializedName("description") val description: String? = null
)
