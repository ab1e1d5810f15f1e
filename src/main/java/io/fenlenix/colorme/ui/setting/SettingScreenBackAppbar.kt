/*
 * Wraps the shared back app bar, titled Settings, as a composable function object. SettingTopBar
 * builds one and invokes it straight away.
 */
package io.fenlenix.colorme.ui.setting

import androidx.compose.runtime.Composable
import io.fenlenix.colorme.ui.components.BackAppbar

class SettingScreenBackAppbar(
    private val onBackClicked: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        BackAppbar(title = "Settings", onBackClicked = onBackClicked)
    }
}

@Composable
fun SettingTopBar(onBackClicked: () -> Unit) {
    SettingScreenBackAppbar(onBackClicked).invoke()
}
