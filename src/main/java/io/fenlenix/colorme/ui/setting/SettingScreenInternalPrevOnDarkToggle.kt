/*
 * A (Boolean) -> Unit object that ignores its argument and does nothing.
 */
package io.fenlenix.colorme.ui.setting

@Suppress("NOTHING_TO_INLINE")
internal object SettingScreenInternalPrevOnDarkToggle : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
