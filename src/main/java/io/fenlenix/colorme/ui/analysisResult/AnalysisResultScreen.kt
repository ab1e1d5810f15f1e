/*
 * Shows a face-analysis result as eight swipeable cards under a back app bar, with a persistent
 * bottom sheet that offers Pro to users who are not Pro. AnalysisResultScreen turns the view
 * model's flows into Compose state and passes values and callbacks to
 * AnalysisResultScreenInternal, which holds only UI state; the preview drives that same composable
 * with fixed values. Each pager page is wrapped in its own capture controller, and Save or Share
 * hands the controller of the page in view to the view model. The pager count, the controller list
 * and DotsIndicators each assume exactly eight pages and must change together.
 */
package io.fenlenix.colorme.ui.analysisResult

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dev.shreyaspatil.capturable.capturable
import dev.shreyaspatil.capturable.controller.CaptureController
import dev.shreyaspatil.capturable.controller.rememberCaptureController
import io.fenlenix.colorme.isProUser
import io.fenlenix.colorme.domain.entity.FaceAnalysis
import io.fenlenix.colorme.ui.logEvent
import io.fenlenix.colorme.ui.components.BackAppbar
import io.fenlenix.colorme.ui.components.GradientButton
import io.fenlenix.colorme.ui.components.MainButton
import io.fenlenix.colorme.ui.invitation.InvitationSheet

/**
 * Renders the Internal composable with FaceAnalysis.test and no-op callbacks, so the preview needs
 * no view model or Hilt graph.
 */
@Composable
@Preview(showBackground = true)
fun ScanResultScreenPrev() {
    AnalysisResultScreenInternal(
        proLoading = true,
        unLockButtonTitle = "Unlock Whatcolors Pro",
        onBackClicked = {},
        onRewarded = {},
        faceAnalysis = FaceAnalysis.test,
        onSave = { _, _ -> },
        onShare = { _, _ -> },
        onProClicked = {},
    )

}

/**
 * Connects the view model to the stateless screen: flows become Compose state, callbacks map to
 * view model methods, and a completed purchase is reported once to the caller.
 */
@Composable
fun AnalysisResultScreen(
    onBackClicked: () -> Unit,
    onRewarded: () -> Unit,
    onPurchaseSuccess: () -> Unit,
    vm: AnalysisResultViewModel = hiltViewModel(),
) {
    val shouldShowDiscountedPrice by vm.shouldShowDiscountedPrice.collectAsState()
    // Passed down to the invite sheet's buttons while a Pro action is in progress.
    val proLoading by vm.proLoading.collectAsState()
    val purchased by vm.purchased.collectAsState()
    // Keyed on purchased, so it reruns whenever the flag changes; resetting it after
    // onPurchaseSuccess sets it back to false, so the effect runs again with nothing to do and the
    // same purchase is not reported twice.
    LaunchedEffect(purchased) {
        if (purchased) {
            onPurchaseSuccess()
            vm.resetPurchasedState()
        }
    }
    // Recomputed on every recomposition, so the button text follows the discount flag as soon as
    // the flow emits.
    val unLockButtonTitle = if (shouldShowDiscountedPrice) {
        "Unlocked 40% off"
    } else {
        "Unlock Whatcolors Pro"
    }

    val faceAnalysis = vm.faceAnalysis

    // The method references are bound to this vm instance, so save and share receive the Context
    // and the capture controller chosen inside the Internal composable.
    AnalysisResultScreenInternal(
        proLoading = proLoading,
        unLockButtonTitle = unLockButtonTitle,
        onBackClicked = onBackClicked,
        onRewarded = onRewarded,
        faceAnalysis = faceAnalysis,
        onSave = vm::save,
        onShare = vm::share,
        onProClicked = vm::goPro,
    )
}

