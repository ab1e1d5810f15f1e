/*
 * Lays out the home screen. HomeScreen collects two referral flows from HomeViewModel as Compose
 * state and passes them, with its callbacks, to HomeScreenInternal, which takes no view model and
 * so can also back the preview. HomeScreenInternal picks which referral dialog, if any, to show.
 * It then draws a scaffold with a settings action and a bottom bar that switches a local NavHost
 * between the scan and history tabs. Tab changes stay inside this screen, while settings, scanning
 * and card taps leave through the callbacks.
 */
package io.fenlenix.colorme.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import io.fenlenix.colorme.R
import io.fenlenix.colorme.domain.entity.FaceAnalysis
import io.fenlenix.colorme.ui.BaseUiState
import io.fenlenix.colorme.ui.logEvent
import io.fenlenix.colorme.ui.components.InfoDialog
import io.fenlenix.colorme.ui.invitation.RedemptionDialog

/**
 * Passing Initial with isReferralDialogShown true means neither dialog opens, so only the scaffold
 * and the tabs render.
 */
@Preview
@Composable
fun HomeScreenPrev() {
    HomeScreenInternal(
        referralUiState = BaseUiState.Initial,
        isReferralDialogShown = true,
        onSettingClick = { },
        onScanClick = { },
        onRedeemClicked = { },
        onResetRedemptionState = { },
        onCardClick = { },
    )
}

/**
 * Collecting both flows makes this recompose whenever the view model changes either value. Redeem
 * and reset are passed as method references, so the internal composable never touches the view
 * model itself.
 */
@Composable
fun HomeScreen(
    vm: HomeViewModel = hiltViewModel(),
    onSettingClick: () -> Unit,
    onScanClick: () -> Unit,
    onCardClick: (FaceAnalysis) -> Unit,
) {
    val isReferralDialogShown by vm.isReferralDialogShown.collectAsState()
    val referralUiState by vm.referralUiState.collectAsState()

    HomeScreenInternal(
        referralUiState = referralUiState,
        isReferralDialogShown = isReferralDialogShown,
        onSettingClick = onSettingClick,
        onScanClick = onScanClick,
        onRedeemClicked = vm::redeemInviteCode,
        onResetRedemptionState = vm::resetRedemptionState,
        onCardClick = onCardClick,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreenInternal(
    referralUiState: BaseUiState<Unit>,
    isReferralDialogShown: Boolean,
    onSettingClick: () -> Unit,
    onScanClick: () -> Unit,
    onRedeemClicked: (code: String) -> Unit,
    onResetRedemptionState: () -> Unit,
    onCardClick: (FaceAnalysis) -> Unit,
) {
    // The invite code dialog is offered only while it has not been shown yet
    val showReferralDialog =
        remember(isReferralDialogShown) { mutableStateOf(!isReferralDialogShown) }

    // Keyed on Unit, the event is logged once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        logEvent("HomeScreen", "ScreenView")
    }

    // The controller is remembered by this composable, so the tab back stack belongs to this
    // screen alone.
    val navController = rememberNavController()
    // Reading the back stack entry as state recomposes the bar whenever the destination changes,
    // and that drives the selected flags below.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination
    // The local flag is cleared during composition so the redemption dialog below is skipped in
    // this same pass and only the success dialog is drawn.
    if (referralUiState is BaseUiState.Success) {
        showReferralDialog.value = false
        InfoDialog(
            isError = false,
            title = "Success",
            description = "Invite Code Redeemed Successfully!",
            onDismiss = onResetRedemptionState,
        )
    }
    // The flag is remembered with isReferralDialogShown as its key, so a new value from the view
    // model recreates it and replaces any local dismissal.
    if (showReferralDialog.value) {
        // The dismiss lambda is remembered with its captures, so RedemptionDialog gets the same
        // instance across recompositions. Dismissing resets the redemption state and hides the
        // dialog locally.
        RedemptionDialog(
            uiState = referralUiState,
            onContinueClicked = onRedeemClicked,
            onDismiss = remember(onResetRedemptionState, showReferralDialog) {
                {
                    onResetRedemptionState()
                    showReferralDialog.value = false
                }
            },
        )
    }
    Scaffold(topBar = {
        TopAppBar(
            title = { DefaultTopbar(title = "Home") },
            actions = {
                IconButton(onClick = onSettingClick) {
                    Icon(
                        imageVector = Icons.Default.Settings,
                        contentDescription = "Settings",
                    )
                }
            },
        )
    }, bottomBar = {
        // The icons fill 80% of the height they are offered, so the bar keeps a fixed height.
        NavigationBar(Modifier.height(80.dp)) {
            // Selected is true when the current destination or any parent has the route "scan".
            // Before the first entry exists, currentDestination is null, and comparing null with
            // true gives false.
            NavigationBarItem(
                selected = currentDestination?.hierarchy?.any { it.route == "scan" } == true,
                onClick = { navController.navigate("scan") },
                icon = {
                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_faceid),
                        modifier = Modifier
                            .fillMaxHeight(0.8f)
                            .aspectRatio(1f),
                        contentDescription = "face_id_icon",
                    )
                },
                label = { Text("Scan") },
            )
            NavigationBarItem(
                selected = currentDestination?.hierarchy?.any { it.route == "history" } == true,
                onClick = { navController.navigate("history") },
                icon = {
                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_history),
                        modifier = Modifier
                            .fillMaxHeight(0.8f)
                            .aspectRatio(1f),
                        contentDescription = "history_icon",
                    )
                },
                label = { Text("History") },
            )
        }
    }) { innerPadding ->
        innerPadding.calculateBottomPadding()
        // The scaffold's inner padding keeps tab content clear of both bars. Starting at "scan"
        // makes that tab the selected one on entry.
        NavHost(
            navController = navController,
            startDestination = "scan",
            modifier = Modifier.padding(innerPadding),
        ) {
            composable("scan") {
                // The scan tab only forwards onScanClick, so starting a scan is left to the
                // caller.
                ScanScreen(
                    onScanClick = onScanClick,
                )
            }
            // A tapped history card's FaceAnalysis goes straight to the caller through
            // onCardClick.
            composable("history") { HistoryScreen(onCardClick = onCardClick) }
        }
    }
}
