package io.fenlenix.colorme.data.model

import com.google.gson.annotations.SerializedName

// Content block for image + text analysis
data class ApiContent(
    @SerializedName("type") val type: String,  // "image" or "text"
    @SerializedName("source") val source: ApiSource?,
    @SerializedName("text") val text: String?,
)
