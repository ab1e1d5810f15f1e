package app.quiet.feature.coloranalysis.navigation

import android.net.Uri

import navroute.NavRoute

import approute.AppRoute

/**
 * Destinations owned by the color-analysis feature.
 */
sealed interface ColorAnalysisRoutes {

    /** Color-analysis intro screen. */
    data object Intro : AppRoute {
        override val route: NavRoute = NavRoute("color_anlz_intro", version = 1)
    }

    /**
     * Progress screen shown while the photo at [photoUri] is being analyzed.
     */
    data class Progress(val photoUri: Uri) : AppRoute {
        /**
         * The route name is fixed, so every Progress instance shares it whatever its photoUri; the
         * URI never appears in the route string.
         */
        override val route: NavRoute = NavRoute("color_anlz_progress", version = 1)
    }

    /**
     * Color-analysis result screen.
     */
    data object ColorAnalysisResult : AppRoute {
        override val route: NavRoute = NavRoute("color_anlz_result", version = 1)
    }
}
