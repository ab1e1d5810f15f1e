/*
 * Builds the Compose instruction screen and a helper that shows a drawable inside a
 * status-coloured frame. InstructionScreen logs a view event, puts a back app bar over a single
 * Continue button, and hands clicks to caller-supplied callbacks. RowImage is for use inside a
 * Row. It frames an image in green when isGood is true and in the theme's error colour otherwise.
 */
package io.fenlenix.colorme.ui.instruction

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.fenlenix.colorme.ui.components.BackAppbar
import io.fenlenix.colorme.ui.logEvent
import io.fenlenix.colorme.ui.theme.colorGreen

/**
 * The preview renders on a 1920x1080 landscape spec with empty callbacks, so the back and Continue
 * actions do nothing there.
 */
@Composable
@Preview(name = "Landscape", device = "spec:width=1920px,height=1080px,dpi=440", )
fun InstructionScreenPrev() {
    InstructionScreen(onBackClicked = {}, onContinue = {})
}

@Composable
fun InstructionScreen(onBackClicked: () -> Unit, onContinue: () -> Unit) {
    // Logs the screen view once when the screen enters composition
    LaunchedEffect(Unit) {
        logEvent("InstructionScreen", "ScreenView")
    }
    Surface(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            topBar = { BackAppbar("Instructions", onBackClicked, displayBackButton = true) },
        ) { innerPadding ->
            Column(modifier = Modifier.padding(innerPadding)) {
                // The click event is logged before onContinue runs, so it comes ahead of anything
                // the callback does, such as navigating.
                Button(onClick = {
                    logEvent("Instruction Screen", "Continue Clicked")
                    onContinue()
                }) {
                    Text("Continue")
                }
            }
        }
    }
}

@Composable
fun RowScope.RowImage(isGood: Boolean, @DrawableRes res: Int) {
    val pic = painterResource(res)
    // With weight(1F), each RowImage in the same row gets an equal share of the width. For
    // example, three images each take a third, while the height stays fixed at 100dp.
    val mod = Modifier.weight(1F).height(100.dp)
    val statusColor =
        if (isGood) colorGreen else MaterialTheme.colorScheme.error
    // Modifier order sets the frame: the rounded background fills the box, the 2dp padding insets
    // the image, and clip rounds the image's corners, which leaves a 2dp coloured border. Crop
    // fills the box and trims any overflow.
    Image(
        pic, null, modifier = mod.background(statusColor, shape = RoundedCornerShape(4.dp))
            .padding(2.dp).clip(RoundedCornerShape(4.dp)),
        contentScale = ContentScale.Crop
    )
}
