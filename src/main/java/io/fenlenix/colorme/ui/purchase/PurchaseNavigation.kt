/*
 * Registers the purchase destination in a navigation graph and adds a helper to open it, passing
 * the repository and both callbacks straight to PurchaseScreen.
 */
package io.fenlenix.colorme.ui.purchase

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import io.fenlenix.colorme.domain.interfaces.PurchaseRepository

const val purchaseScreenRoute = "purchase"

fun NavGraphBuilder.purchaseScreen(
    purchaseRepository: PurchaseRepository,
    onPurchaseSuccess: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // This literal must equal purchaseScreenRoute, because navigateToPurchaseScreen navigates by
    // that constant.
    composable("purchase") {
        PurchaseScreen(
            purchaseRepository = purchaseRepository,
            onPurchaseSuccess = onPurchaseSuccess,
            onBackClicked = onBackClicked
        )
    }
}

fun NavController.navigateToPurchaseScreen() {
    navigate(purchaseScreenRoute)
}
