/*
 * Renders the saved face analyses as a history screen. HistoryScreen collects the view model's
 * uiState and passes each emitted BaseUiState to HistoryScreenInternal. That composable shows
 * nothing, a spinner, a centered message or a scrolling list of cards, depending on the state.
 * Each card shows the analysis image and four labeled feature values, and it logs an event before
 * passing a click to the caller's callback. HistoryScreenPrev feeds a fixed Loading state so the
 * layout can be previewed without a view model.
 */
package io.fenlenix.colorme.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import io.fenlenix.colorme.R
import io.fenlenix.colorme.domain.entity.FaceAnalysis
import io.fenlenix.colorme.ui.BaseUiState
import io.fenlenix.colorme.ui.hexToColor
import io.fenlenix.colorme.ui.logEvent

@Preview
@Composable
fun HistoryScreenPrev() {
    // Calls the internal composable directly with a fixed Loading state, so no view model has to
    // be created for the preview.
    HistoryScreenInternal(onCardClick = {}, uiState = BaseUiState.Loading)
}

@Composable
fun HistoryScreen(
    onCardClick: (FaceAnalysis) -> Unit,
    vm: HistoryScreenViewModel = hiltViewModel(),
) {
    // Log screen view when the screen appears
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once each time HistoryScreen enters composition and not on
        // recomposition, so leaving and returning to the screen logs another view.
        logEvent(
            "HistoryScreen",
            "ScreenView"
        )
    }

    // Each new value emitted by the view model's state recomposes the screen with that state.
    val uiState by vm.uiState.collectAsState()
    HistoryScreenInternal(onCardClick, uiState)
}

@Composable
fun HistoryScreenInternal(
    onCardClick: (FaceAnalysis) -> Unit,
    uiState: BaseUiState<List<FaceAnalysis>>,
) {
    // The horizontal padding applies to every branch below, including the centered messages and
    // the card list.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        when (uiState) {
            is BaseUiState.Error -> {
                // The error text is shown as the title under the faded logo.
                MessageBox(title = uiState.message)
            }

            // The Initial state draws nothing, so the box stays empty until the state changes.
            BaseUiState.Initial -> {
            }

            BaseUiState.Loading ->
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The column fills the whole box, so the spinner sits in its center.
                    CircularProgressIndicator()
                }

            is BaseUiState.Success -> {
                val data = uiState.data
                // A successful result with no entries gets a message instead of an empty list.
                if (data.isEmpty()) {
                    MessageBox(title = "No scan history")
                } else {
                    LazyColumn {
                        // Cards are composed lazily in list order, and each card is followed by a
                        // 12dp spacer, so the last card also has space below it.
                        items(data) { analysis ->
                            FaceAnalysisResultCard(
                                faceAnalysis = analysis,
                                onCardClick = remember(onCardClick) {
                                    {
                                        // The wrapper is remembered per item and keyed on
                                        // onCardClick, so recompositions reuse the same lambda
                                        // until the caller passes a different callback; it logs
                                        // the click before forwarding the analysis.
                                        logEvent(
                                            "HistoryScreen",
                                            "History result card clicked"
                                        )
                                        onCardClick(it)
                                    }
                                }
                            )
                            Spacer(modifier = Modifier.height(12.dp))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Declared on BoxScope, so it can only be called inside a Box; the caller's modifier comes before
 * fillMaxSize, and the column centers a logo above the text.
 */
@Composable
fun BoxScope.MessageBox(
    modifier: Modifier = Modifier,
    title: String,
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the logo as decorative, and alpha 0.6 fades it behind
        // the message.
        Image(
            painter = painterResource(R.drawable.app_logo),
            null,
            modifier = Modifier.size(112.dp),
            alpha = 0.6f,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = title, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The click hands back the same analysis the card was built from, so the callback needs no index
 * or lookup.
 */
@Composable
fun FaceAnalysisResultCard(
    faceAnalysis: FaceAnalysis,
    onCardClick: (FaceAnalysis) -> Unit,
) {
    Card(
        modifier = Modifier
            .clickable { onCardClick(faceAnalysis) }
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Coil loads imageUri, and the same drawable serves as placeholder and error image, so
            // a failed load looks the same as a load still in progress.
            AsyncImage(
                model = faceAnalysis.imageUri,
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .clip(RoundedCornerShape(8.dp)),
                // Add placeholder and error handling
                placeholder = painterResource(R.drawable.profile_placeholder),
                // Error drawable if loading fails
                error = painterResource(R.drawable.profile_placeholder)
            )

            Spacer(modifier = Modifier.width(12.dp))

            // Weight 1 takes the width left over after the 80dp image, the 12dp spacer and the
            // trailing arrow, and the two 0.5 columns split that width evenly.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    modifier = Modifier.weight(0.5f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Face Shape
                    Text(
                        "Face Shape",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Text(
                        faceAnalysis.faceFeatures.faceShape,
                        style = MaterialTheme.typography.labelMedium
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    // Skin Color
                    Text(
                        text = "Skin Color",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium
                    )
                    ColorText(faceAnalysis.faceFeatures.skinColor)
                }
                Column(
                    modifier = Modifier.weight(0.5f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Hair Style
                    Text(
                        "Hair Style",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium
                    )
                    ColorText(faceAnalysis.faceFeatures.hairStyle)

                    Spacer(modifier = Modifier.height(12.dp))

                    // Hair Color
                    Text(
                        text = "Hair Color",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium
                    )
                    ColorText(faceAnalysis.faceFeatures.hairColor)
                }
            }
            // This trailing arrow is decorative, since it has no content description and no click
            // handler of its own.
            Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
        }
    }
}

/**
 * Shows a value as text, with a 12dp colored square before it when hexToColor gives a color; the
 * square and the text are 8dp apart and centered vertically.
 */
@Composable
private fun ColorText(value: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Show color box if color is valid
        val color = value.hexToColor()
        // When hexToColor returns null, no square is drawn and only the raw text appears.
        if (color != null) {
            Box(
                Modifier
                    .size(12.dp)
                    .background(color)
            )
        }
        Text(value, style = MaterialTheme.typography.labelMedium)
    }
}
