/*
 * Shared no-op handler for places that need a callback but should do nothing.
 */
package io.fenlenix.colorme.ui.setting

object SettingScreenEmptyAction : () -> Unit {
    override fun invoke() {}
}
