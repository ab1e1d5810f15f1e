/*
 * Modal bottom sheet for choosing analysis filters. One generic section per enum gives skin tones
 * and seasons the same heading-and-rows layout. Dismissal and each tap are passed straight to the
 * caller's callbacks; the sheet keeps no selection state and never closes itself on a tap.
 */
package io.fenlenix.colorme.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.fenlenix.colorme.domain.entity.Season
import io.fenlenix.colorme.domain.entity.SkinTone

/**
 * Lists every skin tone and then every season; a tap only reports the item, so keeping the two
 * filters apart is left to the caller. content is drawn below the lists.
 */
@Composable
fun FilterBottomSheet(
    scrimColor: Color,
    sheetState: SheetState,
    skinToneItems: Array<SkinTone>,
    seasonItems: Array<Season>,
    onDismissRequest: () -> Unit,
    onSkinToneSelect: (SkinTone) -> Unit,
    onSeasonSelect: (Season) -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        scrimColor = scrimColor,
    ) {
        // verticalScroll lets every row and the trailing content be reached when together they are
        // taller than the sheet.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            // Sections appear in call order, so swapping these two lines swaps skin tones and
            // seasons in the sheet.
            FilterSection("Skin Tone", skinToneItems, onSkinToneSelect)
            FilterSection("Season", seasonItems, onSeasonSelect)
            // content shares the scrolling column, so it scrolls with the lists instead of staying
            // fixed.
            content()
        }
    }
}

/** A bold heading, then one row per item; a tap reports the item. */
@Composable
private fun <T : Enum<T>> FilterSection(title: String, items: Array<T>, onSelect: (T) -> Unit) {
    // The horizontal 16dp padding is set on the heading only; rows use ListItem's own padding.
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium,
    )
    // Each row shows the constant's name exactly as declared, for example SkinTone.OLIVE shows
    // OLIVE, so renaming a constant changes the visible text.
    items.forEach { item ->
        ListItem(
            headlineContent = { Text(item.name) },
            modifier = Modifier.clickable { onSelect(item) },
        )
    }
}
