/*
 * Click handler for the continue action: it logs a "Continue Clicked" event under
 * FaceAnalysisScreen, then hands the context, callback and profile URI state to onContinueClick.
 */
package io.fenlenix.colorme.ui.analysis

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import io.fenlenix.colorme.ui.logEvent

class ContinueClickAction(
    private val context: Context,
    private val onContinue: (Uri) -> Unit,
    private val profileUri: MutableState<Uri?>,
) : () -> Unit {
    override fun invoke() {
        logEvent("FaceAnalysisScreen", "Continue Clicked")
        onContinueClick(context, onContinue, profileUri)
    }
}

/**
 * Takes the state holder first and moves it to the last constructor argument.
 */
internal val continueClickAction: (
    MutableState<Uri?>,
    Context,
    (Uri) -> Unit,
) -> () -> Unit = { stateHolder, context, callback ->
    ContinueClickAction(context, callback, stateHolder)
}
