package io.fenlenix.colorme

import android.graphics.Bitmap
import android.graphics.Canvas
import io.fenlenix.colorme.standin.AnalysisServer
import java.io.File
import java.net.URI
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command (not part of the test run): starts the stand-in analysis server,
 * launches the app on Robolectric as Android would (App, then MainActivity from the manifest),
 * prints the texts of the first screen and writes a PNG of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = AnalysisServer(URI(System.getProperty("colorme.analysis.url")).port)
        server.start()
        val activity = ComposeTree.launch()
        ComposeTree.waitFor(3_000) { false }
        println("First screen: " + ComposeTree.texts().joinToString(" | "))
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.png", "target/start-screen.png"))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${png.absolutePath}")
        server.stop()
    }
}
