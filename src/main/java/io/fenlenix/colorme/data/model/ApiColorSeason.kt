/*
 * Gson model of the color season result: season name, summary and emojis, each nullable.
 */
package io.fenlenix.colorme.data.model

import com.google.gson.annotations.SerializedName

data class ApiColorSeason(
    @SerializedName("season") val season: String? = null,
    @SerializedName("summary") val summary: String? = null,
    @SerializedName("emojis") val emojis: String? = null
)
