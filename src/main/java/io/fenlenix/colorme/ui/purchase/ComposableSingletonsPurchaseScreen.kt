/*
 * Supplies two fixed-text composable labels, "Privacy Policy" and "Terms of Services", each drawn
 * as a Text inside a Row scope.
 */
package io.fenlenix.colorme.ui.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsPurchaseScreen {
    internal var privacyPolicyLabel: @Composable RowScope.() -> Unit = {
        Text("Privacy Policy")
    }

    internal var termsOfServicesLabel: @Composable RowScope.() -> Unit = {
        Text("Terms of Services")
    }
}
