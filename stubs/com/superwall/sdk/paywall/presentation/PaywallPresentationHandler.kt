// Stand-in for the Superwall SDK's PaywallPresentationHandler and register extension (paywall and
// billing service, not served here). No paywall is ever shown: register runs the feature only when
// the subscription is ACTIVE (which only test code can set) and otherwise reports the paywall
// dismissed, as a user closing it unpaid would.
package com.superwall.sdk.paywall.presentation

import com.superwall.sdk.Superwall
import com.superwall.sdk.delegate.SubscriptionStatus

class PaywallPresentationHandler {
    internal var dismissHandler: (() -> Unit)? = null
    internal var skipHandler: (() -> Unit)? = null
    internal var errorHandler: ((Throwable) -> Unit)? = null

    fun onDismiss(handler: () -> Unit) {
        dismissHandler = handler
    }

    fun onSkip(handler: () -> Unit) {
        skipHandler = handler
    }

    fun onError(handler: (Throwable) -> Unit) {
        errorHandler = handler
    }
}

fun Superwall.register(
    event: String,
    handler: PaywallPresentationHandler? = null,
    feature: (() -> Unit)? = null,
) {
    if (subscriptionStatus.value == SubscriptionStatus.ACTIVE) {
        feature?.invoke()
    } else {
        handler?.dismissHandler?.invoke()
    }
}
