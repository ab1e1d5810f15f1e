/*
 * Gson model for one named color and its hex value, both optional.
 */
package io.fenlenix.colorme.data.model

import com.google.gson.annotations.SerializedName

data class ApiColorData(
    @SerializedName("name") val name: String? = null,
    @SerializedName("hex") val hex: String? = null,
)
