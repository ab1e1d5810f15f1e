// Stand-in for the Superwall SDK's Superwall class (paywall and billing service, not served here).
// It answers unpaid: the status starts INACTIVE and nothing in the app sets it; only test code may
// set subscriptionStatus.value = SubscriptionStatus.ACTIVE.
package com.superwall.sdk

import android.content.Context
import com.superwall.sdk.delegate.SubscriptionStatus
import kotlinx.coroutines.flow.MutableStateFlow

class Superwall private constructor() {
    val subscriptionStatus: MutableStateFlow<SubscriptionStatus> = MutableStateFlow(SubscriptionStatus.INACTIVE)

    /** The key given to [configure]; null until then. */
    var apiKey: String? = null
        internal set

    /** The user id given to identify; null until then. */
    var userId: String? = null
        internal set

    companion object {
        /** One instance for the process, available before [configure] as well. */
        val instance: Superwall = Superwall()

        fun configure(applicationContext: Context, apiKey: String) {
            instance.apiKey = apiKey
        }
    }
}
