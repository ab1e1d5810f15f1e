/*
 * Shows a full-screen prompt asking the user to leave a rating, with an image, a message, a
 * looping star animation and two buttons. Leave A Rating calls navigateToRating on the current
 * Context, while the text button below it only invokes the caller's onNext. The screen never
 * checks whether a rating was actually given. A screen-view analytics event is logged once when
 * the screen enters composition.
 */
package io.fenlenix.colorme.ui.review

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import io.fenlenix.colorme.R
import io.fenlenix.colorme.ui.logEvent
import io.fenlenix.colorme.ui.navigateToRating
import io.fenlenix.colorme.ui.components.MainButton

/**
 * The preview passes a no-op onNext, so the text button does nothing there.
 */
@Preview
@Composable
fun ReviewScreenPrev() {
    ReviewScreen(onNext = {})
}

@Composable
fun ReviewScreen(onNext: () -> Unit) {
    // Because the key is Unit, the effect runs only on entry into composition and not on
    // recompositions, so the view event fires once per showing.
    LaunchedEffect(key1 = Unit, block = {
        logEvent("ReviewScreen", "ScreenView")
    })
    // The composition loads asynchronously, so result.value stays null until it resolves and the
    // animation draws nothing until then.
    val result =
        rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.stars))
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceAround
    ) {
        Image(
            painter = painterResource(id = R.drawable.image_review),
            contentDescription = null,
            modifier = Modifier.size(200.dp)
        )
        Text(
            text = "We're a small team, so a rating goes a long way! \uD83D\uDC96",
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center
        )
        LottieAnimation(
            composition = result.value,
            modifier = Modifier.size(200.dp),
            iterations = LottieConstants.IterateForever
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The bound reference captures the Context read above and calls the imported Context
            // extension navigateToRating at click time.
            MainButton(
                "Leave A Rating",
                Modifier.fillMaxWidth(),
                onClick = context::navigateToRating
            )
            TextButton(onClick = onNext) {
                Text(text = "Ok, I Rated \uD83D\uDC4D")
            }
        }
    }

}
