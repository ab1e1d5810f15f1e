// Stand-in for the Superwall SDK's identify extension (paywall and billing service, not served here):
// it keeps the user id on the instance.
package com.superwall.sdk.identity

import com.superwall.sdk.Superwall

fun Superwall.identify(userId: String) {
    this.userId = userId
}
