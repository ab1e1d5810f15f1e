/*
 * Builds a result card that shows the user's photo in a circle, followed by the season's emojis, a
 * fixed "Your Season" heading, the season name and its summary. The caller supplies the photo URI,
 * the ColorSeason and the isPro flag. Only the name and summary pass through Blur, which also
 * receives isPro. The preview renders the card with the test analysis data.
 */
package io.fenlenix.colorme.ui.analysisResult

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import io.fenlenix.colorme.R
import io.fenlenix.colorme.domain.entity.ColorSeason
import io.fenlenix.colorme.domain.entity.FaceAnalysis
import io.fenlenix.colorme.ui.components.Blur

/**
 * Renders the card in the IDE preview with isPro set to false and the season from
 * FaceAnalysis.test.
 */
@Preview
@Composable
fun ColorSeasonPrev() {
    ColorSeasonCard(
        isPro = false,
        photoUri = "",
        colorSeason = FaceAnalysis.test.colorSeason
    )
}

@Composable
fun ColorSeasonCard(
    isPro: Boolean,
    photoUri: String,
    colorSeason: ColorSeason,
    modifier: Modifier = Modifier,
) {

    // heightIn with one positional argument sets only a 540dp minimum, so a long summary can make
    // the card grow taller than that.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(540.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Padding applied after the background leaves a 2dp onSurfaceVariant ring around the
            // 150dp photo, so the box is 154dp across. Clipping first keeps that ring circular.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.onSurfaceVariant)
                    .padding(2.dp)
            ) {
                // Placeholder and error use the same drawable, so a failed load looks the same as
                // a photo that is still loading. Fit keeps the whole image visible, so a
                // non-square photo leaves the ring colour showing inside the circle.
                AsyncImage(
                    model = photoUri,
                    contentDescription = null,
                    modifier = Modifier
                        .size(150.dp)
                        .clip(CircleShape),
                    placeholder = painterResource(
                        id = R.drawable.profile_placeholder
                    ),
                    error = painterResource(
                        id = R.drawable.profile_placeholder
                    ),
                    contentScale = ContentScale.Fit
                )
            }

            Spacer(Modifier.height(32.dp))
            // The column centres its children, but fillMaxWidth with TextAlign.Start makes each
            // text span the full width and sit left-aligned below the centred photo.
            Text(
                text = colorSeason.emojis,
                fontSize = 60.sp,
                textAlign = TextAlign.Start,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(Modifier.height(12.dp))
            Text(
                text = "Your Season",
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start ,
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(Modifier.height(12.dp))
            // Only the season name and summary are wrapped in Blur with isPro. The emojis and
            // heading are drawn directly whatever the flag is.
            Blur(isPro) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = colorSeason.season,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            Spacer(Modifier.height(12.dp))
            Blur(isPro) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = colorSeason.summary,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
