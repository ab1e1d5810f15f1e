/*
 * Renders the entry screen for the color analysis flow as one padded card holding a title,
 * subtitle, illustration, a gradient button and a linked question. The screen keeps no state of
 * its own; its only output is the onScanClick callback, which the button calls after logging a
 * click event. A screen-view event is logged when the composable enters composition, and the link
 * text gets context::openUrlInCustomTab as its handler for taps.
 */
package io.fenlenix.colorme.ui.home

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.fenlenix.colorme.R
import io.fenlenix.colorme.ui.logEvent
import io.fenlenix.colorme.ui.openUrlInCustomTab
import io.fenlenix.colorme.ui.components.GradientButton
import io.fenlenix.colorme.ui.components.LinkifyText

@Preview
@Composable
fun ScanScreenPrev() {
    // A no-op callback lets the preview render the layout without any navigation behind the
    // button.
    ScanScreen(onScanClick = {})
}

@Composable
fun ScanScreen(onScanClick: () -> Unit) {
    // Keying the effect on Unit runs it on the first composition only, so recompositions do not
    // log extra screen views.
    LaunchedEffect(Unit){
        logEvent("ScanScreen","ScreenView")
    }
    // LocalContext can only be read during composition, so it is captured here and bound into the
    // link handler for taps that happen later.
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp)
    ) {
        Card(modifier = Modifier.fillMaxWidth()){
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The embedded newline fixes where the centered title breaks instead of leaving it
                // to the card width.
                Text(
                    text = "Personal Color \nTheory Analysis",
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = "Find what colors to \nwear based off your skin tone",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Passing null as the content description leaves the illustration without an
                // accessibility label.
                Image(
                    painterResource(R.drawable.image_instagra_design),
                    null
                )
                Spacer(modifier = Modifier.height(24.dp))
                GradientButton(
                    "Get My Color",
                    false,
                    true,
                    Modifier.fillMaxWidth()
                ) {
                    // The click is logged before onScanClick runs, so the event is recorded even
                    // when the callback navigates away.
                    logEvent("HomeScreen","Get My color Clicked")
                    onScanClick()
                }
                Spacer(modifier = Modifier.height(24.dp))
                // The single pair's phrase equals the whole displayed text, so the entire line
                // acts as one link.
                LinkifyText(
                    "What is color theory analysis?",
                    listOf(
                        "What is color theory analysis?" to "https://www.businessinsider.com/how-to-figure-out-your-season-color-analysis-worth-it-2022#i-had-never-given-the-colors-i-wear-much-thought-until-a-recent-tiktok-effect-made-me-reflect-on-my-choices-1"
                    ),
                    context::openUrlInCustomTab
                )
            }
        }
    }
}
