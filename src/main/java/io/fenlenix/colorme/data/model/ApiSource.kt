/*
 * Gson model of a source; mediaType is serialized under the snake_case key media_type.
 */
package io.fenlenix.colorme.data.model

import com.google.gson.annotations.SerializedName

data class ApiSource(
    @SerializedName("type") val type: String,
    @SerializedName("media_type") val mediaType: String,
    @SerializedName("data") val data: String
)
