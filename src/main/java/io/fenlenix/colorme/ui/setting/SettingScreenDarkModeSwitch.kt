/*
 * Renders a Material switch that shows the given dark-mode flag and reports user toggles through a
 * forwarding handler.
 */
package io.fenlenix.colorme.ui.setting

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class SettingScreenDarkModeSwitch(
    private val darkMode: Boolean,
    private val onDarkToggle: (Boolean) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Switch(
            checked = darkMode,
            onCheckedChange = remember(onDarkToggle) { SettingScreenDarkToggleChanged(onDarkToggle) },
        )
    }
}
