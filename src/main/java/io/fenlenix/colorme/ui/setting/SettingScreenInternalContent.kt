/*
 * Renders a settings screen as one vertical column: a profile row, rows for theme, inviting
 * people, bug reports, contact, account deletion and privacy policy, and then a logout button.
 * SettingContent builds a SettingScreenInternalContent from its arguments and calls invoke right
 * away, so the class just carries those inputs into one composition pass. A new instance is
 * created on every recomposition of SettingContent, and the class keeps no state of its own. Most
 * rows hand their click to a caller callback. The invitation row writes to the shared
 * MutableState, and the profile row only logs.
 */
package io.fenlenix.colorme.ui.setting

import android.util.Log
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.ColorLens
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.fenlenix.colorme.R
import io.fenlenix.colorme.common.Constants
import io.fenlenix.colorme.domain.entity.Session
import io.fenlenix.colorme.ui.BaseUiState
import io.fenlenix.colorme.ui.components.GradientButton
import io.fenlenix.colorme.ui.theme.CustomColors
import io.fenlenix.colorme.ui.theme.Primary
import io.fenlenix.colorme.ui.theme.Rainbow

/**
 * The class reads every field and never writes one, except showInvitationDialog. The caller owns
 * that state, and whoever reads it sees the true written by the invitation row. The class only
 * checks uiState for the Loading case. A null session is allowed.
 */
internal class SettingScreenInternalContent(
    private val onDarkToggle: (Boolean) -> Unit,
    private val darkMode: Boolean,
    private val showInvitationDialog: MutableState<Boolean>,
    private val onReportBugClick: () -> Unit,
    private val onContactUsClick: () -> Unit,
    private val onDeleteAccountClick: () -> Unit,
    private val onPrivacyPolicyCliked: () -> Unit,
    private val session: Session?,
    private val onLogoutClick: () -> Unit,
    private val uiState: BaseUiState<Unit>,
) {

    /**
     * innerPadding is applied after fillMaxSize, so the column fills the screen but places its
     * rows inside the padding the caller passes in.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Modifier is the second positional argument, which is ListItem's modifier slot.
            // Clicking the profile row only writes a log line and triggers nothing else. With a
            // null session, the name and email show as empty text.
            ListItem(
                headlineContent = {
                    Text(
                        text = session?.name ?: "",
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.Bold,
                        color = CustomColors.current().black
                    )
                },
                Modifier.clickable(onClick = {
                    Log.i(Constants.FIREBASE_TAG, "[SettingScreen] profile clicked")
                }
                ),
                supportingContent = {
                    Text(
                        text = session?.email ?: "",
                        color = CustomColors.current().grey600
                    )
                },
                leadingContent = {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(session?.image)
                            .crossfade(true)
                            .build(),
                        placeholder = painterResource(id = R.drawable.itmonkey),
                        contentDescription = stringResource(R.string.avatar_desc),
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier
                            .border(
                                3.dp, Rainbow,
                                CircleShape
                            )
                            .clip(CircleShape)
                            .size(40.dp)
                    )
                }
            )
            // The row click and the switch both call onDarkToggle with the same target value. The
            // row negates darkMode, and the switch passes its new checked state. For example, if
            // darkMode is false, either one calls onDarkToggle(true). The switch shows darkMode as
            // given, so it only flips once the caller recomposes with the new value.
            ListItem(
                headlineContent = { Text("Switch Theme") },
                Modifier.clickable(onClick = { onDarkToggle(!darkMode) }),
                leadingContent = {
                    Icon(
                        Icons.Default.ColorLens,
                        contentDescription = "Switch Theme",
                        tint = CustomColors.current().grey600
                    )
                },
                trailingContent = {
                    Switch(
                        checked = darkMode,
                        onCheckedChange = onDarkToggle,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = Primary,
                            uncheckedThumbColor = CustomColors.current().grey300,
                            uncheckedTrackColor = CustomColors.current().grey300,
                        ),
                    )
                }
            )
            // This row opens the dialog by setting the shared state to true. Nothing in this file
            // sets it back to false, so closing is left to the code that reads the state.
            ListItem(
                headlineContent = { Text("Invite People") },
                Modifier.clickable(onClick = {
                    showInvitationDialog.value = true
                    Log.i(Constants.FIREBASE_TAG, "[SettingScreen] open invitation popup")
                }),
                leadingContent = {
                    Icon(
                        imageVector = Icons.Filled.Add,
                        contentDescription = "Invite People",
                        tint = CustomColors.current().grey600
                    )
                }
            )
            // The click goes straight to the caller's callback, with no logging or local state.
            ListItem(
                headlineContent = { Text("Report Bug") },
                Modifier.clickable(onClick = onReportBugClick),
                leadingContent = {
                    Icon(
                        Icons.Default.BugReport,
                        contentDescription = "Report Bug",
                        tint = CustomColors.current().grey600
                    )
                }
            )
            ListItem(
                headlineContent = { Text("Contact us") },
                Modifier.clickable(onClick = onContactUsClick),
                leadingContent = {
                    Icon(
                        Icons.Default.Email,
                        contentDescription = "Contact us",
                        tint = CustomColors.current().grey600
                    )
                }
            )
            // The callback is called directly on click, and this file shows no confirmation step
            // before it.
            ListItem(
                headlineContent = { Text("Delete your account") },
                Modifier.clickable(onClick = onDeleteAccountClick),
                leadingContent = {
                    Icon(
                        Icons.Default.Delete,
                        contentDescription = "Account delete",
                        tint = CustomColors.current().grey600
                    )
                }
            )
            ListItem(
                headlineContent = { Text("Privacy Policy") },
                Modifier.clickable(onClick = onPrivacyPolicyCliked),
                leadingContent = {
                    Icon(
                        Icons.Default.PrivacyTip,
                        contentDescription = "Privacy Policy",
                        tint = CustomColors.current().grey600
                    )
                }
            )
            // A fixed 56dp gap separates the logout button from the list above it.
            Spacer(modifier = Modifier.height(56.dp))
            // A Box is used so the progress indicator can be stacked on top of the full-width
            // button instead of placed after it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
            ) {
                GradientButton(
                    text = "Logout",
                    onClick = onLogoutClick,
                    modifier = Modifier.fillMaxWidth(),
                )
                // The spinner appears only while uiState is BaseUiState.Loading, and every other
                // state shows the plain button. It is 24dp, centred and tinted onPrimary, and the
                // button stays composed underneath it.
                if (uiState is BaseUiState.Loading) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Center),
                        color = MaterialTheme.colorScheme.onPrimary,
                    )
                }
            }
        }
    }
}

/**
 * This is the public entry point that wraps the internal class. It passes arguments positionally
 * in constructor order. Several parameters share the type () -> Unit, so reordering either list
 * would silently swap callbacks without a compile error.
 */
@Composable
fun SettingContent(
    innerPadding: PaddingValues,
    onDarkToggle: (Boolean) -> Unit,
    darkMode: Boolean,
    showInvitationDialog: MutableState<Boolean>,
    onReportBugClick: () -> Unit,
    onContactUsClick: () -> Unit,
    onDeleteAccountClick: () -> Unit,
    onPrivacyPolicyCliked: () -> Unit,
    session: Session?,
    onLogoutClick: () -> Unit,
    uiState: BaseUiState<Unit>,
) {
    SettingScreenInternalContent(
        onDarkToggle,
        darkMode,
        showInvitationDialog,
        onReportBugClick,
        onContactUsClick,
        onDeleteAccountClick,
        onPrivacyPolicyCliked,
        session,
        onLogoutClick,
        uiState,
    ).invoke(innerPadding)
}
