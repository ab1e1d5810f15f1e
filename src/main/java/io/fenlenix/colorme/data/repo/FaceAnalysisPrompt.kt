/*
 * Holds the fixed prompt text that asks a model to run 12-season personal color analysis on a face
 * image. The prompt also tells the model to reply with nothing but the JSON structure it spells
 * out.
 */
package io.fenlenix.colorme.data.repo

/**
 * The template fixes how many entries each array holds: five recommended colors, four to avoid,
 * three neutral, three accent, three accessories and three fashion tips. Its placeholders give hex
 * codes, a list of face shapes and sentence or emoji counts as guidance for each value. trimIndent
 * removes the common leading indentation and the blank first and last lines.
 */
val faceAnalysisPrompt = """
        Based off the image given. Use personal color theory analysis to give the user their season color using the 12 season color analysis, fill out the JSON requirements below. Do not add anything before or after the structure below. Strictly follow the structure below.
        {
          "faceFeatures": {"skinColor": "hexCode", "faceShape": "(Oval, Round, Square, Rectangle, Heart, Diamond, Triangle, Triangular)", "hairColor": "hexCode", hairStyle: "1-3 words"},
          "colorSeason": {"season": "", "summary": "2-3 sentence summary describing the season", "emojis": "2 emojis describing the season"},
          "recommendedColors": [
            {"name": "", "hex": ""},
            {"name": "", "hex": ""},
            {"name": "", "hex": ""},
            {"name": "", "hex": ""},
            {"name": "", "hex": ""}
          ],
          "colorsToAvoid": [
            {"name": "", "hex": ""},
            {"name": "", "hex": ""},
            {"name": "", "hex": ""},
            {"name": "", "hex": ""}
          ],
          "neutralColors": [
            {"name": "", "hex": ""},
            {"name": "", "hex": ""},
            {"name": "", "hex": ""}
          ],
          "accentColors": [
            {"name": "", "hex": ""},
            {"name": "", "hex": ""},
            {"name": "", "hex": ""}
          ],
          "complementaryAccessories": [
            {"material": "", "description": ""},
            {"material": "", "description": ""},
            {"material": "", "description": ""}
          ],
          "fashionTips": [
            "",
            "",
            ""
          ]
        }
    """.trimIndent()
