/*
 * Shows a screen for buying one store product. The stateful entry point asks the view model to
 * load the product, collects its UI state and passes both, with callbacks, to a stateless
 * renderer. That renderer picks a progress or message dialog from the current state and draws a
 * scaffold with a back bar and the product content. User actions go back through callbacks to the
 * view model, whose state changes drive the next recomposition.
 */
package io.fenlenix.colorme.ui.purchase

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.revenuecat.purchases.models.StoreProduct
import io.fenlenix.colorme.domain.interfaces.PurchaseRepository
import io.fenlenix.colorme.ui.logEvent
import io.fenlenix.colorme.ui.components.BackAppbar
import io.fenlenix.colorme.ui.components.InfoDialog
import io.fenlenix.colorme.ui.components.ProgressDialog

@Preview
@Composable
fun PurchaseScreenPrev() {
    // The preview passes no product and no-op callbacks.
    PurchaseScreenInternal(
        null,
        PurchaseUiState.Initial,
        {},
        {},
        {},
        {},
    )
}

@Composable
fun PurchaseScreen(
    purchaseRepository: PurchaseRepository,
    vm: PurchaseViewModel = hiltViewModel(),
    onPurchaseSuccess: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // Keyed on Unit, so the view is logged once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        logEvent("PurchaseScreen", "ScreenView")
    }
    LaunchedEffect(Unit) {
        // Also runs once per entry into composition, so coming back to the screen loads the
        // product again.
        vm.loadProduct(purchaseRepository)
    }
    val state by vm.uiState.collectAsState()
    PurchaseScreenInternal(
        vm.productToDisplay,
        state,
        vm::resetState,
        {
            // The view model call runs before the caller's back navigation.
            vm.nowShowDiscountedPrice()
            onBackClicked()
        },
        {
            vm.purchase(purchaseRepository)
        },
        onPurchaseSuccess,
    )
}

@Composable
fun PurchaseScreenInternal(
    storeProduct: StoreProduct?,
    uiState: PurchaseUiState,
    onStateReset: () -> Unit,
    onBackClicked: () -> Unit,
    unlockYourColor: () -> Unit,
    onPurchaseSuccess: () -> Unit,
) {
    val context = LocalContext.current
    // Only Loading, Error and SuccessPurchase raise a dialog. Any other state shows just the
    // content.
    when (uiState) {
        is PurchaseUiState.Loading -> {
            // Dismissing the progress dialog resets the state as well.
            ProgressDialog(onStateReset)
        }

        is PurchaseUiState.Error -> {
            InfoDialog(
                true,
                "Error",
                uiState.message,
                onDismiss = onStateReset,
            )
        }

        is PurchaseUiState.SuccessPurchase -> {
            // Because the remembered dismiss lambda is keyed on both callbacks, it is rebuilt only
            // when one of them changes. It resets the state before the success callback runs.
            InfoDialog(
                false,
                "Success",
                "Transaction successfully completed. Your purchase is now confirmed!",
                onDismiss = remember(onStateReset, onPurchaseSuccess) {
                    {
                        onStateReset()
                        onPurchaseSuccess()
                    }
                },
            )
        }

        else -> {
        }
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
    ) {
        Scaffold(
            topBar = {
                BackAppbar("", onBackClicked, displayBackButton = true)
            },
            content = { paddingValues ->
                PurchaseContent(paddingValues, context, storeProduct, unlockYourColor)
            },
        )
    }
}
