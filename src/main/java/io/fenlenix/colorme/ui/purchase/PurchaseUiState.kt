/*
 * Closed set of purchase screen states, where a successful purchase carries its Transaction and an
 * error carries a message.
 */
package io.fenlenix.colorme.ui.purchase

import io.fenlenix.colorme.domain.entity.Transaction

sealed interface PurchaseUiState {
    data object Initial : PurchaseUiState
    data object Loading : PurchaseUiState
    data object SuccessProductLoaded : PurchaseUiState
    data class SuccessPurchase(val transaction: Transaction) : PurchaseUiState
    data class Error(val message: String) : PurchaseUiState
}
