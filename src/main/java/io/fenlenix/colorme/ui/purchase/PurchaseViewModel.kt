/*
 * Runs a purchase screen: it loads store products through a repository the caller passes in, picks
 * one product using a stored discount flag, buys it, and then grants credits. loadProduct and
 * purchase each run in viewModelScope, set uiState to Loading first and then to a success or Error
 * state. loadProduct has to run before purchase, because purchase does nothing while
 * productToDisplay is null. resetState moves back to SuccessProductLoaded or Initial, depending on
 * whether any products were loaded.
 */
package io.fenlenix.colorme.ui.purchase

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.models.StoreProduct
import dagger.hilt.android.lifecycle.HiltViewModel
import io.fenlenix.colorme.App
import io.fenlenix.colorme.domain.interfaces.PurchaseRepository
import io.fenlenix.colorme.domain.interfaces.SettingsRepository
import io.fenlenix.colorme.domain.useCase.IncrementCreditsUseCase
import io.fenlenix.colorme.ui.logEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class PurchaseViewModel @Inject constructor(
    private val incrementCreditsUseCase: IncrementCreditsUseCase,
    private val firebaseAuth: FirebaseAuth,
    private val settingsRepository: SettingsRepository
) : ViewModel() {
    var productToDisplay: StoreProduct? = null

    // region UI State
    private val _uiState = MutableStateFlow<PurchaseUiState>(PurchaseUiState.Initial)
    val uiState: StateFlow<PurchaseUiState> = _uiState.asStateFlow()
    // endregion UI State

    private var storeProducts: List<StoreProduct> = emptyList()
    /**
     * Collection starts eagerly with false as the initial value, so until the repository emits,
     * loadProduct reads false and picks the non-discounted id.
     */
    private val shouldShowDiscountedPrice: StateFlow<Boolean> = settingsRepository.shouldShowDiscountedPrice
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        // Logged at construction, this may still show the initial false before the repository's
        // first value arrives.
        Timber.d("shouldShowDiscountedPrice: ${shouldShowDiscountedPrice.value}")
    }

    fun loadProduct(purchaseRepository: PurchaseRepository) = viewModelScope.launch {
        _uiState.value = PurchaseUiState.Loading
        runCatching {
            purchaseRepository.getProducts()
        }.onSuccess { storeProducts ->
            this@PurchaseViewModel.storeProducts = storeProducts
            // If no product with the chosen id is in the list, productToDisplay becomes null.
            // uiState still becomes SuccessProductLoaded, and a later purchase returns early.
            productToDisplay = if (shouldShowDiscountedPrice.value) {
                storeProducts.firstOrNull { it.id == "io.fenlenix.colorme.premium2" }
            } else {
                storeProducts.firstOrNull { it.id == "io.fenlenix.colorme.premium" }
            }
            _uiState.value = PurchaseUiState.SuccessProductLoaded
        }.onFailure {
            // Uses fixed text when the exception carries no message.
            _uiState.value = PurchaseUiState.Error(it.message ?: "Error loading product")
        }
    }

    /**
     * This only stores the flag; productToDisplay changes on the next loadProduct call. The write
     * is NonCancellable because Back clears this view model right after calling it.
     */
    fun nowShowDiscountedPrice() = viewModelScope.launch(NonCancellable) {
        settingsRepository.setShouldShowDiscountedPrice(true)
    }

    fun purchase(purchaseRepository: PurchaseRepository) = viewModelScope.launch {
        // With no product loaded, the call returns without changing uiState.
        if (productToDisplay == null) return@launch
        _uiState.value = PurchaseUiState.Loading
        runCatching {
            purchaseRepository.purchaseProduct(productToDisplay!!)
        }.onSuccess {
            logEvent(
                "PurchaseScreen",
                "Purchase Success",
                bundleOf("product" to if (shouldShowDiscountedPrice.value) "discounted" else "premium"),
            )
            // amountMicros counts millionths of the currency unit, so 4990000 micros gives a
            // charge of 4.99.
            val value = productToDisplay!!.price.amountMicros / 1000000.0
            // The charge is skipped when mixpanelAPI or its people object is null.
            App.instance.mixpanelAPI?.people?.trackCharge(value, null)
            Timber.d("login Success: $it")
            // Credits are granted in a separate coroutine, so SuccessPurchase is set without
            // waiting for the result, and a credit failure is only logged.
            incrementCredit()
            _uiState.value = PurchaseUiState.SuccessPurchase(it)
        }.onFailure {
            logEvent(
                "PurchaseScreen",
                "Purchase Error",
                bundleOf("message" to it.message),
            )
            _uiState.value = PurchaseUiState.Error(it.message ?: "Unknown error")
        }
    }

    private fun incrementCredit() = viewModelScope.launch {
        // Falls back to an empty string when no user is signed in.
        val uid = firebaseAuth.currentUser?.uid ?: ""
        incrementCreditsUseCase(uid)
            .onSuccess {
                Timber.d("incrementCreditsUseCase onSuccess")
            }
            .onFailure {
                Timber.d("incrementCreditsUseCase onFailure:" + it.message)
            }
    }

    /**
     * The choice depends only on whether the product list is non-empty, not on whether
     * productToDisplay was found.
     */
    fun resetState() {
        // If we have storeProducts, it should be set to SuccessProductLoaded
        if (storeProducts.isNotEmpty()) {
            _uiState.value = PurchaseUiState.SuccessProductLoaded
        } else {
            _uiState.value = PurchaseUiState.Initial
        }
    }
}
