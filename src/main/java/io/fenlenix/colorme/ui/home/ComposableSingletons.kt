package io.fenlenix.colorme.ui.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import io.fenlenix.colorme.R

/**
 * Shared composable lambdas used by the home screen: the bold app title and the settings icon.
 */

object ComposableSingletons{
    internal object HomeScreen{
        /**
         * Title is resolved from resources during composition, so it follows the current locale.
         */
        internal val appTitle: @Composable () -> Unit = { Text(text = stringResource(R.string.app_name), fontWeight = FontWeight.Bold) }
        /**
         * contentDescription is null, so accessibility services announce nothing for this icon.
         */
        internal val settingsIcon: @Composable () -> Unit = { Icon(imageVector = Icons.Outlined.Settings, contentDescription = null) }
    }
}
