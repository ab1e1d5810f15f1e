/*
 * Registers the analysis screen under a fixed route in the navigation graph, and adds
 * NavController helpers that open it or go back from purchase.
 */
package io.fenlenix.colorme.ui.analysis

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import io.fenlenix.colorme.domain.entity.FaceAnalysis

const val analysisScreenRoute = "analysis"

fun NavGraphBuilder.analysisScreen(onBackClicked: () -> Unit, onAnalyseSuccess: (FaceAnalysis) -> Unit) {
    composable(route = analysisScreenRoute) {
        AnalysisScreen(onBackClicked,onAnalyseSuccess)
    }
}

fun NavController.navigateToAnalysisScreen() {
    navigate(analysisScreenRoute)
}

/**
 * Pops up one level instead of calling navigate, so no new analysis destination is pushed onto the
 * back stack.
 */
fun NavController.navigateFromPurchaseToAnalysis() {
    navigateUp()
}
