package io.fenlenix.colorme.ui.setting

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import io.fenlenix.colorme.domain.entity.Session
import io.fenlenix.colorme.domain.interfaces.AuthRepository
import io.fenlenix.colorme.extentions.contactUs
import io.fenlenix.colorme.ui.BaseUiState
import io.fenlenix.colorme.ui.components.InfoDialog
import io.fenlenix.colorme.ui.logEvent
import io.fenlenix.colorme.ui.openUrlInCustomTab

/**
 * authRepository is passed to vm.logout on each click, not held by the ViewModel.
 */
@Composable
fun SettingScreen(
    authRepository: AuthRepository,
    vm: SettingViewModel = hiltViewModel(),
    onBackClicked: () -> Unit,
    onLogout: () -> Unit,
) {
    // Log screen view event when this screen is composed
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the event fires once each time the screen enters composition, not on
        // recomposition.
        logEvent("SettingScreen", "ScreenView")
    }

    // Collect state from ViewModel
    val uiState by vm.logoutUiState.collectAsState()
    // Until the first value arrives, the screen renders with dark mode off.
    val darkState by vm.darkState.collectAsState(initial = false)
    // Captured during composition so the click lambdas below can open links and contact actions.
    val context = LocalContext.current

    // Render the internal settings UI with the state and callbacks
    SettingScreenInternal(
        uiState = uiState,
        session = vm.session,
        onLogout = onLogout,
        onBackClicked = onBackClicked,
        darkState,
        onDarkToggle = {
            vm.setDarkMode(it)
        },
        onLogoutClick = { vm.logout(authRepository) },
        onDialogDismiss = { vm.reset() },
        onReportBugClick = {
            logEvent("SettingScreen", "Report Bug clicked")
            context.openUrlInCustomTab(
                "https://feedback.example/r/report-bug",
            )
        },
        onContactUsClick = {
            logEvent("SettingScreen", "Contact us clicked")
            contactUs(context)
        },
        onPrivacyPolicyCliked = {
            context.openUrlInCustomTab(
                "https://privacy.example/privacy-policy/",
            )
        },
        onDeleteAccountClick = {
            vm.logout(authRepository)
            logEvent("SettingScreen", "Delete Account clicked")
        },
    )
}

@Preview
@Composable
fun SettingScreenInternalPrev() {
    // All callbacks are no-ops and the state is Initial, so the preview renders without triggering
    // any action.
    SettingScreenInternal(
        uiState = BaseUiState.Initial,
        session = Session(googleToken = "", name = "Jane Doe", email = "jane.doe@mail.example", image = ""),
        onLogout = { },
        onBackClicked = { },
        darkMode = true,
        onDarkToggle = { },
        onLogoutClick = { },
        onDialogDismiss = { },
        onReportBugClick = {},
        onContactUsClick = {},
        onPrivacyPolicyCliked = {},
        onDeleteAccountClick = {},
    )
}

/**
 * Internal composable responsible for rendering the settings UI and handling user interactions.
 *
 * @param uiState Current state of the settings screen.
 * @param session Current user's session information.
 * @param onLogout Lambda handed to the UI state handler for logout.
 * @param onBackClicked Lambda invoked when the back button is clicked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingScreenInternal(
    uiState: BaseUiState<Unit>,
    session: Session?,
    onLogout: () -> Unit,
    onBackClicked: () -> Unit,
    darkMode: Boolean,
    onDarkToggle: (Boolean) -> Unit,
    onLogoutClick: () -> Unit,
    onDialogDismiss: () -> Unit,
    onReportBugClick: () -> Unit,
    onContactUsClick: () -> Unit,
    onPrivacyPolicyCliked: () -> Unit,
    onDeleteAccountClick: () -> Unit,
) {
    // State for controlling the bottom sheet visibility
    val sheetState = androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Handed to SettingContent as the state object rather than its value. The flag is lost when
    // this composable leaves composition.
    val showInvitationDialog = remember { mutableStateOf(false) }
    Surface(modifier = Modifier.fillMaxSize()) {
        // Handle UI state changes
        LaunchedEffect(uiState) {
            // Keyed on uiState, so the handler runs once for each new state, not on every
            // recomposition. A repeat of an equal state value does not restart it.
            handleUiState(uiState, onLogout)
        }

        // Show error dialog if there's an error
        if (uiState is BaseUiState.Error) {
            // Visibility is decided by the enclosing check, so openDialog is fixed at true. The
            // dialog stays up until uiState leaves Error, which here happens only through the
            // caller's onDialogDismiss.
            InfoDialog(
                isError = true,
                title = "Error",
                description = uiState.message,
                onDismiss = onDialogDismiss,
            )
        }

        Scaffold(
            topBar = {
                // Top bar with back navigation
                SettingTopBar(onBackClicked = onBackClicked)
            },
        ) { innerPadding ->
            // Main content of the settings screen
            SettingContent(
                innerPadding,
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
            )
        }
    }

    // Show bottom sheet if visible
    if (showInvitationDialog.value) {
        // With skipPartiallyExpanded set, the sheet opens straight to full height, and dragHandle
        // = null draws no handle. Dismissing clears the flag so the sheet leaves composition.
        ModalBottomSheet(
            onDismissRequest = { showInvitationDialog.value = false },
            sheetState = sheetState,
            dragHandle = null,
        ) {
            InvitationSheetContent()
        }
    }
}
