/*
 * Passes the switch's new checked value unchanged to the dark-mode callback.
 */
package io.fenlenix.colorme.ui.setting

class SettingScreenDarkToggleChanged(val onDarkToggle: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = onDarkToggle(value)
}
