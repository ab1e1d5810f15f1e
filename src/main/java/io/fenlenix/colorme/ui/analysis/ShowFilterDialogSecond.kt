package io.fenlenix.colorme.ui.analysis

import androidx.compose.runtime.MutableState

/**
 * Same effect as ShowFilterDialogFirst: it always sets the flag to true.
 */
class ShowFilterDialogSecond(
    private val showFilterDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setShowFilterDialog(showFilterDialog, true)
    }
}

internal val showFilterDialogSecond: (MutableState<Boolean>) -> () -> Unit =
    { stateHolder ->
        ShowFilterDialogSecond(stateHolder)
    }
