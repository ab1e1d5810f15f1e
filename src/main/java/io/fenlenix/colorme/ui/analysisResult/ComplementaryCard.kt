/*
 * Draws two ranked lists for the analysis result: accessories, each a semibold material name over
 * its description, and personalised tips, each one line of text. Both use RankedListCard for the
 * titled container and RankedRow for each entry. Each row receives its zero-based position and the
 * isPro flag, and RankedRow decides what they change.
 */
package io.fenlenix.colorme.ui.analysisResult

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import io.fenlenix.colorme.domain.entity.ComplementaryAccessories

@Composable
fun ComplementaryCard(
    isPro: Boolean,
    accessories: List<ComplementaryAccessories>,
    modifier: Modifier = Modifier
) {
    RankedListCard("Complementary Accessories", modifier) {
        // Rows follow list order, with index 0 for the first entry; an empty list adds no rows.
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
        // As with accessories, the tip's position in the list is the index shown to RankedRow.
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
            // The material name is the first line, in semibold, and the description follows in the
            // smaller body style.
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
        // fillMaxWidth lets long tips wrap across the whole row instead of sizing to the text.
        Text(
            tip,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
