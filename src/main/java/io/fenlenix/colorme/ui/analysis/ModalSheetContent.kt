/*
 * Supplies the content of a modal image-source sheet. When ImageSourceSheet reports a chosen
 * intent, the sheet is hidden in the given coroutine scope. Once hiding ends, the filter dialog
 * flag may be cleared and the intent is launched for a result. The factory wraps this as a
 * ColumnScope receiver lambda.
 */
package io.fenlenix.colorme.ui.analysis

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class ModalSheetContent(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val startForProfileImageResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val showFilterDialog: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        ImageSourceSheet(
            onLaunchIntent = { launchIntent ->
                scope.launch { sheetState.hide() }
                    .invokeOnCompletion {
                        // The flag is cleared only if the sheet actually ended up hidden; if it is
                        // still visible, the dialog flag stays as it was.
                        if (!sheetState.isVisible) {
                            setShowFilterDialog(showFilterDialog, false)
                        }
                        startForProfileImageResult.launch(
                            launchIntent.apply {
                                // apply changes the received intent object itself, so the
                                // front-camera extra is also on the caller's instance.
                                putExtra(
                                    "android.intent.extra.USE_FRONT_CAMERA",
                                    true
                                )
                            }
                        )
                    }
            }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
internal val modalSheetContent: (
    CoroutineScope,
    SheetState,
    ManagedActivityResultLauncher<Intent, ActivityResult>,
    MutableState<Boolean>,
) -> @Composable ColumnScope.() -> Unit =
    { scope, sheetState, launcher, dialogState ->
        { ModalSheetContent(scope, sheetState, launcher, dialogState).invoke(this) }
    }
