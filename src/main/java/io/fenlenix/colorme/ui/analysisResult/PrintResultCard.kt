/*
 * Renders one FaceAnalysis as a single scrolling card: a round profile image, four face-feature
 * cells in two rows, the color season, then a titled section for each list in the analysis. All
 * content is read from the FaceAnalysis passed in, and the only state kept is the scroll position.
 * Each section heading comes from seperatorTitle, which draws its own spacing and divider, so the
 * main column adds no spacer before it. The isPro flag and each item's list index are passed
 * unchanged to every child card.
 */
package io.fenlenix.colorme.ui.analysisResult

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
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
import io.fenlenix.colorme.domain.entity.FaceAnalysis

/**
 * The preview uses FaceAnalysis.test, so no real analysis is needed to render it.
 */
@Preview(showBackground = true)
@Composable
fun PrintResultCardPrev() {
    PrintResultCard(FaceAnalysis.test)
}

@Composable
fun PrintResultCard(faceAnalysis: FaceAnalysis, modifier: Modifier = Modifier) {
    val colorSeason = faceAnalysis.colorSeason
    val faceFeatures = faceAnalysis.faceFeatures
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ){
        // verticalScroll makes the whole column scroll inside the card. Compose throws if this
        // scrolls with an infinite height limit, so the card must not sit directly inside another
        // vertical scroller.
        Column(
            modifier = Modifier
                .padding(12.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            ) {
            // The 2dp padding sits between the clip and the image, so a ring of onSurfaceVariant
            // shows around the 150dp photo, making the circle 154dp wide. It is centered even
            // though the column aligns Start.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(color = MaterialTheme.colorScheme.onSurfaceVariant)
                    .padding(2.dp)
                    .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.TopStart
            ) {
                // The placeholder and error painters use the same drawable, so the profile
                // placeholder shows both while loading and if the load of this model fails.
                AsyncImage(
                    model = Uri.EMPTY,
                    contentDescription = null,
                    modifier = Modifier
                        .size(150.dp)
                        .clip(CircleShape),
                    placeholder = painterResource(R.drawable.profile_placeholder),
                    error = painterResource(R.drawable.profile_placeholder),
                    contentScale = ContentScale.Fit
                )
            }
            Spacer(Modifier.height(32.dp))
            // Each row holds two feature cells side by side, in the order given here.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                FaceInfoRow(
                    isPro = faceAnalysis.isPro,
                    emoji = "\ud83d\udc64",
                    title = "Face Shape",
                    value = faceFeatures.faceShape,
                )

                FaceInfoRow(
                    isPro = faceAnalysis.isPro,
                    emoji = "\ud83e\uddf4",
                    title = "Skin Color",
                    value = faceFeatures.skinColor,
                )
            }
            Spacer(Modifier.height(24.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                FaceInfoRow(
                    isPro = faceAnalysis.isPro,
                    emoji = "\ud83e\uddd1\u200d\ud83e\uddb3",
                    title = "Hair Color",
                    value = faceFeatures.hairColor,
                )

                FaceInfoRow(
                    isPro = faceAnalysis.isPro,
                    emoji = "\ud83d\udc87\ud83c\udffc",
                    title = "Hair Type",
                    value = faceFeatures.hairStyle,
                )
            }
            // seperatorTitle adds its own 16dp before the divider, so the gap after the hair row
            // is 16 + 16 = 32dp.
            Spacer(Modifier.height(16.dp))
            seperatorTitle(title = "Your Season")
            Spacer(Modifier.height(12.dp))
            // The season emojis are shown as one text line at 22sp.
            Text(
                text = colorSeason.emojis,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 22.sp,
                textAlign = TextAlign.Start,
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = colorSeason.season,
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = colorSeason.summary,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium
            )
            // No spacer precedes this heading because seperatorTitle starts with 16dp of space.
            seperatorTitle(title = "Your Best Colors")
            // forEachIndexed gives each card its 0-based position. An empty list still shows the
            // heading, with no cards under it.
            faceAnalysis.recommendedColors.forEachIndexed { idx, colorData ->
                ColorDataCard(faceAnalysis.isPro, idx, colorData)
            }

            seperatorTitle(title = "Colors to avoid")
            faceAnalysis.colorsToAvoid.forEachIndexed { idx, colorData ->
                ColorDataCard(
                    faceAnalysis.isPro,
                    idx,
                    colorData,
                )
            }

            seperatorTitle(title = "Best Neutral Colors")
            faceAnalysis.neutralColors.forEachIndexed { idx, colorData ->
                ColorDataCard(
                    faceAnalysis.isPro,
                    idx,
                    colorData,
                )
            }

            seperatorTitle(title = "Best Accent Colors")
            faceAnalysis.accentColors.forEachIndexed { idx, colorData ->
                ColorDataCard(
                    faceAnalysis.isPro,
                    idx,
                    colorData,
                )
            }
            // Accessories use their own card type but receive the same isPro flag and index as the
            // color cards.
            seperatorTitle(title = "Complementary Accessories")
            faceAnalysis.complementaryAccessories.forEachIndexed { idx, data ->
                ComplementaryDataCard(faceAnalysis.isPro, idx, data)
            }
            // Each tip is passed to FashionTipCard along with its index in fashionTips.
            seperatorTitle(title = "Personalized Tips")
            faceAnalysis.fashionTips.forEachIndexed { idx, s ->
                FashionTipCard(faceAnalysis.isPro, idx, s)
            }
        }
    }
}

@Composable
private fun seperatorTitle(title: String) {
    // One Int sets the space on both sides of the divider, turned into dp where it is used.
    val paddingValue = 16
    Spacer(Modifier.height(paddingValue.dp))
    // A Spacer with a background acts as a full-width hairline divider, 0.2dp tall, in
    // onBackground.
    Spacer(
        modifier = Modifier
            .height(0.2.dp)
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.onBackground)
    )
    Spacer(Modifier.height(paddingValue.dp))
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.titleLarge,
    )
    // The 12dp gap separates the heading from the first item of its section.
    Spacer(Modifier.height(12.dp))
}
