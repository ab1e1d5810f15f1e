/*
 * Gson model pairing a role string with a list of content parts.
 */
package io.fenlenix.colorme.data.model

import com.google.gson.annotations.SerializedName

data class ApiMessage(
    @SerializedName("role") val role: String,
    @SerializedName("content") val content: List<ApiContent>
)
