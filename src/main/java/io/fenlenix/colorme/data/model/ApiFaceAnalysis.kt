/*
 * Top-level Gson model of the parsed face analysis, grouping face features, the color season, four
 * color lists, accessories and fashion tips.
 */
package io.fenlenix.colorme.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON leaves its field null rather than
 * causing a failure, and callers must null-check each field and list.
 */
data class ApiFaceAnalysis(
    @SerializedName("faceFeatures") val faceFeatures: ApiFaceFeatures? = null,
    @SerializedName("colorSeason") val colorSeason: ApiColorSeason? = null,
    @SerializedName("recommendedColors") val recommendedColors: List<ApiColorData>? = null,
    @SerializedName("colorsToAvoid") val colorsToAvoid: List<ApiColorData>? = null,
    @SerializedName("neutralColors") val neutralColors: List<ApiColorData>? = null,
    @SerializedName("accentColors") val accentColors: List<ApiColorData>? = null,
    @SerializedName("complementaryAccessories") val complementaryAccessories: List<ApiComplementaryAccessories>? = null,
    @SerializedName("fashionTips") val fashionTips: List<String>? = null
)
