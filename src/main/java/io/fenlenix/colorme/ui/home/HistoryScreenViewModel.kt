/*
 * Turns the stream of stored face analyses into UI state for the history screen, collected eagerly
 * in viewModelScope from construction until the view model is cleared.
 */
package io.fenlenix.colorme.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.fenlenix.colorme.domain.entity.FaceAnalysis
import io.fenlenix.colorme.domain.useCase.GetAnalyseResultsUseCase
import io.fenlenix.colorme.ui.BaseUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class HistoryScreenViewModel @Inject constructor(
    private val getAnalyseResultsUseCase: GetAnalyseResultsUseCase
) : ViewModel() {
    /**
     * Subscribers see Initial until collection starts, then Loading, then a Success for each list
     * the use case emits.
     */
    val uiState: StateFlow<BaseUiState<List<FaceAnalysis>>> = getAnalyseResultsUseCase
        .invoke(Unit)
        .map<List<FaceAnalysis>, BaseUiState<List<FaceAnalysis>>> {
            BaseUiState.Success(it)
        }
        .onStart {
            emit(BaseUiState.Loading)
        }.catch {
            // After an upstream exception the flow ends, so the state stays Error; a null message
            // is replaced by a fixed fallback text.
            emit(BaseUiState.Error(it.message ?: "Unknown error"))
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            BaseUiState.Initial
        )
}
