/*
 * Holds the full result of a face colour analysis: detected face features, a colour season, four
 * named colour lists, accessory suggestions and styling tips, plus an image location, a pro flag,
 * a platform flag and an optional email. The nested types in this package are its building blocks,
 * so Gson can read the whole tree from one JSON object. The companion supplies a fully populated
 * instance parsed from a fixed JSON literal, whose keys must match the property names declared
 * here.
 */
package io.fenlenix.colorme.domain.entity

import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
data class FaceAnalysis(
    val faceFeatures: FaceFeatures,
    val colorSeason: ColorSeason,
    val recommendedColors: List<ColorData>,
    val colorsToAvoid: List<ColorData>,
    val neutralColors: List<ColorData>,
    val accentColors: List<ColorData>,
    val complementaryAccessories: List<ComplementaryAccessories>,
    val fashionTips: List<String>,
    val imageUri: String = "",
    val isPro: Boolean = false,
    val isAndroid: Boolean? = true,
    val email: String? = null
) {
    /**
     * The companion stores no value, so nothing is shared between reads of its property.
     */
    companion object {
        /**
         * This is a getter rather than a stored value, so no instance is cached. Every read parses
         * the JSON again and returns a new object: two reads are equal by value but are not the
         * same instance.
         */
        val test: FaceAnalysis
            get() {
                // The JSON keys match the nested types' property names one to one. For example,
                // faceFeatures fills FaceFeatures with its four string fields and accentColors
                // becomes a list of four ColorData entries. The literal has no imageUri, isPro,
                // isAndroid or email keys, so those are not taken from the JSON. The copy call
                // then sets imageUri to a fixed local file URI and keeps every other field from
                // the parsed object, sharing the same list instances. A malformed literal would
                // make fromJson throw on every access.
                return Gson().fromJson(
                    "{\n" +
                            "  \"faceFeatures\": {\n" +
                            "    \"skinColor\": \"#FFFFFF\",\n" +
                            "    \"faceShape\": \"Oval\",\n" +
                            "    \"hairColor\": \"#FFFFFF\",\n" +
                            "    \"hairStyle\": \"Short Curly Long\"\n" +
                            "  },\n" +
                            "  \"colorSeason\": {\n" +
                            "    \"season\": \"Winter\",\n" +
                            "    \"summary\": \"Muted, rich and warm tones that are soft and subtle in intensity.\",\n" +
                            "    \"emojis\": \"☀️☀️\"\n" +
                            "  },\n" +
                            "  \"recommendedColors\": [\n" +
                            "    {\n" +
                            "      \"name\": \"Emerald Green\",\n" +
                            "      \"hex\": \"#FFFFFF\"\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"name\": \"Pumpkin\",\n" +
                            "      \"hex\": \"#FFFFFF\"\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"name\": \"Olive Green\",\n" +
                            "      \"hex\": \"#FFFFFF\"\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"name\": \"Teal\",\n" +
                            "      \"hex\": \"#FFFFFF\"\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"name\": \"Aubigene\",\n" +
                            "      \"hex\": \"#FFFFFF\"\n" +
                            "    }\n" +
                            "  ],\n" +
                            "  \"colorsToAvoid\": [\n" +
                            "    {\n" +
                            "      \"name\": \"Orange\",\n" +
                            "      \"hex\": \"#FFFFFF\"\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"name\": \"Pastel Pink\",\n" +
                            "      \"hex\": \"#FFFFFF\"\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"name\": \"Lavender\",\n" +
                            "      \"hex\": \"#FFFFFF\"\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"name\": \"Mint Green\",\n" +
                            "      \"hex\": \"#FFFFFF\"\n" +
                            "    }\n" +
                            "  ],\n" +
                            "  \"neutralColors\": [\n" +
                            "    {\n" +
                            "      \"name\": \"Slate Grey\",\n" +
                            "      \"hex\": \"#FFFFFF\"\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"name\": \"Warm White\",\n" +
                            "      \"hex\": \"#FFFFFF\"\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"name\": \"Camel\",\n" +
                            "      \"hex\": \"#FFFFFF\"\n" +
                            "    }\n" +
                            "  ],\n" +
                            "  \"accentColors\": [\n" +
                            "    {\n" +
                            "      \"name\": \"Royal Blue\",\n" +
                            "      \"hex\": \"#FFFFFF\"\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"name\": \"Coral\",\n" +
                            "      \"hex\": \"#FFFFFF\"\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"name\": \"Royal Blue\",\n" +
                            "      \"hex\": \"#FFFFFF\"\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"name\": \"Turquoise\",\n" +
                            "      \"hex\": \"#FFFFFF\"\n" +
                            "    }\n" +
                            "  ],\n" +
                            "  \"complementaryAccessories\": [\n" +
                            "    {\n" +
                            "      \"material\": \"Silver\",\n" +
                            "      \"description\": \"Enhances warm skin tones.\"\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"material\": \"Leather\",\n" +
                            "      \"description\": \"Adds a rich textured look.\"\n" +
                            "    },\n" +
                            "    {\n" +
                            "      \"material\": \"Suede\",\n" +
                            "      \"description\": \"Complements earthy color palette.\"\n" +
                            "    }\n" +
                            "  ],\n" +
                            "  \"fashionTips\": [\n" +
                            "    \"Wear fitted clothing to accentuate your shape\",\n" +
                            "    \"Layer with contrasting textures\",\n" +
                            "    \"Incorporate layers to create a sophisticated contrast with colors.\"\n" +
                            "  ]\n" +
                            "}", FaceAnalysis::class.java
                ).copy(imageUri = "file:///storage/emulated/0/Android/data/io.fenlenix.colorme/files/DCIM/IMG_20240320_145724642.jpg")

            }
    }
}
