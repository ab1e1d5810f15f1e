/*
 * Paywall body: a centred column with a heading, the store product's title and formatted price
 * when a product is present, a purchase button and a privacy policy link. It reads only
 * storeProduct and forwards the button tap to unlockYourColor, so the purchase itself is handled
 * by the caller.
 */
package io.fenlenix.colorme.ui.purchase

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.revenuecat.purchases.models.StoreProduct
import io.fenlenix.colorme.ui.components.GradientButton
import io.fenlenix.colorme.ui.openUrlInCustomTab

/**
 * Shows the product to buy and its price; until a product is loaded only the heading and the
 * button show, and the button then does nothing (the view model needs a product to purchase).
 */
@Composable
fun PurchaseContent(
    padding: PaddingValues,
    context: Context,
    storeProduct: StoreProduct?,
    unlockYourColor: () -> Unit,
) {
    // padding(padding) applies the insets passed in first, then padding(24.dp) adds a fixed margin
    // inside them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Unlock Your Colors",
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium
        )
        // The 12dp and 8dp spacers exist only with a product. Without one, the heading sits
        // directly above the 24dp spacer and the button.
        if (storeProduct != null) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = storeProduct.title,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = storeProduct.price.formatted,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
        }
        // This gap is there with or without a product, so the button never touches the text above
        // it.
        Spacer(modifier = Modifier.height(24.dp))
        GradientButton(
            "Unlock Your Colors",
            modifier = Modifier.fillMaxWidth(),
            onClick = unlockYourColor
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The link opens through openUrlInCustomTab on the context passed in, not on a context
        // read from composition.
        TextButton(onClick = {
            context.openUrlInCustomTab("https://privacy.example/privacy-policy/")
        }) {
            Text("Privacy Policy")
        }
    }
}
