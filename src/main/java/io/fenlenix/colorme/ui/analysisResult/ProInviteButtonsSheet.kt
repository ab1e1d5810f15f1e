/*
 * Shows two full-width buttons stacked in a column with 24dp side padding: first a gradient button
 * that carries the caller's title and loading flag, then, 16dp lower, a button with fixed invite
 * text. The caller supplies the loading flag, the title and both click handlers, and this
 * composable keeps no state of its own.
 */
package io.fenlenix.colorme.ui.analysisResult

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.fenlenix.colorme.ui.components.GradientButton
import io.fenlenix.colorme.ui.components.MainButton

/**
 * Renders the sheet in the IDE preview, with loading off and click handlers that do nothing.
 */
@Preview(showBackground = true)
@Composable
fun ProInviteButtonsSheetPrev() {
    ProInviteButtonsSheet(
        proLoading = false,
        unlockTitle = "Unlock Whatcolors Pro",
        onProClicked = {},
        onInviteClicked = {}
    )
}

@Composable
fun ProInviteButtonsSheet(
    proLoading: Boolean,
    unlockTitle: String,
    onProClicked: () -> Unit,
    onInviteClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // proLoading is passed straight through as showLoading, so the caller decides when the
        // purchase button shows its loading state.
        GradientButton(
            text = unlockTitle,
            showLoading = proLoading,
            modifier = Modifier.fillMaxWidth(),
            onClick = onProClicked
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The invite label is fixed here, while the purchase label comes from unlockTitle.
        MainButton(
            title = "Or Invite 3 Friends",
            modifier = Modifier.fillMaxWidth(),
            onClick = onInviteClicked
        )
    }
}
