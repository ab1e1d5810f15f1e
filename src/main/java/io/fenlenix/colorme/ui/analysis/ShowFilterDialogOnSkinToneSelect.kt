/*
 * Wraps a Compose boolean state in a no-argument callback that raises the filter-dialog flag. The
 * internal factory turns a given state into such a callback.
 */
package io.fenlenix.colorme.ui.analysis

import androidx.compose.runtime.MutableState

/**
 * Sets the filter-dialog flag to true through setShowFilterDialog.
 */
class ShowFilterDialogOnSkinToneSelect(
    private val showFilterDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setShowFilterDialog(showFilterDialog, true)
    }
}

/**
 * Each call builds a new instance with no equals override, so two callbacks for the same state are
 * not equal.
 */
internal val showFilterDialogOnSkinToneSelect: (MutableState<Boolean>) -> () -> Unit =
    { stateHolder ->
        ShowFilterDialogOnSkinToneSelect(stateHolder)
    }
