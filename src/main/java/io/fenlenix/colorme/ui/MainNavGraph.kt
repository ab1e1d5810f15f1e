/*
 * Builds the app's navigation host and wires each screen's callbacks to NavController moves. The
 * start screen comes from the view model's session, and the instruction-shown flag from the same
 * view model decides where a scan tap goes. After login the path runs through review and
 * notification to home. From home a scan opens instructions only until they have been continued
 * once, then goes straight to analysis, whose result opens the result screen.
 */
package io.fenlenix.colorme.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import io.fenlenix.colorme.domain.entity.FaceAnalysis
import io.fenlenix.colorme.domain.interfaces.AuthRepository
import io.fenlenix.colorme.domain.interfaces.PurchaseRepository
import io.fenlenix.colorme.ui.analysis.analysisScreen
import io.fenlenix.colorme.ui.analysis.navigateFromPurchaseToAnalysis
import io.fenlenix.colorme.ui.analysis.navigateToAnalysisScreen
import io.fenlenix.colorme.ui.analysisResult.analysisResultScreen
import io.fenlenix.colorme.ui.analysisResult.navigateToAnalysisResultScreen
import io.fenlenix.colorme.ui.home.homeScreen
import io.fenlenix.colorme.ui.home.navigateFromLoginToHome
import io.fenlenix.colorme.ui.home.navigateFromPurchaseToHome
import io.fenlenix.colorme.ui.instruction.instructionScreen
import io.fenlenix.colorme.ui.instruction.navigateToInstructionScreen
import io.fenlenix.colorme.ui.login.loginScreen
import io.fenlenix.colorme.ui.login.navigateToLogin
import io.fenlenix.colorme.ui.notification.navigateToNotification
import io.fenlenix.colorme.ui.notification.notificationScreen
import io.fenlenix.colorme.ui.purchase.purchaseScreen
import io.fenlenix.colorme.ui.review.navigateToReview
import io.fenlenix.colorme.ui.review.reviewScreen
import io.fenlenix.colorme.ui.setting.navigateToSettings
import io.fenlenix.colorme.ui.setting.settingsScreen

@Composable
fun MainNavGraph(
    authRepository: AuthRepository,
    purchaseRepository: PurchaseRepository,
    vm: NavGraphViewModel = hiltViewModel(),
) {

    // Remembered so one controller survives recompositions and is shared by every callback below.
    val navController = rememberNavController()

    val session = vm.session
    // Read once when the graph is composed: a null session starts at "login", anything else at
    // "home". Both strings have to be routes registered in the builder below, or NavHost cannot
    // find its start destination.
    val startDestination =
        if (session == null)
            "login"
        else
            "home"


    // This is collected as Compose state, so the onScanClick lambda reads the current value when
    // tapped rather than the value at first composition.
    val isInstructionShown = vm.isInstructionShown.collectAsState()

    NavHost(navController = navController, startDestination = startDestination) {

        loginScreen(
            authRepository = authRepository,
            onLoginSuccess = {
                navController.navigateToReview()
            }
        )

        homeScreen(onSettingClick = { navController.navigateToSettings() },
            onScanClick = {
                if (isInstructionShown.value == false) {
                    navController.navigateToInstructionScreen()
                } else {
                    navController.navigateToAnalysisScreen()
                }
            },
            onCardClick = { faceAnalysis: FaceAnalysis ->
                navController.navigateToAnalysisResultScreen(faceAnalysis)
            }
        )

        settingsScreen(
            authRepository = authRepository,
            onLogout = {
                navController.navigateToLogin()
            },
            onBack = { navController.navigateUp() }
        )

        instructionScreen(onBackClicked = { navController.navigateUp() },
            onContinue = {
                vm.setInstructionShown(true)
                navController.navigateToAnalysisScreen()
            })

        // A successful purchase continues to analysis through the purchase-specific navigation
        // helper.
        purchaseScreen(
            purchaseRepository = purchaseRepository,
            onPurchaseSuccess = {
                navController.navigateFromPurchaseToAnalysis()
            },
            onBackClicked = {
                navController.navigateUp()
            }
        )

        analysisScreen(
            onBackClicked = {
                navController.navigateUp()
            },
            onAnalyseSuccess = {
                navController.navigateToAnalysisResultScreen(it)
            }
        )

        // The result screen reuses the purchase-named helpers for its home and rescan exits, while
        // its back action only pops one entry.
        analysisResultScreen(
            goToHomeScreen = {
                navController.navigateFromPurchaseToHome()
            },
            goBack = {
                navController.navigateUp()
            },
            goToAnalysisScreen = {
                navController.navigateFromPurchaseToAnalysis()
            }
        )

        // Reached right after login; its next step leads on to the notification screen.
        reviewScreen(
            onNext = {
                navController.navigateToNotification()
            }
        )

        // Last onboarding step; it finishes the login flow by moving to home.
        notificationScreen(
            onNext = {
                navController.navigateFromLoginToHome()
            }
        )

    }
}
