/*
 * Shows a dialog where the user types a referral code and submits it, with its look driven by a
 * BaseUiState supplied by the caller. The typed code is kept in local remembered state and
 * uppercased on every edit. It reaches the caller only through onContinueClicked when Continue is
 * tapped with a non-empty value. A Loading state adds a spinner to the Continue button, and an
 * Error state shows its message under the title.
 */
package io.fenlenix.colorme.ui.invitation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.fenlenix.colorme.ui.BaseUiState

/**
 * Renders the Error case with a sample message and callbacks that do nothing.
 */
@Preview
@Composable
fun RedemptionDialogPrev() {
    RedemptionDialog(
        BaseUiState.Error("sdfasd asdfdsa"),
        {},
        {})
}


@Composable
fun RedemptionDialog(
    uiState: BaseUiState<Unit>,
    onContinueClicked: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Remembered across recompositions but never exposed until Continue, so a change of uiState
    // (for example to Error) leaves the typed code in place; it is lost once the dialog leaves
    // composition.
    var inviteCode by remember { mutableStateOf("") }

    // Both the back or outside-tap request and Cancel route to onDismiss; AlertDialog stays on
    // screen while composed, so the caller must stop composing this dialog to close it.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            Button(
                onClick = { if (inviteCode.isNotEmpty()) onContinueClicked(inviteCode) },
                contentPadding = ButtonDefaults.ButtonWithIconContentPadding
            ) {
                Text("Continue")
                // Only Loading adds the 8dp gap and the 24dp spinner after the label, tinted
                // onPrimary to contrast with the button fill; any other state shows the label
                // alone.
                if (uiState is BaseUiState.Loading) {
                    Spacer(Modifier.width(8.dp))
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }
        },
        dismissButton = {
            TextButton(
                onClick = { onDismiss() }, content = {
                    Text("Cancel")
                }
            )
        },
        icon = {
        },
        title = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    "Have a Referral Code?",
                    style = MaterialTheme.typography.titleMedium,
                )
                // Smart cast to BaseUiState.Error makes message readable here; in any other state
                // the title column holds just the heading.
                if (uiState is BaseUiState.Error) {
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = uiState.message,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.labelMedium,
                        textAlign = TextAlign.Center,
                    )
                }
            }

        },
        text = {
            TextField(value = inviteCode,
                onValueChange = { inviteCode = it.uppercase() },
                textStyle = MaterialTheme.typography.headlineLarge,
                label = { Text("Enter your referral code") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters
                )
            )
        },
    )
}
