/*
 * No-op back-click callback, exposed both as an object and as a forwarding lambda.
 */
package io.fenlenix.colorme.ui.analysis

object PrevOnBackClicked : () -> Unit {
    override fun invoke() = Unit
}

internal val prevOnBackClicked: () -> Unit = { PrevOnBackClicked.invoke() }
