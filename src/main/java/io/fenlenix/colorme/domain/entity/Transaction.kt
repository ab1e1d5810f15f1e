/*
 * Records one store purchase: order and product ids, purchase time, token, RevenueCat purchase
 * state, signature and an optional store user id.
 */
package io.fenlenix.colorme.domain.entity

import com.revenuecat.purchases.models.PurchaseState

data class Transaction(
    val orderId: String,
    val productId: String,
    val purchaseTime: Long,
    val purchaseToken: String,
    val purchaseState: PurchaseState,
    val signature: String,
    val storeUserID: String?,
)
