/*
 * Starts the app with a session already stored, so it opens on home, and waits until RevenueCat is
 * configured. It then navigates to the purchase route directly through the nav controller. Loading
 * products fails here and shows a store error dialog; dismissing it leaves the paywall content
 * visible. Leaving the paywall with the app bar's back arrow must switch shouldShowDiscountedPrice
 * from false to true, while the user stays unpurchased.
 */
package io.fenlenix.colorme

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.revenuecat.purchases.Purchases
import io.fenlenix.colorme.ComposeTree.click
import io.fenlenix.colorme.ComposeTree.waitFor
import io.fenlenix.colorme.ComposeTree.waitForText
import io.fenlenix.colorme.data.local.AppDatastore
import io.fenlenix.colorme.domain.entity.Session
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The "purchase" route loads products through RevenueCat (unpaid here); Back stores the discounted offer. */
@RunWith(RobolectricTestRunner::class)
class PurchaseJobTest {
    @Test
    fun purchaseRouteShowsStoreErrorAndBackStoresDiscountedOffer() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        AppDatastore(app).setSession(Session("token", "Jane", "jane@mail.example", ""))
        val activity = ComposeTree.launch()
        click("Cancel") // the once-only referral dialog on home
        assertTrue(waitFor { Purchases.isConfigured })
        // The discount flag starts false, so a later true can only come from leaving the paywall.
        assertFalse(runBlocking { activity.settingRepository.shouldShowDiscountedPrice.first() })

        ComposeTree.navController(activity).navigate("purchase")
        // Loading products can be slow, so this wait allows 30 seconds.
        waitForText("Error", 30_000)
        assertTrue(ComposeTree.has("not allowed to make the purchase"))
        click("확인")
        waitForText("Unlock Your Colors")
        assertFalse(ComposeTree.has("Error"))

        // The app bar's back arrow: the one clickable without any text.
        fun hasText(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text) != null || n.children.any(::hasText)
        // The back arrow has no text on itself or on any node beneath it. It is found as the
        // single clickable node with no text, so single fails if the screen gains another control
        // of that kind.
        ComposeTree.nodes().single { it.config.getOrNull(SemanticsActions.OnClick) != null && !hasText(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitForText("History")
        assertTrue(waitFor { runBlocking { activity.settingRepository.shouldShowDiscountedPrice.first() } })
        assertFalse(AppDatastore(app).getUserPurchased())
    }
}
