/*
 * Response envelope with a success flag, plus nullable analysis data and a nullable message.
 */
package io.fenlenix.colorme.data.model

import com.google.gson.annotations.SerializedName

data class ApiResponseFirebaseFunction(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: ApiFaceAnalysis?,
    @SerializedName("message") val message: String?
)
