/*
 * Each call creates a new Compose MutableState holding a null URI, so each caller gets its own
 * independent profile image state.
 */
package io.fenlenix.colorme.ui.analysis

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ProfileUriStateInitializer : () -> MutableState<Uri?> {
    override fun invoke(): MutableState<Uri?> = mutableStateOf(null)
}

internal val profileUriStateInitializer: () -> MutableState<Uri?> = {
    ProfileUriStateInitializer.invoke()
}
