/*
 * Row click handler that asks for the inverse of the dark-mode value captured at construction.
 */
package io.fenlenix.colorme.ui.setting

class SettingScreenDarkModeRowClick(
    val onDarkToggle: (Boolean) -> Unit,
    val darkMode: Boolean
) : () -> Unit {
    override fun invoke() = onDarkToggle(!darkMode)
}
