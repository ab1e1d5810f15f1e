/*
 * Function object that forwards a privacy-policy click to the supplied callback.
 */
package io.fenlenix.colorme.ui.setting

class SettingScreenPrivacyPolicyClick(
    private val onPrivacyPolicyCliked: () -> Unit,
) : () -> Unit {
    override fun invoke() = onPrivacyPolicyCliked()
}
