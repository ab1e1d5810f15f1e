/*
 * Registers the review screen as a navigation destination under one route string, and adds a
 * NavController helper that navigates to that same route.
 */
package io.fenlenix.colorme.ui.review

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

const val reviewScreenRoute = "review"

fun NavGraphBuilder.reviewScreen(onNext: () -> Unit) {
    composable(reviewScreenRoute) {
        ReviewScreen(
            onNext = onNext,
        )
    }
}

fun NavController.navigateToReview() {
    this.navigate(reviewScreenRoute)
}
