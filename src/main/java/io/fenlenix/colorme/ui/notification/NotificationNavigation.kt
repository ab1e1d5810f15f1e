/*
 * Registers the notification screen as a navigation destination and lets callers open it, both
 * through one shared route string.
 */
package io.fenlenix.colorme.ui.notification

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Changing this route moves the destination and its navigate call together.
 */
const val notificationScreenRoute = "notification"

fun NavGraphBuilder.notificationScreen(onNext: () -> Unit) {
    composable(route = notificationScreenRoute) {
        NotificationScreen(
            onNext = onNext
        )
    }
}

fun NavController.navigateToNotification() {
    navigate(notificationScreenRoute)
}