@Composable
fun AnalysisResultScreenInternal(
    proLoading: Boolean,
    unLockButtonTitle: String,
    onBackClicked: () -> Unit,
    onRewarded: () -> Unit,
    faceAnalysis: FaceAnalysis,
    onSave: (Context, CaptureController) -> Unit,
    onShare: (Context, CaptureController) -> Unit,
    onProClicked: () -> Unit,
) {
    // Keyed on Unit, so the screen view is logged once each time this composable enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        logEvent(
            "FaceAnalysisResultScreen",
            "ScreenView"
        )
    }

    // Used only by the invitation modal, not the scaffold sheet; skipping the partial state makes
    // the modal open straight to full height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Pro results start with the sheet hidden and others start fully expanded; skipHiddenState =
    // false is what permits Hidden here and for the hide() call below.
    val bottomSheetScaffoldState =
        rememberBottomSheetScaffoldState(
            bottomSheetState = rememberStandardBottomSheetState(
                initialValue = if (faceAnalysis.isPro) {
                    SheetValue.Hidden
                } else {
                    SheetValue.Expanded
                },
                skipHiddenState = false,
            ),
        )
    // initialValue only applies when the state is first remembered, so if faceAnalysis later
    // changes to a Pro result, this effect hides the sheet that was already expanded.
    LaunchedEffect(faceAnalysis) {
        if (faceAnalysis.isPro) {
            bottomSheetScaffoldState.bottomSheetState.hide()
        }
    }
    // Held with remember, so it resets to false whenever this composition is recreated.
    var showInvitationDialog by remember {
        mutableStateOf(false)
    }
    val context = LocalContext.current
    // One capture controller per pager page
    val captureControllers: List<CaptureController> = List(8) { rememberCaptureController() }
    // The lambda returns a fixed 8, matching the eight controllers above and the eight when
    // branches; Save or Share on a ninth page would index past captureControllers.
    val pagerState = rememberPagerState(pageCount = { 8 })
    BottomSheetScaffold(
        sheetContent = {
            if (!faceAnalysis.isPro && !isProUser()) {
                // The first callback closes any open invitation modal and starts the Pro flow; the
                // second ends with showInvitationDialog true, which opens the invitation modal
                // below.
                ProInviteButtonsSheet(proLoading, unLockButtonTitle, {
                    showInvitationDialog = false
                    onProClicked()
                },  {
                    showInvitationDialog = false
                    showInvitationDialog = true
                })
            }
        },
        scaffoldState = bottomSheetScaffoldState,
        topBar = {
            BackAppbar(
                title = "Your Results",
                onBackClicked = onBackClicked,
                displayBackButton = true,
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // Each branch attaches the controller with its own page index, so
                // captureControllers[n] always captures page n's card.
                HorizontalPager(
                    state = pagerState,
                    pageSpacing = 12.dp,
                ) { page ->
                    when (page) {
                        0 -> FaceFeatureCard(
                            faceAnalysis.isPro,
                            faceAnalysis.imageUri,
                            faceAnalysis.faceFeatures,
                            modifier = Modifier.capturable(captureControllers[0])
                        )

                        1 -> ColorSeasonCard(
                            faceAnalysis.isPro,
                            faceAnalysis.imageUri,
                            faceAnalysis.colorSeason,
                            Modifier.capturable(captureControllers[1])
                        )

                        // Pages 2 to 5 reuse ColorsCard, each with a different title and color
                        // list taken from the analysis.
                        2 -> ColorsCard(
                            faceAnalysis.isPro,
                            "Your Best Colors",
                            faceAnalysis.recommendedColors,
                            Modifier.capturable(captureControllers[2])
                        )

                        3 -> ColorsCard(
                            faceAnalysis.isPro,
                            "Colors to avoid",
                            faceAnalysis.colorsToAvoid,
                            Modifier.capturable(captureControllers[3])
                        )

                        4 -> ColorsCard(
                            faceAnalysis.isPro,
                            "Best Neutral Colors",
                            faceAnalysis.neutralColors,
                            Modifier.capturable(captureControllers[4])
                        )

                        5 -> ColorsCard(
                            faceAnalysis.isPro,
                            "Best Accent Colors",
                            faceAnalysis.accentColors,
                            Modifier.capturable(captureControllers[5])
                        )

                        6 -> ComplementaryCard(
                            faceAnalysis.isPro,
                            faceAnalysis.complementaryAccessories,
                            Modifier.capturable(captureControllers[6])
                        )

                        7 -> FashionTipsCard(
                            faceAnalysis.isPro,
                            faceAnalysis.fashionTips,
                            Modifier.capturable(captureControllers[7])
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Reads currentPage, so the highlighted dot moves as the user swipes.
            DotsIndicators(pagerState.currentPage)
            Spacer(modifier = Modifier.height(12.dp))
            // Save and Share appear only for Pro results.
            if (faceAnalysis.isPro) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                )
                {
                    MainButton(
                        "Save",
                        modifier = Modifier.weight(0.5f),
                    ) {
                        // The controller is chosen from currentPage at click time, so the card
                        // visible when tapped is the one captured; for example, on the third page
                        // currentPage is 2 and captureControllers[2] is the "Your Best Colors"
                        // card.
                        onSave(context, captureControllers[pagerState.currentPage])
                    }
                    GradientButton(
                        "Share",
                        modifier = Modifier.weight(0.5f)
                    ) {
                        // Picks the controller the same way as Save, so sharing also captures the
                        // visible card.
                        onShare(context, captureControllers[pagerState.currentPage])
                    }
                }
            }

        }
    }

    // Composed only while the flag is true; dismissing resets the flag, and a reward request
    // closes the modal before calling onRewarded.
    if (showInvitationDialog) {
        ModalBottomSheet(
            onDismissRequest = {
                showInvitationDialog = false
            },
            sheetState = sheetState
        ) {
            InvitationSheet(onNeedReward = {
                showInvitationDialog = false
                onRewarded()
            })
        }
    }
}

/**
 * The ColumnScope receiver provides align, which centres the row within the result column.
 */
@Composable
fun ColumnScope.DotsIndicators(activeIndex: Int) {
    Row(
        modifier = Modifier
            .align(Alignment.CenterHorizontally),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Draws eight 12 dp circles with 8 dp gaps; the dot whose index equals activeIndex uses
        // the primary color and the rest use primaryContainer, so activeIndex 3 lights the fourth
        // dot and any value outside 0..7 lights none.
        repeat(8) { i ->
            val color =
                if (i == activeIndex) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.primaryContainer
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .background(color = color, shape = CircleShape)
            )
        }
    }
}
