/*
 * Turns the RevenueCat Purchases SDK's callback API into suspend functions for the domain
 * PurchaseRepository. getProducts fetches the StoreProduct entries for a fixed list of in-app
 * product IDs. One of those products can then be passed to purchaseProduct, which starts the store
 * purchase flow on the injected Activity and maps the resulting StoreTransaction to a domain
 * Transaction. Each call suspends until the SDK invokes one of its callbacks, and every SDK error
 * is rethrown as a plain Throwable that carries only the error message.
 */
package io.fenlenix.colorme.data.repo

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.GetStoreProductsCallback
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import io.fenlenix.colorme.data.mapper.TransactionMapper
import io.fenlenix.colorme.domain.entity.Transaction
import io.fenlenix.colorme.domain.interfaces.PurchaseRepository
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PurchaseRepositoryImpl @Inject constructor(
    private val activityContext: Context,
    private val transactionMapper: TransactionMapper,
) : PurchaseRepository {
    /**
     * Only these IDs are requested, and only as one-time INAPP products, so a product missing from
     * this list is never offered.
     */
    private val productIds = listOf(
        "io.fenlenix.colorme.premium",
        "io.fenlenix.colorme.premium2"
    )

    override suspend fun getProducts(): List<StoreProduct> =
        suspendCoroutine { continuation ->
            Purchases.sharedInstance.getProducts(productIds,
                ProductType.INAPP,
                object : GetStoreProductsCallback {
                    // An SDK failure resumes the coroutine with an exception, so callers of
                    // getProducts must catch it.
                    override fun onError(error: PurchasesError) {
                        continuation.resumeWithException(Throwable(error.message))
                    }

                    override fun onReceived(storeProducts: List<StoreProduct>) {
                        // An empty result is treated as a failure, so a normal return always holds
                        // at least one product; if neither ID exists in the store, the caller gets
                        // "No product found".
                        if (storeProducts.isNotEmpty()) {
                            continuation.resume(storeProducts)
                        } else {
                            continuation.resumeWithException(Throwable("No product found"))
                        }
                    }

                })
        }

    override suspend fun purchaseProduct(storeProduct: StoreProduct): Transaction =
        suspendCoroutine { continuation ->
            val activity = activityContext as Activity
            val params = PurchaseParams.Builder(activity, storeProduct).build()
            Purchases.sharedInstance.purchase(params, object : PurchaseCallback {
                // CustomerInfo is not read; only the StoreTransaction goes through
                // transactionMapper to produce the returned Transaction.
                override fun onCompleted(
                    storeTransaction: StoreTransaction, customerInfo: CustomerInfo
                ) {
                    continuation.resume(
                        transactionMapper.mapToDomain(
                            storeTransaction
                        )
                    )
                }

                // A purchase the user cancelled also arrives here, so it is thrown like any other
                // error, identified only by its message.
                override fun onError(
                    error: PurchasesError, userCancelled: Boolean
                ) {
                    continuation.resumeWithException(Throwable(error.message))
                }
            })

        }
}
