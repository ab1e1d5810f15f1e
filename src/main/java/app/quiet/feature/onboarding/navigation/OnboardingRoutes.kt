package app.quiet.feature.onboarding.navigation

import navroute.NavRoute

import approute.AppRoute

/**
 * Destinations owned by the onboarding feature.
 */
sealed interface OnboardingRoutes : AppRoute {

    /** Welcome screen. */
    data object Welcome : OnboardingRoutes {
        override val route: NavRoute = NavRoute("welcome", version = 1)
    }

    /**
     * Onboarding quiz entry point.
     */
    data object QuizFlow : OnboardingRoutes {
        override val route: NavRoute = NavRoute("onboarding_quiz", version = 1)

        /**
         * QuizFlow alone among the onboarding routes overrides isRestorable, always reporting
         * false; Welcome, Freemium and Paywall keep the value inherited through AppRoute.
         */
        override val isRestorable: Boolean
            get() = false
    }

    /**
     * Freemium variant of the onboarding surface.
     */
    data object Freemium : OnboardingRoutes {
        override val route: NavRoute = NavRoute("onboarding_freemium", version = 1)
    }

    /**
     * Onboarding paywall destination.
     */
    data object Paywall : OnboardingRoutes {
        override val route: NavRoute = NavRoute("onboarding_paywall", version = 1)
    }
}
