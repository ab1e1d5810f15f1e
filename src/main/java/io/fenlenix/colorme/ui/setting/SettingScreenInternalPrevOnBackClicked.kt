/*
 * A () -> Unit object whose invoke does nothing when called.
 */
package io.fenlenix.colorme.ui.setting

@Suppress("NOTHING_TO_INLINE")
internal object SettingScreenInternalPrevOnBackClicked : () -> Unit {
    override fun invoke() {
    }
}
