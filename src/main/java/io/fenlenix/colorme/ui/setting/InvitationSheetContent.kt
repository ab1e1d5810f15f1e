package io.fenlenix.colorme.ui.setting

import androidx.compose.runtime.Composable
import io.fenlenix.colorme.ui.invitation.InvitationSheet

/**
 * The invitation sheet as Settings shows it; reaching the reward here needs no further step.
 */
@Composable
fun InvitationSheetContent() {
    InvitationSheet(onNeedReward = {})
}
