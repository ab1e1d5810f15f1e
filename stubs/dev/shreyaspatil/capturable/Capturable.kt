// Stand-in for the Capturable library's Modifier.capturable (library not served here). It records
// the composable's drawing into a graphics layer, draws that layer on screen, and answers each
// capture request of the CaptureController with the layer's pixels. Where a layer cannot be read
// back (software rendering, as under Robolectric, which also draws no frames), it draws the view in
// software and cuts out the composable's bounds.
package dev.shreyaspatil.capturable

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import dev.shreyaspatil.capturable.controller.CaptureController

fun Modifier.capturable(controller: CaptureController): Modifier = composed {
    val graphicsLayer = rememberGraphicsLayer()
    val view = LocalView.current
    val bounds = remember { android.graphics.Rect() }
    LaunchedEffect(controller, graphicsLayer) {
        controller.getCaptureRequests().collect { request ->
            runCatching {
                graphicsLayer.toImageBitmap().asAndroidBitmap()
            }.recoverCatching {
                val whole = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(whole))
                Bitmap.createBitmap(whole, bounds.left, bounds.top, bounds.width(), bounds.height())
            }.mapCatching {
                it.copy(request.config, false).asImageBitmap()
            }.fold(
                onSuccess = { request.imageBitmapDeferred.complete(it) },
                onFailure = { request.imageBitmapDeferred.completeExceptionally(it) },
            )
        }
    }
    onGloballyPositioned { coordinates ->
        coordinates.boundsInRoot().let { bounds.set(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) }
    }.drawWithContent {
        // A software canvas cannot draw a layer's render node: draw the content directly.
        if (!drawContext.canvas.nativeCanvas.isHardwareAccelerated) return@drawWithContent drawContent()
        graphicsLayer.record {
            this@drawWithContent.drawContent()
        }
        drawLayer(graphicsLayer)
    }
}
