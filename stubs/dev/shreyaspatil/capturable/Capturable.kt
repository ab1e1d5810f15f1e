// Stand-in for the Capturable library's Modifier.capturable (library not served here). It records
// the composable's drawing into a graphics layer, draws that layer on screen, and answers each
// capture request of the CaptureController with the layer's pixels.
package dev.shreyaspatil.capturable

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import dev.shreyaspatil.capturable.controller.CaptureController

fun Modifier.capturable(controller: CaptureController): Modifier = composed {
    val graphicsLayer = rememberGraphicsLayer()
    LaunchedEffect(controller, graphicsLayer) {
        controller.getCaptureRequests().collect { request ->
            runCatching {
                graphicsLayer.toImageBitmap().asAndroidBitmap().copy(request.config, false).asImageBitmap()
            }.fold(
                onSuccess = { request.imageBitmapDeferred.complete(it) },
                onFailure = { request.imageBitmapDeferred.completeExceptionally(it) },
            )
        }
    }
    drawWithContent {
        graphicsLayer.record {
            this@drawWithContent.drawContent()
        }
        drawLayer(graphicsLayer)
    }
}
