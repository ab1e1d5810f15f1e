/*
 * Shows an invite-code sheet with the code, a count of friends invited, and buttons to copy, share
 * and refresh. InvitationSheet logs a screen view, collects the view model's state and passes it
 * to InvitationSheetInternal, whose refresh callback calls the model's loadData. The internal
 * composable branches on BaseUiState: Loading adds a progress bar, Error adds the message, and
 * only Success supplies the code and count. The copy and share helpers also act only on Success,
 * so tapping them in any other state does nothing. The reward callback runs from an effect keyed
 * on the state.
 */
package io.fenlenix.colorme.ui.invitation

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.fenlenix.colorme.R
import io.fenlenix.colorme.domain.entity.Invitation
import io.fenlenix.colorme.ui.BaseUiState
import io.fenlenix.colorme.ui.components.GradientButton
import io.fenlenix.colorme.ui.copyToClipboard
import io.fenlenix.colorme.ui.logEvent
import io.fenlenix.colorme.ui.shareText

/**
 * Uses the Loading state and no-op callbacks, so the preview needs no view model or Hilt.
 */
@Preview(showBackground = true)
@Composable
fun InvitationSheetPrev() {
    InvitationSheetInternal(
        uiState = BaseUiState.Loading,
        onNeedReward = {},
        onRefreshClicked = {},
    )
}

@Composable
fun InvitationSheet(
    onNeedReward: () -> Unit,
    model: InvitationViewModel = hiltViewModel(),
) {
    // Keyed on Unit, so the screen-view event is logged once when the sheet enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        logEvent("InvitationScreen", "ScreenView")
    }

    // Each new value from the model's state flow recomposes the sheet with that value.
    val uiState by model.uiState.collectAsState()

    InvitationSheetInternal(
        uiState = uiState,
        onNeedReward = onNeedReward,
        onRefreshClicked = {
            model.loadData()
        },
    )
}

@Composable
fun InvitationSheetInternal(
    uiState: BaseUiState<Invitation>,
    onNeedReward: () -> Unit,
    onRefreshClicked: () -> Unit,
) {
    // Keyed on uiState, so the check runs again whenever the state changes. For example, a Success
    // with redeemCount 3 calls onNeedReward, while 2 does not. A later refresh that brings another
    // qualifying Success can call it again.
    LaunchedEffect(uiState) {
        // More than two redeemed invites earn the reward
        if (uiState is BaseUiState.Success) {
            if (uiState.data.redeemCount > 2) {
                onNeedReward()
            }
        }
    }
    val context = LocalContext.current
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(36.dp))
        Text(
            "Share your invite Code",
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            "Invite 3 Friends to Unblock a free Profile Scan",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(24.dp))
        // These checks only add a banner above the card. The card and buttons below are drawn in
        // every state.
        if (uiState is BaseUiState.Loading) {
            LinearProgressIndicator()
            Spacer(Modifier.height(24.dp))
        }
        if (uiState is BaseUiState.Error) {
            Text(
                text = uiState.message,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.error,
            )
            Spacer(Modifier.height(24.dp))
        }
        Card(Modifier.fillMaxWidth()) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Any state other than Success shows an empty string, so the card keeps its layout
                // while loading or after an error.
                val inviteCode = if (uiState is BaseUiState.Success) uiState.data.inviteCode else ""
                Text(
                    inviteCode,
                    modifier = Modifier.weight(1f),
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineLarge,
                )
                // The whole state is passed, and onCopyClick does nothing unless it is Success.
                IconButton(onClick = {
                    onCopyClick(uiState, context)
                }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_copy),
                        contentDescription = "",
                    )
                }
            }
        }
        Spacer(Modifier.height(24.dp))
        // The click is logged even when the state is not Success and nothing is shared.
        GradientButton(
            "Share",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                onShareClick(uiState, context)
                logEvent("InvitationScreen", "Share Clicked")
            },
        )
        Spacer(Modifier.height(16.dp))
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Falls back to 0 while loading or after an error, so the row reads "0 Friends
            // Invited".
            val redeemCount = if (uiState is BaseUiState.Success) uiState.data.redeemCount else 0
            Text(
                "$redeemCount Friends Invited",
                fontStyle = FontStyle.Italic,
            )
            // Only runs the supplied callback. In InvitationSheet that callback reloads the data
            // through the model.
            TextButton(onClick = onRefreshClicked) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_refresh),
                    contentDescription = "",
                )
            }
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Hands the invite code alone, with no extra text, to the context's shareText helper. Loading and
 * Error states are ignored.
 */
private fun onShareClick(
    state: BaseUiState<Invitation>,
    context: Context,
) {
    if (state is BaseUiState.Success) {
        context.shareText(state.data.inviteCode)
    }
}

/**
 * Copies only the invite code to the clipboard, and only for Success. The visibility is internal,
 * not private, so other code in the module can call it.
 */
internal fun onCopyClick(
    state: BaseUiState<Invitation>,
    context: Context,
) {
    if (state is BaseUiState.Success) {
        context.copyToClipboard(state.data.inviteCode)
    }
}
