package io.fenlenix.colorme.ui.analysisResult

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.dp
import io.fenlenix.colorme.domain.entity.ComplementaryAccessories
import io.fenlenix.colorme.ui.components.Blur

@Composable
fun ComplementaryCard(
    isPro: Boolean,
    accessories: List<ComplementaryAccessories>,
    modifier: Modifier = Modifier
) {
    RankedListCard("Complementary Accessories", modifier) {
        accessories.forEachIndexed { index, data ->
            ComplementaryDataCard(isPro = isPro, index = index, data = data)
        }
    }
}

@Composable
fun FashionTipsCard(
    isPro: Boolean,
    fashionTips: List<String>,
    modifier: Modifier = Modifier
) {
    RankedListCard("Personalized Tips", modifier) {
        fashionTips.forEachIndexed { index, tip ->
            FashionTipCard(isPro = isPro, index = index, tip = tip)
        }
    }
}

@Composable
fun ComplementaryDataCard(isPro: Boolean, index: Int, data: ComplementaryAccessories) {
    RankedRow(isPro, index) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                data.material,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyLarge,
            )
            Text(
                data.description,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

@Composable
fun FashionTipCard(isPro: Boolean, index: Int, tip: String) {
    RankedRow(isPro, index) {
        Text(
            tip,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/** A card laid out as ColorsCard: the title, then one ranked row per entry. */
@Composable
private fun RankedListCard(title: String, modifier: Modifier, rows: @Composable () -> Unit) {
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

            rows()
        }
    }
}

/** A row laid out as ColorDataCard: the rank stays outside Blur, the entry inside it. */
@Composable
private fun RankedRow(isPro: Boolean, index: Int, content: @Composable () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            "#${index + 1}",
            Modifier.width(64.dp),
            fontStyle = FontStyle.Italic,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineLarge
        )
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Blur(isPro) { content() }
        }
    }
}
