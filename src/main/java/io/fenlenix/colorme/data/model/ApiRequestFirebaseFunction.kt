/*
 * Request body carrying one base64 string under the JSON key base64.
 */
package io.fenlenix.colorme.data.model

import com.google.gson.annotations.SerializedName

data class ApiRequestFirebaseFunction(
    @SerializedName("base64") val base64: String
)
