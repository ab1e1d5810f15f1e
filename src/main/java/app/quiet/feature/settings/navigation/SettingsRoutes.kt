/*
 * Defines the settings feature's three navigation destinations as singleton AppRoute objects, each
 * with a fixed NavRoute under its own string key.
 */
package app.quiet.feature.settings.navigation

import navigation.AppRoute
import routing.NavRoute

object SettingsRoutes {
    data object SettingsHome : AppRoute {
        override val route: NavRoute = NavRoute("settings_home", 1)
    }

    data object SignIn : AppRoute {
        override val route: NavRoute = NavRoute("settings_sign_in", 1)
    }

    data object AccountSettings : AppRoute {
        override val route: NavRoute = NavRoute("settings_account", 1)
    }
}
