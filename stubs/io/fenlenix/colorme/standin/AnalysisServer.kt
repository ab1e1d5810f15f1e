// Stand-in for the analysis backend behind AppApi.analyzeFace (a hosted function, not available
// here). A small HTTP server on loopback: it needs a bearer token, decodes the posted base64 image
// and answers an analysis computed from the image's pixels with plain colour measurements (no
// model): skin colour from the central region, hair colour from the top band, face shape from the
// outline of skin-coloured pixels, season from warmth (R vs B) and lightness, colours chosen from a
// fixed palette by that season.
package io.fenlenix.colorme.standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.fenlenix.colorme.data.model.ApiColorData
import io.fenlenix.colorme.data.model.ApiColorSeason
import io.fenlenix.colorme.data.model.ApiComplementaryAccessories
import io.fenlenix.colorme.data.model.ApiFaceAnalysis
import io.fenlenix.colorme.data.model.ApiFaceFeatures
import io.fenlenix.colorme.data.model.ApiRequestFirebaseFunction
import io.fenlenix.colorme.data.model.ApiResponseFirebaseFunction
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlin.math.sqrt

/** Starts with [start] (port 0 = any free port), which returns the base URL; [stop] ends it. */
class AnalysisServer(private val port: Int = 0) {
    private val gson = Gson()
    private var server: HttpServer? = null

    fun start(): String {
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        httpServer.createContext("/") { exchange -> handle(exchange) }
        httpServer.start()
        server = httpServer
        return "http://127.0.0.1:${httpServer.address.port}"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val token = exchange.requestHeaders.getFirst("Authorization")
                ?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
            val (code, response) = if (token.isNullOrEmpty()) {
                401 to ApiResponseFirebaseFunction(false, null, "Unauthorized: a bearer token is required")
            } else {
                200 to analyse(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            }
            val bytes = gson.toJson(response).toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        } finally {
            exchange.close()
        }
    }

