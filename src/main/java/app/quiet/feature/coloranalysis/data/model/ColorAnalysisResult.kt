package app.quiet.feature.coloranalysis.data.model

import kotlinx.serialization.Serializable

/**
 * Bu sınıflar, renk analizi sonucunun
 * uygulama içinde nasıl düzenli bir yapıda tutulacağını tanımlar.
 *
 * @Serializable: bu veri sınıflarının serileştirilebilmesi
 * (ve tekrar oluşturulabilmesi) için gereken işaretçidir.
 */
@Serializable
data class ColorAnalysisResult(

    val paletteName: String,

    val season: String,
    val summary: String,
    val emojis: String,

    val palettes: List<Palette>,

    val colorsToAvoid: List<ColorToAvoid>,

    val accessories: List<Accessory>,

    val celebrityReferences: List<CelebrityReference> = emptyList(),

    val date: Long = 0L,
    val localPhotoUri: String? = null,
    val firebaseDocId: String? = null

) {

    // --- İç İçe (Nested) Veri Sınıfları ---
    // Bu sınıflar, ana 'ColorAnalysisResult' sınıfının içinde "iç içe" tanımlanmıştır.

    @Serializable
    data class Palette(
        val name: String,
        val overallComment: String,
        val colors: List<PaletteColor>
    )

    @Serializable
    data class PaletteColor(
        val role: String,
        val name: String,
        val hex: String,
        val usage: String
    )

    /**
     * An empty options list still decodes; only a missing one fails.
     */
    @Serializable
    data class Accessory(
        val name: String,
        val description: String,
        val options: List<ColorOption>
    )

    /**
     * The hex field is kept as plain text with no format check here.
     */
    @Serializable
    data class ColorOption(
        val name: String,
        val hex: String
    )

    /**
     * Only name and imageUrl may be missing from the input, since their defaults let
     * kotlinx.serialization fill them with null; a missing description makes decoding fail.
     */
    @Serializable
    data class CelebrityReference(
        val name: String? = null,
        val description: String,
        val imageUrl: String? = null
    )

    /**
     * All four fields have no default, so each must be present when decoding or the whole result
     * is rejected.
     */
    @Serializable
    data class ColorToAvoid(
        val title: String,
        val name: String,
        val description: String,
        val hex: String
    )
}
