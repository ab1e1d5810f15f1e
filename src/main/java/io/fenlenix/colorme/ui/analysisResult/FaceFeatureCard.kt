/*
 * Renders an analysis-result card with a circular profile photo above four face features laid out
 * as a two-by-two grid. FaceFeatureCard places the photo and two Rows, and each Row holds two
 * FaceInfoRow cells that split its width. Every cell passes its value and the isPro flag to
 * ColorText, which wraps the value in Blur and adds a colored square when the value parses as a
 * hex color.
 */
package io.fenlenix.colorme.ui.analysisResult

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import io.fenlenix.colorme.R
import io.fenlenix.colorme.domain.entity.FaceAnalysis
import io.fenlenix.colorme.domain.entity.FaceFeatures
import io.fenlenix.colorme.ui.components.Blur
import io.fenlenix.colorme.ui.hexToColor

@Preview(name = "faceFeature")
@Composable
fun FaceCardPrev() {
    // The preview passes isPro as false and uses the sample FaceAnalysis.test features.
    FaceFeatureCard(false, "", FaceAnalysis.test.faceFeatures)
}

@Composable
fun FaceFeatureCard(
    isPro: Boolean,
    photoUri: String,
    faceFeatures: FaceFeatures,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 540.dp),
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {
            // Clipping before the background and the 2dp padding draws a 2dp onSurfaceVariant ring
            // around the 150dp photo, so the outer circle is 154dp wide.
            Box(modifier = Modifier
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.onSurfaceVariant)
                .padding(2.dp),
                contentAlignment = Alignment.TopStart
            ) {
                AsyncImage(
                    model = photoUri,
                    contentDescription = null,
                    modifier = Modifier
                        .size(150.dp)
                        .clip(CircleShape),
                    placeholder = painterResource(R.drawable.profile_placeholder),
                    error = painterResource(R.drawable.profile_placeholder),
                    contentScale = ContentScale.Fit,
                )
            }

            Spacer(Modifier.height(32.dp))

            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                // Each FaceInfoRow takes weight 0.5, so the two cells split the row width evenly.
                FaceInfoRow(isPro, "👤", "Face Shape", faceFeatures.faceShape)
                FaceInfoRow(isPro, "🧴", "Skin Color", faceFeatures.skinColor)
            }
            Spacer(Modifier.height(24.dp))

            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top){
                FaceInfoRow(isPro, "🧑‍🦳", "Hair Color", faceFeatures.hairColor)
                // The hairStyle field is shown under the "Hair Type" title.
                FaceInfoRow(isPro, "💇🏼", "Hair Type", faceFeatures.hairStyle)
            }
        }
    }
}

@Composable
fun RowScope.FaceInfoRow(isPro: Boolean, emoji: String, title: String, value: String) {
    // Row shares the leftover width in proportion to the weights, so a lone cell with 0.5 would
    // still take the full width.
    Column(modifier = Modifier.weight(0.5f), 
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(emoji, fontSize = 60.sp)
        Text(title, fontWeight = FontWeight.Light, style = MaterialTheme.typography.bodyMedium)
        ColorText(isPro, value)
    }
}

@Composable
private fun ColorText(isPro: Boolean, value: String) {
    // The swatch and the text are passed together as Blur's content, along with isPro.
    Blur(isPro) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Show a color swatch only when the value parses as a hex color
            val color = value.hexToColor()
            if (color != null) {
                // The 12dp square sits before the text, with an 8dp gap from the Row's spacing.
                Box(modifier = Modifier
                    .size(12.dp)
                    .background(color))
            }
            // The raw value is always shown, so a hex value appears as text beside its swatch.
            Text(
                value,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
