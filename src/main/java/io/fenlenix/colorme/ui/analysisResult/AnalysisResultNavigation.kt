package io.fenlenix.colorme.ui.analysisResult

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.google.gson.Gson
import io.fenlenix.colorme.domain.entity.FaceAnalysis

const val analysisResultScreenRoute = "analysisResult"

/**
 * The analysis travels in the route as Gson JSON; Navigation decodes the path segment before it
 * reaches the SavedStateHandle.
 */
internal const val faceAnalysisArg = "faceAnalysis"

class AnalysisResultScreenArg(val faceAnalysis: FaceAnalysis) {
    constructor(savedStateHandle: SavedStateHandle) : this(
        Gson().fromJson(checkNotNull(savedStateHandle.get<String>(faceAnalysisArg)), FaceAnalysis::class.java)
    )
}

fun NavGraphBuilder.analysisResultScreen(
    goToHomeScreen: () -> Unit,
    goBack: () -> Unit,
    goToAnalysisScreen: () -> Unit,
) {
    composable(
        route = "$analysisResultScreenRoute/{$faceAnalysisArg}",
        arguments = listOf(navArgument(faceAnalysisArg) { type = NavType.StringType }),
    ) {
        // A purchase goes back to the analysis screen, which re-scans the selfie it still holds.
        AnalysisResultScreen(
            onBackClicked = goBack,
            onRewarded = goToHomeScreen,
            onPurchaseSuccess = goToAnalysisScreen,
        )
    }
}

fun NavController.navigateToAnalysisResultScreen(faceAnalysis: FaceAnalysis) {
    navigate("$analysisResultScreenRoute/${Uri.encode(Gson().toJson(faceAnalysis))}")
}
