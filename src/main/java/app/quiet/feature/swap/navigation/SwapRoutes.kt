/*
 * Navigation destinations for the swap feature: a top-level home tab plus upload, style picker,
 * progress and result routes. Each non-home route keeps its inputs as typed fields, returns one
 * fixed NavRoute from its companion, and builds an arguments map. In every map the feature type is
 * stored as the domain firestoreValue string, obtained through FeatureTypeMapper.
 */
package app.quiet.feature.swap.navigation

import android.net.Uri
import app.quiet.core.commons.ui.model.SwapFeatureTypeUiState
import app.quiet.shared.navigation.Route
import io.fenlenix.colorme.R
import mapping.FeatureTypeMapper
import routes.AppRoute
import routing.NavRoute

object SwapRoutes {

    data object SwapHome : AppRoute, Route.TopLevel {
        override val routeKey = NavRoute("swap_home", 1)
        override val titleRes: Int = R.string.tab_swap
        override val iconRes: Int = R.drawable.ic_tab_swap
    }

    data class Upload(
        val featureType: SwapFeatureTypeUiState
    ) : AppRoute {
        override val routeKey: NavRoute get() = ROUTE_KEY
        /**
         * Initialized once at construction, so the mapping to the domain value runs when the route
         * is created, not on each read.
         */
        override val arguments = mapOf(
            "feature_type" to FeatureTypeMapper.toDomain(featureType).firestoreValue,
        )

        companion object {
            // Shared by all instances of this route
            private val ROUTE_KEY = NavRoute("swap_upload", 1)
        }
    }

    data class StylePicker(
        val featureType: SwapFeatureTypeUiState,
        val photoUri: Uri,
    ) : AppRoute {
        override val routeKey: NavRoute get() = ROUTE_KEY
        /**
         * photoUri is a route field but is not added to the map; only the feature type is passed
         * as an argument.
         */
        override val arguments = mapOf(
            "feature_type" to FeatureTypeMapper.toDomain(featureType).firestoreValue,
        )

        companion object {
            private val ROUTE_KEY = NavRoute("swap_style_picker", 1)
        }
    }

    data class Progress(
        val featureType: SwapFeatureTypeUiState,
        val photoUri: Uri,
        val styleId: String,
    ) : AppRoute {
        override val routeKey: NavRoute get() = ROUTE_KEY
        /**
         * Two entries here; photoUri again stays out of the map.
         */
        override val arguments = mapOf(
            "feature_type" to FeatureTypeMapper.toDomain(featureType).firestoreValue,
            "style_id" to styleId,
        )

        companion object {
            private val ROUTE_KEY = NavRoute("swap_progress", 1)
        }
    }

    data class Result(
        val featureType: SwapFeatureTypeUiState,
        val styleId: String,
        val swapId: String,
    ) : AppRoute {
        override val routeKey: NavRoute get() = ROUTE_KEY
        /**
         * swapId is held on the route but left out of the map, which carries only the feature type
         * and style id.
         */
        override val arguments = mapOf(
            "feature_type" to FeatureTypeMapper.toDomain(featureType).firestoreValue,
            "style_id" to styleId,
        )

        companion object {
            private val ROUTE_KEY = NavRoute("swap_result", 1)
        }
    }
}
