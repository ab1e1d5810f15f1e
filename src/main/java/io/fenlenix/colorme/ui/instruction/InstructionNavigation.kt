/*
 * Registers the instruction destination in a navigation graph and navigates to it by its route,
 * passing the back and continue callbacks straight to InstructionScreen.
 */
package io.fenlenix.colorme.ui.instruction

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

const val instructionScreenRoute = "instruction"

fun NavGraphBuilder.instructionScreen(
    onBackClicked: () -> Unit,
    onContinue: () -> Unit
) {
    composable(route = instructionScreenRoute) {
        InstructionScreen(onBackClicked = onBackClicked, onContinue = onContinue)
    }
}

fun NavController.navigateToInstructionScreen() {
    navigate(route = instructionScreenRoute)
}
