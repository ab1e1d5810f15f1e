/*
 * Registers the home destination in the navigation graph and forwards three callbacks to
 * HomeScreen. It also provides two helpers that navigate to home while trimming the back stack
 * differently, and supplies the bottom navigation entries.
 */
package io.fenlenix.colorme.ui.home

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import io.fenlenix.colorme.R
import io.fenlenix.colorme.domain.entity.FaceAnalysis

const val homeScreenRoute = "home"

fun NavGraphBuilder.homeScreen (
    onSettingClick : () -> Unit,
    onScanClick : () -> Unit,
    onCardClick : (faceAnalysis: FaceAnalysis) -> Unit
) {
    composable(route = homeScreenRoute) {
        HomeScreen(onSettingClick = onSettingClick, onScanClick = onScanClick, onCardClick = onCardClick)
    }
}

fun NavController.navigateFromLoginToHome() {
    navigate(route = homeScreenRoute) {
        // Popping "login" inclusively removes the login screen from the back stack, so Back from
        // home cannot return to it.
        popUpTo("login") {
            inclusive = true
        }
    }
}

fun NavController.navigateFromPurchaseToHome() {
    navigate(route = homeScreenRoute) {
        // Non-inclusive popping keeps the existing home entry and discards everything stacked
        // above it before home is pushed again.
        popUpTo(homeScreenRoute) {
            inclusive = false
        }
    }
}

fun bottomNavRoutes() : List<BottomNavMenu> {
    return listOf(
        BottomNavMenu(icon = R.drawable.outline_camera_alt_24, label = "Scan", route = "scan"),
        BottomNavMenu(icon = R.drawable.outline_manage_history_24, label = "History", route = "history")
    )
}
