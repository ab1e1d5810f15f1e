package io.fenlenix.colorme.ui.analysis

import androidx.compose.runtime.MutableState

/**
 * Sets the filter-dialog flag to true through setShowFilterDialog.
 */
class ShowFilterDialogFirst(
    private val showFilterDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setShowFilterDialog(showFilterDialog, true)
    }
}

internal val showFilterDialogFirst: (MutableState<Boolean>) -> () -> Unit =
    { stateHolder ->
        ShowFilterDialogFirst(stateHolder)
    }
