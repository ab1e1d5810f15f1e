package io.fenlenix.colorme.ui.analysis

import androidx.compose.runtime.MutableState

/**
 * Same effect as ShowFilterDialogOnSkinToneSelect: it always sets the flag to true.
 */
class ShowFilterDialogOnSeasonSelect(
    private val showFilterDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setShowFilterDialog(showFilterDialog, true)
    }
}

internal val showFilterDialogOnSeasonSelect: (MutableState<Boolean>) -> () -> Unit =
    { stateHolder ->
        ShowFilterDialogOnSeasonSelect(stateHolder)
    }
