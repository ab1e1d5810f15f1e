/*
 * Invite click handler that logs a SettingScreen event and then opens the invitation dialog by
 * setting the shared state to true.
 */
package io.fenlenix.colorme.ui.setting

import androidx.compose.runtime.MutableState
import io.fenlenix.colorme.ui.logEvent

class SettingScreenInviteClick(
    private val showInvitationDialog: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        logEvent("SettingScreen", "Invite changed")
        showInvitationDialog.value = true
    }
}
