/*
 * Function object that forwards a contact-us click to the supplied callback.
 */
package io.fenlenix.colorme.ui.setting

class SettingScreenContactUsClick(val onContactUsClick: () -> Unit) : () -> Unit {
    override fun invoke() = onContactUsClick()
}
