/*
 * Registers the login destination, passing LoginScreen its auth repository and success callback.
 */
package io.fenlenix.colorme.ui.login

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import io.fenlenix.colorme.domain.interfaces.AuthRepository

const val loginScreenRoute = "login"

fun NavGraphBuilder.loginScreen(
    authRepository: AuthRepository,
    onLoginSuccess: () -> Unit
) {
    composable(route = loginScreenRoute) {
        LoginScreen( authRepository =  authRepository, onLoginSuccess = onLoginSuccess)
    }
}

fun NavController.navigateToLogin() {
    navigate(loginScreenRoute) {
        // With inclusive set, the "home" entry is popped along with everything above it, so
        // pressing Back from login cannot return there.
        popUpTo("home") {
            inclusive = true
        }
    }
}
