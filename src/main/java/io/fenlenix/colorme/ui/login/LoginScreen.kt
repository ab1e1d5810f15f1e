/*
 * Renders the Google sign-in screen and connects it to LoginViewModel. LoginScreen collects the
 * view model's uiState and reacts to Success by calling onLoginSuccess. It then passes the state
 * and callbacks into LoginScreenInternal, a stateless layout that the preview can also render
 * without a view model. Pressing the button calls vm.startLogin with the injected AuthRepository.
 * An Error state shows a dialog whose dismissal calls vm.reset, while Loading disables the button
 * and shows a spinner inside it.
 */
package io.fenlenix.colorme.ui.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.fenlenix.colorme.R
import io.fenlenix.colorme.domain.interfaces.AuthRepository
import io.fenlenix.colorme.ui.BaseUiState
import io.fenlenix.colorme.ui.logEvent
import io.fenlenix.colorme.ui.openUrlInCustomTab
import io.fenlenix.colorme.ui.components.InfoDialog
import io.fenlenix.colorme.ui.components.LinkifyText

@Composable
fun LoginScreen(
    vm: LoginViewModel = hiltViewModel(),
    authRepository: AuthRepository,
    onLoginSuccess: () -> Unit,
) {
    // Keyed on Unit, so the screen-view event is logged once when the screen enters composition
    // rather than on every recomposition.
    LaunchedEffect(Unit) { logEvent("LoginScreen", "ScreenView") }
    val state by vm.uiState.collectAsState()
    // Keyed on state, so the effect restarts whenever a new state is emitted, and the navigation
    // callback runs from a coroutine instead of directly inside the composable body.
    LaunchedEffect(state) {
        if (state is BaseUiState.Success) {
            onLoginSuccess()
        }
    }
    LoginScreenInternal(
        state = state,
        onErrorDismiss = vm::reset,
        legalText = vm.legalText,
        titles = vm.titles,
        onLogin = {
            vm.startLogin(authRepository)
        }
    )
}

/**
 * Previews the stateless layout with the Initial state and a single title-to-URL pair, so no Hilt
 * view model or repository is needed.
 */
@Preview
@Composable
fun LoginScreenInternalPrev() {
    LoginScreenInternal(
        state = BaseUiState.Initial,
        onErrorDismiss = {},
        legalText = "By logging in, you accept our Privacy Policy",
        titles = listOf("Privacy Policy" to "https://policies.example/privacy-policy/"),
        onLogin = {}
    )
}

@Composable
private fun LoginScreenInternal(
    state: BaseUiState<Unit>,
    onErrorDismiss: () -> Unit,
    legalText: String,
    titles: List<Pair<String, String>>,
    onLogin: () -> Unit,
) {
    Surface(Modifier.fillMaxSize()) {
        // The dialog is placed before the Column but stays inside the Surface, and it is shown for
        // as long as the state remains Error.
        if (state is BaseUiState.Error) {
            InfoDialog(
                isError = true,
                title = "Error",
                description = state.message,
                onDismiss = onErrorDismiss
            )
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The context is captured during composition because the link-click lambda later runs
            // outside composition, where LocalContext cannot be read.
            val context = LocalContext.current
            // weight(1f) lets this column take all the height left over after the button, spacers
            // and legal text, which keeps the logo and titles centred above and pushes the button
            // toward the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.app_logo),
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.height(32.dp))
                Text(
                    text = stringResource(id = R.string.app_name),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineMedium
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = "Find your perfect colors with AI.",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // Disabling the button while the state is Loading stops repeated taps from calling
            // startLogin again before the first call resolves.
            Button(
                onClick = onLogin,
                enabled = state !is BaseUiState.Loading,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
            ) {
                // Inside the button's row, weight(1f) gives the label all the width the spinner
                // does not use, so the label stays centred and the spinner sits at the right edge.
                Text(
                    text = "Login With Google",
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .weight(1f),
                )
                if (state is BaseUiState.Loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Each entry in titles pairs a title with its URL, as the preview shows, and a clicked
            // link's URL is opened in a custom tab.
            LinkifyText(
                text = legalText,
                titleLinkPairs = titles,
                onLinkClick = { link -> context.openUrlInCustomTab(link) }
            )
            Spacer(modifier = Modifier.height(32.dp))
        }

    }
}
