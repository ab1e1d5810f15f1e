package io.fenlenix.colorme.ui.notification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Stored as one object-held lambda, so every composition reuses this instance instead of creating
 * another.
 */
object ComposableSingletonsNotificationScreen {
  // Label content for the dismiss text button on the notification screen
  @JvmField
  val maybeLaterLabel: @Composable RowScope.() -> Unit =
      {
            Text(
                text = "Maybe Later",
            )
      }
}
