/*
 * Compose onboarding screen that asks the user to allow notifications, logs one screen-view event,
 * and then hands control back through onNext. The Enable button launches the system permission
 * request, and onNext runs only if that request returns granted. Skip calls onNext directly. A
 * denial keeps the user on this screen, where they can try again or skip.
 */
package io.fenlenix.colorme.ui.notification

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.fenlenix.colorme.ui.logEvent
import io.fenlenix.colorme.ui.components.MainButton

/**
 * The empty onNext lambda means both buttons do nothing in the preview.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun NotificationScreenPrev() {
    NotificationScreen {

    }
}

@Composable
fun NotificationScreen(
    onNext: () -> Unit,
) {

    // The Unit key never changes, so the event is logged once each time the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        logEvent("NotificationScreen", "ScreenView")
    }

    // Moves on only when the user grants the permission
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            if (granted) {
                onNext()
            }
        }
    )

    // SpaceAround spreads the four children (title, body, badge, button group) with equal gaps
    // around each.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Allow Notifications",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )

        Text(
            text = "Get notified when your friends get their colors & when we launch new features",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )

        Box(
            modifier = Modifier
                .size(100.dp)
                .background(MaterialTheme.colorScheme.primary, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "🔔",
                fontSize = 30.sp
            )
        }

        // Nesting the two buttons in one Column makes the outer SpaceAround treat them as a single
        // child, so they stay stacked together.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The launcher shows the system prompt, and its result goes to the onResult callback
            // above.
            MainButton(
                title = "Enable Notifications",
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                }
            )

            // Skip moves on without asking for the permission, so the next screen can be reached
            // whether or not it was granted.
            TextButton(
                onClick = onNext
            ) {
                Text(text = "Skip")
            }
        }
    }
}
