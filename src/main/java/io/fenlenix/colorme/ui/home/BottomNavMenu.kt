/*
 * Holds one bottom navigation entry: a drawable icon, a text label and a route.
 */
package io.fenlenix.colorme.ui.home

import androidx.annotation.DrawableRes

data class BottomNavMenu(
    @DrawableRes val icon: Int,
    val label: String,
    val route: String
)
