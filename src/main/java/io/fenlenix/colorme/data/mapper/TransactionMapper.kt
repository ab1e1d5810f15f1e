/*
 * Converts a RevenueCat StoreTransaction into the domain Transaction by copying its fields across.
 */
package io.fenlenix.colorme.data.mapper

import com.revenuecat.purchases.models.StoreTransaction
import io.fenlenix.colorme.domain.entity.Transaction
import javax.inject.Inject

class TransactionMapper @Inject constructor() {

    /**
     * Only the first product ID is kept, so any further IDs are dropped; a null order ID,
     * signature or store user ID, or an empty product list, becomes an empty string.
     */
    fun mapToDomain(storeProduct: StoreTransaction): Transaction =
        Transaction(
            orderId = storeProduct.orderId ?: "",
            productId = storeProduct.productIds.firstOrNull() ?: "",
            purchaseTime = storeProduct.purchaseTime,
            purchaseToken = storeProduct.purchaseToken,
            purchaseState = storeProduct.purchaseState,
            signature = storeProduct.signature ?: "",
            storeUserID = storeProduct.storeUserID ?: ""
        )
}