    /** The answer to one request body: the analysis of its image, or success false. */
    fun analyse(body: String): ApiResponseFirebaseFunction {
        val image = runCatching {
            val base64 = gson.fromJson(body, ApiRequestFirebaseFunction::class.java).base64
            ImageIO.read(ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)))
        }.getOrNull()
            ?: return ApiResponseFirebaseFunction(false, null, "The request holds no decodable image")
        return ApiResponseFirebaseFunction(true, analyse(image), null)
    }

    private fun analyse(image: BufferedImage): ApiFaceAnalysis {
        val skin = image.average(0.35, 0.40, 0.65, 0.65)
        val hair = image.average(0.25, 0.0, 0.75, 0.12)
        val sides = image.average(0.0, 0.5, 0.15, 0.8).mix(image.average(0.85, 0.5, 1.0, 0.8))
        val warm = skin.r - skin.b > 60
        val light = skin.lightness > 140
        val season = when {
            warm && light -> "Spring"
            warm -> "Autumn"
            light -> "Summer"
            else -> "Winter"
        }
        val shape = faceShape(image, skin)
        val ranked = PALETTE.filter { !it.neutral }.sortedByDescending { it.rgb.score(warm, light) }
        val recommended = ranked.take(5)
        val avoid = ranked.reversed().take(4)
        val accents = ranked.drop(5).take(3)
        val neutrals = PALETTE.filter { it.neutral }.sortedByDescending { it.rgb.score(warm, light) }.take(3)
        val hairLength = if (sides.distance(hair) < 60) "Long" else "Short"
        val hairTexture = if (image.lightnessSpread(0.25, 0.0, 0.75, 0.12) > 35) "Wavy" else "Straight"
        val summary = "${if (warm) "Warm" else "Cool"}, ${if (light) "light" else "deep"} colouring: " +
            "your skin (${skin.hex}) is closest to ${nearest(skin).name} and your hair (${hair.hex}) " +
            "to ${nearest(hair).name}. ${SEASON_TEXT.getValue(season)}"
        return ApiFaceAnalysis(
            faceFeatures = ApiFaceFeatures(skin.hex, shape, hair.hex, "$hairLength $hairTexture"),
            colorSeason = ApiColorSeason(season, summary, SEASON_EMOJIS.getValue(season)),
            recommendedColors = recommended.map { it.data },
            colorsToAvoid = avoid.map { it.data },
            neutralColors = neutrals.map { it.data },
            accentColors = accents.map { it.data },
            complementaryAccessories = listOf(
                if (warm) {
                    ApiComplementaryAccessories("Gold", "Warm yellow metal echoes the warmth of your $season colouring.")
                } else {
                    ApiComplementaryAccessories("Silver", "Cool white metal matches the cool undertone of your $season colouring.")
                },
                if (light) {
                    ApiComplementaryAccessories("Pearl", "A soft, light lustre keeps the look as delicate as your colouring.")
                } else {
                    ApiComplementaryAccessories("Leather", "A deep, rich texture holds its own next to your stronger colouring.")
                },
                ApiComplementaryAccessories(FRAMES.getValue(shape).first, FRAMES.getValue(shape).second),
            ),
            fashionTips = listOf(
                "Wear ${recommended[0].name} and ${recommended[1].name} near your face; keep ${avoid[0].name} away from it.",
                NECKLINES.getValue(shape),
                if (abs(skin.lightness - hair.lightness) > 80) {
                    "Your hair and skin contrast strongly: pair light and dark pieces."
                } else {
                    "Your hair and skin are close in depth: tonal outfits suit you."
                },
            ),
        )
    }

    /** Shape of the outline of the pixels near the skin colour, read on a 64 x 64 grid. */
    private fun faceShape(image: BufferedImage, skin: Rgb): String {
        val n = 64
        val mask = Array(n) { i -> BooleanArray(n) { j -> image.rgbAt(j * image.width / n, i * image.height / n).distance(skin) < 55 } }
        // Rows with a few stray cells (edges, compression noise) are not the face.
        val rows = (0 until n).filter { i -> mask[i].count { it } >= 4 }
        if (rows.isEmpty()) return "Oval"
        fun widthAt(f: Double) = mask[rows.first() + ((rows.last() - rows.first()) * f).toInt()].count { it }.toDouble()
        val ratio = (rows.last() - rows.first() + 1).toDouble() * image.height /
            (rows.maxOf { mask[it].count { c -> c } }.toDouble() * image.width)
        val forehead = widthAt(0.25)
        val cheek = widthAt(0.5)
        val jaw = widthAt(0.8)
        return when {
            ratio >= 1.5 -> "Rectangle"
            cheek > forehead * 1.25 && cheek > jaw * 1.25 -> "Diamond"
            jaw > forehead * 1.15 -> "Triangle"
            forehead > jaw * 1.15 && ratio >= 1.2 -> "Heart"
            ratio >= 1.2 -> "Oval"
            forehead >= cheek * 0.9 && jaw >= cheek * 0.9 -> "Square"
            else -> "Round"
        }
    }

    private class Rgb(val r: Int, val g: Int, val b: Int) {
        val hex get() = "#%02X%02X%02X".format(r, g, b)
        val lightness get() = (299 * r + 587 * g + 114 * b) / 1000

        fun distance(o: Rgb): Double =
            sqrt(((r - o.r) * (r - o.r) + (g - o.g) * (g - o.g) + (b - o.b) * (b - o.b)).toDouble())

        fun mix(o: Rgb) = Rgb((r + o.r) / 2, (g + o.g) / 2, (b + o.b) / 2)

        /** How well this colour fits a warm/cool and light/deep season; higher fits better. */
        fun score(warm: Boolean, light: Boolean): Double {
            val warmth = (r - b) / 255.0
            val depth = lightness / 255.0 - 0.5
            return (if (warm) warmth else -warmth) + (if (light) depth else -depth)
        }
    }

    private class Named(val name: String, hex: String, val neutral: Boolean = false) {
        val rgb = hex.toInt(16).let { Rgb(it shr 16 and 0xFF, it shr 8 and 0xFF, it and 0xFF) }
        val data get() = ApiColorData(name, rgb.hex)
    }

    private fun BufferedImage.rgbAt(x: Int, y: Int): Rgb = getRGB(x, y).let { Rgb(it shr 16 and 0xFF, it shr 8 and 0xFF, it and 0xFF) }

    /** Pixels of the region given as fractions of the width and height. */
    private fun BufferedImage.region(x0: Double, y0: Double, x1: Double, y1: Double): List<Rgb> {
        val left = (x0 * width).toInt().coerceIn(0, width - 1)
        val top = (y0 * height).toInt().coerceIn(0, height - 1)
        val xs = left..((x1 * width).toInt() - 1).coerceIn(left, width - 1)
        val ys = top..((y1 * height).toInt() - 1).coerceIn(top, height - 1)
        return ys.flatMap { y -> xs.map { x -> rgbAt(x, y) } }
    }

    private fun BufferedImage.average(x0: Double, y0: Double, x1: Double, y1: Double): Rgb {
        val pixels = region(x0, y0, x1, y1)
        return Rgb(pixels.sumOf { it.r } / pixels.size, pixels.sumOf { it.g } / pixels.size, pixels.sumOf { it.b } / pixels.size)
    }

    private fun BufferedImage.lightnessSpread(x0: Double, y0: Double, x1: Double, y1: Double): Double {
        val values = region(x0, y0, x1, y1).map { it.lightness.toDouble() }
        val mean = values.average()
        return sqrt(values.sumOf { (it - mean) * (it - mean) } / values.size)
    }

    private fun nearest(color: Rgb): Named = PALETTE.minBy { it.rgb.distance(color) }

    private companion object {
        val PALETTE = listOf(
            Named("Coral", "FF7F50"), Named("Peach", "FFCBA4"), Named("Golden Yellow", "FFC000"),
            Named("Pumpkin", "FF7518"), Named("Rust", "B7410E"), Named("Olive Green", "808000"),
            Named("Mustard", "E1AD01"), Named("Warm Red", "E03C31"), Named("Emerald Green", "50C878"),
            Named("Teal", "008080"), Named("Turquoise", "40E0D0"), Named("Royal Blue", "4169E1"),
            Named("Sky Blue", "87CEEB"), Named("Powder Blue", "B0E0E6"), Named("Lavender", "E6E6FA"),
            Named("Pastel Pink", "FFD1DC"), Named("Fuchsia", "FF00FF"), Named("Burgundy", "800020"),
            Named("Aubergine", "3D0734"), Named("Mint Green", "98FF98"), Named("Cobalt Blue", "0047AB"),
            Named("Plum", "8E4585"), Named("Forest Green", "228B22"), Named("Icy Blue", "D6ECEF"),
            Named("Ivory", "FFFFF0", true), Named("Warm White", "FAF3E0", true), Named("Camel", "C19A6B", true),
            Named("Chocolate", "5C3317", true), Named("Taupe", "8B8589", true), Named("Slate Grey", "708090", true),
            Named("Charcoal", "36454F", true), Named("Navy", "000080", true), Named("Pure White", "FFFFFF", true),
            Named("Black", "000000", true),
        )
        val SEASON_TEXT = mapOf(
            "Spring" to "Clear, warm and light tones suit you best.",
            "Summer" to "Soft, cool and light tones suit you best.",
            "Autumn" to "Rich, warm and deep tones suit you best.",
            "Winter" to "Clear, cool and deep tones with strong contrast suit you best.",
        )
        val SEASON_EMOJIS = mapOf("Spring" to "🌸🌼", "Summer" to "☀️🌊", "Autumn" to "🍂🍁", "Winter" to "❄️🌲")
        val FRAMES = mapOf(
            "Round" to ("Angular frames" to "Straight lines add definition to a round face."),
            "Square" to ("Round frames" to "Curves soften a strong jaw."),
            "Rectangle" to ("Oversized frames" to "Deep frames shorten a long face."),
            "Oval" to ("Any frames" to "Balanced proportions carry most frame shapes."),
            "Heart" to ("Bottom-heavy frames" to "Weight at the bottom balances a wider forehead."),
            "Diamond" to ("Oval frames" to "Soft curves balance wide cheekbones."),
            "Triangle" to ("Browline frames" to "A strong top line balances a wider jaw."),
        )
        val NECKLINES = mapOf(
            "Round" to "V-necklines lengthen a round face.",
            "Square" to "Scoop necklines soften strong angles.",
            "Rectangle" to "Boat and wide necklines add width to a long face.",
            "Oval" to "Most necklines suit your balanced proportions.",
            "Heart" to "Sweetheart and scoop necklines balance a wider forehead.",
            "Diamond" to "Sweetheart necklines complement wide cheekbones.",
            "Triangle" to "Wide collars and boat necklines balance a wider jaw.",
        )
    }
}

/** Starts the server on args[0] (default 8765) and prints its URL. */
fun main(args: Array<String>) {
    println(AnalysisServer(args.getOrNull(0)?.toInt() ?: 8765).start())
}
