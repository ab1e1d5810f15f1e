/*
 * Converts face-analysis results into the domain FaceAnalysis, either from a Firestore document's
 * raw field map or from the Api* model classes. Both paths turn every missing string into "" and
 * every missing list into an empty list, so the domain object carries no nulls. The document path
 * reads nested maps and lists of maps by field name. The Api path hands each part to private
 * overloads of mapToDomain, which are chosen by parameter type. Only the document path reads
 * imageUri and the pro flag.
 */
package io.fenlenix.colorme.data.mapper

import com.google.firebase.firestore.DocumentSnapshot
import io.fenlenix.colorme.data.model.ApiColorData
import io.fenlenix.colorme.data.model.ApiColorSeason
import io.fenlenix.colorme.data.model.ApiComplementaryAccessories
import io.fenlenix.colorme.data.model.ApiFaceAnalysis
import io.fenlenix.colorme.data.model.ApiFaceFeatures
import io.fenlenix.colorme.domain.entity.ColorData
import io.fenlenix.colorme.domain.entity.ColorSeason
import io.fenlenix.colorme.domain.entity.ComplementaryAccessories
import io.fenlenix.colorme.domain.entity.FaceAnalysis
import io.fenlenix.colorme.domain.entity.FaceFeatures
import javax.inject.Inject

class FaceAnalysisMapper @Inject constructor() {
    fun mapToDomain(documentSnapshot: DocumentSnapshot): FaceAnalysis {
        // A snapshot of a document that does not exist has null data, and then every field below
        // falls back to its empty default.
        val data = documentSnapshot.data
        // The top-level reads use as?, so a field of the wrong type is treated the same as an
        // absent one.
        val faceFeatures = data?.get("faceFeatures") as? HashMap<*, *>
        val colorSeason = data?.get("colorSeason") as? HashMap<*, *>
        val recommendedColors = data?.get("recommendedColors") as? List<*>
        val colorsToAvoid = data?.get("colorsToAvoid") as? List<*>
        val neutralColors = data?.get("neutralColors") as? List<*>
        val accentColors = data?.get("accentColors") as? List<*>
        val complementaryAccessories = data?.get("complementaryAccessories") as? List<*>
        val fashionTips = data?.get("fashionTips") as? List<String>
        val imageUri = data?.get("imageUri") as? String
        // The Firestore field is named "pro" but fills isPro, and a missing or non-boolean value
        // gives false.
        val isPro = data?.get("pro") as? Boolean
        // Inside the nested maps the casts are plain as String?: a missing key becomes "", but a
        // value of another type throws ClassCastException and aborts the whole mapping.
        return FaceAnalysis(
            faceFeatures = FaceFeatures(
                faceFeatures?.get("skinColor") as String?
                    ?: "",
                faceFeatures?.get("faceShape") as String?
                    ?: "",
                faceFeatures?.get("hairColor") as String?
                    ?: "",
                faceFeatures?.get("hairStyle") as String?
                    ?: "",
            ),
            colorSeason = ColorSeason(
                colorSeason?.get("season") as String?
                    ?: "",
                colorSeason?.get("summary") as String?
                    ?: "",
                colorSeason?.get("emojis") as String?
                    ?: "",
            ),
            recommendedColors = recommendedColors
                ?.map {
                    // Each list element must be a map, and any other element throws. For example,
                    // {name: "Navy", hex: "#000080"} becomes ColorData("Navy", "#000080"), and an
                    // entry without hex gives ColorData("Navy", "").
                    val color = (it as HashMap<*, *>)
                    ColorData(
                        color["name"] as String? ?: "",
                        color["hex"] as String? ?: "",
                    )
                } ?: emptyList(),
            colorsToAvoid = colorsToAvoid
                ?.map {
                    val color = (it as HashMap<*, *>)
                    ColorData(
                        color["name"] as String? ?: "",
                        color["hex"] as String? ?: "",
                    )
                } ?: emptyList(),
            neutralColors = neutralColors
                ?.map {
                    val color = (it as HashMap<*, *>)
                    ColorData(
                        color["name"] as String? ?: "",
                        color["hex"] as String? ?: "",
                    )
                } ?: emptyList(),
            accentColors = accentColors
                ?.map {
                    val color = (it as HashMap<*, *>)
                    ColorData(
                        color["name"] as String? ?: "",
                        color["hex"] as String? ?: "",
                    )
                }
                ?: emptyList(),
            complementaryAccessories = complementaryAccessories?.map {
                // These constructor arguments are positional, so material must stay first and
                // description second, matching the named-argument version in
                // mapToDomainAccessories.
                val accessory = (it as HashMap<*, *>)
                ComplementaryAccessories(
                    accessory["material"] as String? ?: "",
                    accessory["description"] as String? ?: "",
                )
            } ?: emptyList(),
            fashionTips = fashionTips ?: emptyList(),
            imageUri = imageUri ?: "",
            isPro = isPro ?: false
        )
    }

    /**
     * A null list gives an empty list, and null material or description gives "".
     */
    private fun mapToDomainAccessories(apiComplementaryAccessoriesList: List<ApiComplementaryAccessories>?): List<ComplementaryAccessories> {
        return apiComplementaryAccessoriesList?.map {
            ComplementaryAccessories(
                material = it.material ?: "",
                description = it.description ?: ""
            )
        } ?: emptyList()
    }

    /**
     * All four color lists in the Api path share this overload, which Kotlin selects by the
     * List<ApiColorData>? parameter type.
     */
    private fun mapToDomain(apiColorDatas: List<ApiColorData>?): List<ColorData> =
        apiColorDatas?.map {
            ColorData(
                name = it.name ?: "",
                hex = it.hex ?: ""
            )
        } ?: emptyList()

    /**
     * A null ApiColorSeason yields a ColorSeason with all three fields "".
     */
    private fun mapToDomain(apiColorSeason: ApiColorSeason?) =
        ColorSeason(
            season = apiColorSeason?.season ?: "",
            summary = apiColorSeason?.summary ?: "",
            emojis = apiColorSeason?.emojis ?: ""
        )

    /**
     * A null ApiFaceFeatures yields FaceFeatures with all four strings "".
     */
    private fun mapToDomain(apiFaceFeatures: ApiFaceFeatures?) =
        FaceFeatures(
            skinColor = apiFaceFeatures?.skinColor ?: "",
            faceShape = apiFaceFeatures?.faceShape ?: "",
            hairColor = apiFaceFeatures?.hairColor ?: "",
            hairStyle = apiFaceFeatures?.hairStyle ?: ""
        )

    /**
     * imageUri and isPro are not passed here, so the result takes whatever defaults the
     * FaceAnalysis constructor declares for them.
     */
    fun mapToDomain(apiFaceAnalysis: ApiFaceAnalysis): FaceAnalysis {
        return FaceAnalysis(
            faceFeatures = mapToDomain(apiFaceAnalysis.faceFeatures),
            colorSeason = mapToDomain(apiFaceAnalysis.colorSeason),
            recommendedColors = mapToDomain(apiFaceAnalysis.recommendedColors),
            colorsToAvoid = mapToDomain(apiFaceAnalysis.colorsToAvoid),
            neutralColors = mapToDomain(apiFaceAnalysis.neutralColors),
            accentColors = mapToDomain(apiFaceAnalysis.accentColors),
            complementaryAccessories = mapToDomainAccessories(apiFaceAnalysis.complementaryAccessories),
            fashionTips = apiFaceAnalysis.fashionTips ?: emptyList(),
        )
    }

}
