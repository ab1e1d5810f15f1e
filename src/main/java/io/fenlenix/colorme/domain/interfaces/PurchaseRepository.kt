/*
 * Lists the store products on offer and buys one of them, suspending until a Transaction
 * describing the purchase is returned.
 */
package io.fenlenix.colorme.domain.interfaces

import com.revenuecat.purchases.models.StoreProduct
import io.fenlenix.colorme.domain.entity.Transaction

interface PurchaseRepository {
    suspend fun getProducts(): List<StoreProduct>
    suspend fun purchaseProduct(storeProduct: StoreProduct): Transaction
}
