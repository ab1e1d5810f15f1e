/*
 * No-op profile image callback that discards the given URI; the lambda value forwards to it.
 */
package io.fenlenix.colorme.ui.analysis

import android.net.Uri

object PrevOnProfileImageSelected : (Uri) -> Unit {
    override fun invoke(uri: Uri) = Unit
}

internal val prevOnProfileImageSelected: (Uri) -> Unit = { PrevOnProfileImageSelected.invoke(it) }
