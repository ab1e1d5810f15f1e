/*
 * Models a screen's load lifecycle: initial, loading, failed with a message, or succeeded with
 * data.
 */
package io.fenlenix.colorme.ui

sealed interface BaseUiState<out Data> {
    data object Initial : BaseUiState<Nothing>
    data object Loading : BaseUiState<Nothing>
    data class Error<Data>(val message: String) : BaseUiState<Data>
    data class Success<out Data>(val data: Data) : BaseUiState<Data>
}
