package app.quiet.feature.home.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import app.quiet.shared.navigation.Route

import io.fenlenix.colorme.R

import navroute.NavRoute

import approute.AppRoute

/**
 * The Home tab's destinations.
 *
 * [Home] is a top-level entry: its [titleRes]/[iconRes] describe its tab.
 */
sealed interface HomeRoutes {

    /** Home tab root screen. */
    data object Home : AppRoute, Route.TopLevel {
        /**
         * Being both an AppRoute and a Route.TopLevel, Home pairs this route with the tab title
         * and icon declared below.
         */
        override val route: NavRoute = NavRoute("home", version = 1)

        /** Tab title. */
        @StringRes override val titleRes: Int = R.string.tab_home

        /** Tab icon. */
        @DrawableRes override val iconRes: Int = R.drawable.ic_tab_home
    }
}
