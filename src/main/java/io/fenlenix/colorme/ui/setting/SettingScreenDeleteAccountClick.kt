/*
 * Function object that forwards a delete-account click to the supplied callback.
 */
package io.fenlenix.colorme.ui.setting

class SettingScreenDeleteAccountClick(val onDeleteAccountClick: () -> Unit) : () -> Unit {
    override fun invoke() = onDeleteAccountClick()
}
