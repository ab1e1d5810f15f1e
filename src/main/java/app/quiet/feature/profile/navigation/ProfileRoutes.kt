package app.quiet.feature.profile.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import app.quiet.shared.navigation.Route

import io.fenlenix.colorme.R

import navroute.NavRoute

import approute.AppRoute

/**
 * The Profile tab's destinations.
 *
 * [ProfileHome] is a top-level entry: its [titleRes]/[iconRes] describe its tab.
 */
sealed interface ProfileRoutes {

    /** Profile tab root screen. */
    data object ProfileHome : AppRoute, Route.TopLevel {
        /**
         * Being both an AppRoute and a Route.TopLevel, ProfileHome pairs this route with the tab
         * title and icon resources declared below.
         */
        override val route: NavRoute = NavRoute("profile", version = 1)

        /** Tab title. */
        @StringRes override val titleRes: Int = R.string.tab_profile

        /** Tab icon. */
        @DrawableRes override val iconRes: Int = R.drawable.ic_tab_profile
    }
}
