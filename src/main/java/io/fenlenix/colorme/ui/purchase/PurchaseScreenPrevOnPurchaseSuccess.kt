package io.fenlenix.colorme.ui.purchase

// No-op callback for the purchase screen preview
internal object PurchaseScreenPrevOnPurchaseSuccess : () -> Unit {
    /**
     * Each call returns Unit and changes no state, however often invoked.
     */
    override fun invoke() = Unit
}
