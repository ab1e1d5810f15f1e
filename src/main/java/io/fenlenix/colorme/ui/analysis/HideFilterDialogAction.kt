/*
 * Callback that closes the filter dialog by setting the shared showFilterDialog state to false
 * through setShowFilterDialog; the factory wraps a given holder.
 */
package io.fenlenix.colorme.ui.analysis

import androidx.compose.runtime.MutableState

class HideFilterDialogAction(
    private val showFilterDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setShowFilterDialog(showFilterDialog, false)
    }
}

internal val hideFilterDialogAction: (MutableState<Boolean>) -> () -> Unit =
    { stateHolder ->
        HideFilterDialogAction(stateHolder)
    }
