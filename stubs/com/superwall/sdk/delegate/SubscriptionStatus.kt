// Stand-in for the Superwall SDK's SubscriptionStatus (paywall and billing service, not served here).
package com.superwall.sdk.delegate

enum class SubscriptionStatus {
    ACTIVE,
    INACTIVE,
    UNKNOWN,
}
