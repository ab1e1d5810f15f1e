/*
 * Builds the analysis screen's top bar as a composable lambda. The class captures the UI state,
 * the back callback and the profile URI holder and renders BackAppbar from them. The factory value
 * creates a new instance inside each composable it returns.
 */
package io.fenlenix.colorme.ui.analysis

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import io.fenlenix.colorme.domain.entity.FaceAnalysis
import io.fenlenix.colorme.ui.BaseUiState
import io.fenlenix.colorme.ui.components.BackAppbar

class AnalysisTopBarContent(
    private val uiState: BaseUiState<FaceAnalysis>,
    private val onBackClicked: () -> Unit,
    private val profileUri: MutableState<Uri?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BackAppbar(
            if (profileUri.value == null) "Instructions" else "",
            onBackClicked = onBackClicked,
            displayBackButton = uiState !is BaseUiState.Loading,
            true
        )
    }
}

internal val analysisTopBarContent:
        (
        uiState: BaseUiState<FaceAnalysis>,
        onBackClicked: () -> Unit,
        profileUri: MutableState<Uri?>,
) -> @Composable () -> Unit =
    { uiState, onBackClicked, profileUri ->
        { AnalysisTopBarContent(uiState, onBackClicked, profileUri).invoke() }
    }
