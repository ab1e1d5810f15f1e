/*
 * Calls the logout callback only when the given UI state is Success; any other state does nothing.
 */
package io.fenlenix.colorme.ui.setting

import io.fenlenix.colorme.ui.BaseUiState

suspend fun handleUiState(uiState: BaseUiState<Unit>, onLogout: () -> Unit) {
    if (uiState is BaseUiState.Success)
        onLogout()
}
