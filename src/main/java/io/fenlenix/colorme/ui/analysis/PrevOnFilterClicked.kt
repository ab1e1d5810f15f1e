/*
 * No-op filter-click callback, exposed both as an object and as a forwarding lambda.
 */
package io.fenlenix.colorme.ui.analysis

object PrevOnFilterClicked : () -> Unit {
    override fun invoke() = Unit
}

internal val prevOnFilterClicked: () -> Unit = { PrevOnFilterClicked.invoke() }
