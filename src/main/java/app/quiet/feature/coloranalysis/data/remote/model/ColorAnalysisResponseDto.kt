/*
 * Describes the server's color analysis reply for kotlinx.serialization: a success flag wraps an
 * optional scan result and message, and the result nests season, palettes, colors to avoid and
 * accessories. Defaults let keys absent from the JSON still decode.
 */
package app.quiet.feature.coloranalysis.data.remote.model

import kotlinx.serialization.Serializable

// 서버 응답 DTO
@Serializable
data class ColorAnalysisResponseDto(
    val success: Boolean,
    val data: ColorScanResponseDto? = null,
    val message: String? = null
) {
    /**
     * Missing fields fall back to empty strings, empty lists or default nested objects rather than
     * null.
     */
    @Serializable
    data class ColorScanResponseDto(
        val skinColor: String = "",
        val colorSeason: ColorSeasonDto = ColorSeasonDto(),
        val palettes: List<PaletteDto> = emptyList(),
        val colorsToAvoid: List<AvoidColorDto> = emptyList(),
        val accessories: AccessoriesDto = AccessoriesDto()
    )

    /**
     * Unlike its siblings, every field here is nullable and defaults to null.
     */
    @Serializable
    data class ColorSeasonDto(
        val season: String? = null,
        val paletteName: String? = null,
        val summary: String? = null,
        val emojis: String? = null
    )

    @Serializable
    data class PaletteDto(
        val paletteName: String = "",
        val overallComment: String = "",
        val colors: List<PaletteColorDto> = emptyList()
    )

    /**
     * hex stays the raw server string; no format is checked.
     */
    @Serializable
    data class PaletteColorDto(
        val role: String = "",
        val name: String = "",
        val hex: String = "",
        val usage: String = ""
    )

    @Serializable
    data class AvoidColorDto(
        val title: String = "",
        val name: String = "",
        val description: String = "",
        val hex: String = ""
    )

    /**
     * All three accessory slots share one shape.
     */
    @Serializable
    data class AccessoriesDto(
        val jewelry: AccessoryDataDto = AccessoryDataDto(),
        val sunglasses: AccessoryDataDto = AccessoryDataDto(),
        val bag: AccessoryDataDto = AccessoryDataDto()
    )

    @Serializable
    data class AccessoryDataDto(
        val description: String = "",
        val options: List<String> = emptyList()
    )
}
