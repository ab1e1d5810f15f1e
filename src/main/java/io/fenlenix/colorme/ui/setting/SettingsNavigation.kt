/*
 * Registers the settings destination in a navigation graph and hands the auth repository and the
 * back and logout callbacks to SettingScreen. navigateToSettings opens the same route string.
 */
package io.fenlenix.colorme.ui.setting

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import io.fenlenix.colorme.domain.interfaces.AuthRepository

const val settingsScreenRoute = "settings"

fun NavGraphBuilder.settingsScreen(
    authRepository: AuthRepository,
    onBack: () -> Unit,
    onLogout: () -> Unit,
) {
    composable(route = settingsScreenRoute) {
        SettingScreen(authRepository = authRepository, onBackClicked = onBack, onLogout = onLogout)
    }
}

fun NavController.navigateToSettings() {
    this.navigate(settingsScreenRoute)
}
