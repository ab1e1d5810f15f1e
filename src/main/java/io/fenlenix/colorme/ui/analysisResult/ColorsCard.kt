/*
 * Renders a titled card that lists colours in ranked order, each with a swatch, its name and its
 * hex string. ColorsCard hands its list to RankedListCard, which draws the title and then the
 * rows. Each colour becomes a ColorDataCard, which wraps its content in RankedRow. RankedRow draws
 * the rank number and passes the isPro flag on to Blur, which wraps only the entry. The flag flows
 * unchanged from ColorsCard down to every row.
 */
package io.fenlenix.colorme.ui.analysisResult

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.fenlenix.colorme.domain.entity.ColorData
import io.fenlenix.colorme.domain.entity.FaceAnalysis
import io.fenlenix.colorme.ui.hexToColor
import io.fenlenix.colorme.ui.components.Blur

@Preview
@Composable
fun ColorsCardPrev() {
    // Preview only: it renders with isPro false, using the sample recommended colours from
    // FaceAnalysis.test.
    ColorsCard(
        false,
        "Your Best Colors",
        FaceAnalysis.test.recommendedColors
    )
}

@Composable
fun ColorsCard(
    isPro: Boolean,
    title: String,
    colors: List<ColorData>,
    modifier: Modifier = Modifier
) {
    RankedListCard(title, modifier) {
        // A row's rank comes from its position in the list, so the list order is the displayed
        // order. An empty list leaves only the title and spacer inside the card.
        colors.forEachIndexed { index, colorData ->
            ColorDataCard(
                isPro = isPro,
                index = index,
                colorData = colorData,
            )
        }
    }
}

@Composable
fun ColorDataCard(isPro: Boolean, index: Int, colorData: ColorData) {
    RankedRow(isPro, index) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The blank text fills a fixed 24dp slot, so the swatch starts at the same offset in
            // every row.
            Text(
                " ",
                Modifier.width(24.dp),
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineLarge
            )
            // hexToColor yields a nullable colour; when it gives null, the swatch falls back to
            // the theme's primary colour instead of failing.
            val color = colorData.hex.hexToColor()
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(color ?: MaterialTheme.colorScheme.primary),
            )
            Spacer(modifier = Modifier.width(24.dp))
            // The name sits above the hex text. The hex is shown as the raw string, so it appears
            // even when the swatch used the fallback colour.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    colorData.name,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Text(
                    colorData.hex,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * The card of a ranked list (colours, accessories, tips): the title, then the rows. Also serves
 * ComplementaryCard and FashionTipsCard.
 */
@Composable
internal fun RankedListCard(title: String, modifier: Modifier, rows: @Composable () -> Unit) {
    // The minimum height keeps the card at least 540dp tall, even when there are only a few rows
    // or none.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 540.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                title,
                Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.headlineSmall,
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The rows are emitted into the same column after the title and its 12dp gap, so they
            // share the 24dp padding and horizontal centring.
            rows()
        }
    }
}

/** One row of a ranked list: the rank, then the entry. */
@Composable
internal fun RankedRow(isPro: Boolean, index: Int, content: @Composable () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Ranks are one-based: for example, index 0 shows "#1" and index 2 shows "#3". The fixed
        // 64dp width keeps every entry aligned whatever the number of digits.
        Text(
            "#${index + 1}",
            Modifier.width(64.dp),
            fontStyle = FontStyle.Italic,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineLarge
        )
        // With weight 1f, the entry takes all the width left over after the 64dp rank.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Only the entry sits inside Blur; the rank stays outside, so it is drawn the same
            // whatever isPro is.
            Blur(
                isPro
            ) {
                content()
            }
        }
    }
}
