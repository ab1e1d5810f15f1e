/*
 * Returns true only when Superwall's subscription status is ACTIVE, otherwise false.
 */
@file:JvmName("AppKt")

package io.fenlenix.colorme

import com.superwall.sdk.Superwall
import com.superwall.sdk.delegate.SubscriptionStatus

fun isProUser(): Boolean {
    return Superwall.instance?.subscriptionStatus?.value == SubscriptionStatus.ACTIVE
}
