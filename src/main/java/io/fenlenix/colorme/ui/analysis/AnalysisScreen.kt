/*
 * Shows the face analysis screen, where the user takes a selfie with the camera and sends it off
 * for analysis. AnalysisScreen connects a view model to AnalysisScreenInternal, which depends only
 * on a BaseUiState and callbacks. The picked image Uri is kept in saveable state, and the Let's go
 * button passes it to onContinue. While the state is Loading the buttons are disabled and a
 * scanning animation loops; a Success state is handed to onAnalyseSuccess and then reset, and an
 * Error state opens a dialog that resets on dismiss. A filter bottom sheet lets the user pick
 * either a skin tone or a season, never both.
 */
package io.fenlenix.colorme.ui.analysis

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Camera
import androidx.compose.material.icons.outlined.FilterAlt
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale.Companion.Crop
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.github.dhaval2404.imagepicker.ImagePicker
import io.fenlenix.colorme.App
import io.fenlenix.colorme.R
import io.fenlenix.colorme.domain.entity.FaceAnalysis
import io.fenlenix.colorme.domain.entity.Season
import io.fenlenix.colorme.domain.entity.SkinTone
import io.fenlenix.colorme.ui.BaseUiState
import io.fenlenix.colorme.ui.components.FilterBottomSheet
import io.fenlenix.colorme.ui.components.InfoDialog
import io.fenlenix.colorme.ui.components.showToast
import io.fenlenix.colorme.ui.logEvent
import io.fenlenix.colorme.ui.theme.dark_theme_secondry
import kotlinx.coroutines.launch

/**
 * Renders the screen in the Loading state with no-op callbacks, so the preview shows the disabled
 * buttons and the scanning animation.
 */
@Preview
@Composable
fun AnalysisScreenPrev() {
    // Positional arguments follow AnalysisScreenInternal's order: back, state, continue, success,
    // reset.
    AnalysisScreenInternal(
        {},
        BaseUiState.Loading,
        {},
        {},
        {}
    )
}

/**
 * Binds the Hilt-provided view model to the stateless screen, passing its analyse and reset
 * functions as the continue and reset callbacks.
 */
@Composable
fun AnalysisScreen(
    onBackClicked: () -> Unit,
    onAnalyseSuccess: (FaceAnalysis) -> Unit,
    model: AnalysisViewModel = hiltViewModel()
) {
    // Keyed on Unit, so the screen view is logged once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        logEvent("FaceAnalysisScreen", "ScreenView")
    }
    // Each new value from the view model recomposes the screen with that state.
    val state = model.uiState.collectAsState()
    AnalysisScreenInternal(
        onBackClicked,
        state.value,
        model::analyse,
        onAnalyseSuccess,
        model::reset
    )
}


/**
 * Stateless apart from UI-local state, so the preview can drive it with a fixed state; the Uri,
 * filter choices and sheet visibility live here, while analysis state comes only through uiState.
 */
@Composable
fun AnalysisScreenInternal(
    onBackClicked: () -> Unit,
    uiState: BaseUiState<FaceAnalysis>,
    onContinue: (Uri) -> Unit,
    onAnalyseSuccess: (FaceAnalysis) -> Unit,
    onStateReset: () -> Unit
) {
    // Loads the scanning animation from raw resources; the delegate yields null until loading
    // completes.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.scanning1))
    // Skipping the partially expanded state makes show() open the sheet straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Saveable, so the taken selfie survives configuration changes; the re-scan effect below
    // depends on the Uri still being present.
    val mProfileUri =  rememberSaveable { mutableStateOf<Uri?>(null) }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Read on each composition and used as the effect key, so the effect restarts when a
    // recomposition sees a different value.
    val hasPurchasedAndNeedReScan = App.instance.hasPurchasedAndNeedReScan
    val showFilterDialog = remember { mutableStateOf(false) }
    // After a purchase, the already taken selfie is analysed again once
    LaunchedEffect(hasPurchasedAndNeedReScan) {
        // The flag is read again inside the effect, and a re-scan needs an existing selfie; with
        // no Uri the flag is left set.
        if (App.instance.hasPurchasedAndNeedReScan && mProfileUri.value != null) {
            onContinue(mProfileUri.value!!)
            // Cleared after the call, so one purchase triggers a single re-analysis.
            App.instance.hasPurchasedAndNeedReScan = false
        }
    }

    // Keyed on the state object, so the success handler runs once per new Success value rather
    // than on every recomposition.
    LaunchedEffect(key1 = uiState) {
        if(uiState is BaseUiState.Success){
            onAnalyseSuccess(uiState.data)
            // Reset comes after the data is forwarded, so the view model can leave Success only
            // once the result has been passed on.
            onStateReset()
        }
    }

    // The dialog stays composed for as long as the state is Error; dismissing it calls reset,
    // which takes the state out of Error.
    if (uiState is BaseUiState.Error){
        InfoDialog(true, "Error!", uiState.message) { onStateReset() }
    }

    // Receives the picker's activity result; it is registered during composition because launchers
    // can only be created there.
    val startForProfileImageResult =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data
            when (resultCode) {
                // Storing the Uri swaps the placeholder for the selfie and gives the Let's go
                // button something to send.
                RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val fileUri = data?.data
                    mProfileUri.value = fileUri!!
                }
                // The picker reports its own failures with a dedicated result code, and the toast
                // shows the error text it extracts from the returned intent.
                ImagePicker.RESULT_ERROR -> {
                    context.showToast(ImagePicker.getError(data))
                }
                else -> {
                    // Any other result code, such as the user backing out of the camera, ends
                    // here.
                    context.showToast("Task Cancelled")
                }
            }
        }

    Surface(modifier = Modifier.fillMaxSize()){
        Scaffold(
            topBar = {
                TopAppBar(
                    modifier = Modifier.height(56.dp),
                    title = {
                        Text(
                            modifier = Modifier.padding(start = 8.dp),
                            text = "Analysis",
                            fontSize = 25.sp,
                            fontWeight = FontWeight.ExtraBold,
                            color = Color.Black
                        )
                    },
                    navigationIcon = {
                        IconButton(
                            enabled = uiState !is BaseUiState.Loading,
                            onClick = { onBackClicked() }, content = {
                                Icon(Icons.Default.ArrowBack, contentDescription = "BackIcon")
                            })
                    },
                    actions = {
                        IconButton(
                            enabled = uiState !is BaseUiState.Loading,
                            onClick = {
                            ImagePicker.with(context as Activity)
                                .crop()
                                .compress(5) //Final image size will be less than 5 KB
                                .maxResultSize(
                                    300,
                                    300
                                ) //Final image resolution will be at most 300 x 300
                                .cameraOnly()
                                .cropOval()
                                .createIntent { intent: Intent ->
                                    startForProfileImageResult.launch(intent)
                                }
                        }, content = {
                            Icon(Icons.Default.Camera, contentDescription = "Camera")
                        })

                        IconButton(
                            enabled = uiState !is BaseUiState.Loading,
                            onClick = {
                            coroutineScope.launch { sheetState.show() }
                        }, content = {
                            Icon(
                                painter = rememberVectorPainter(image = Icons.Outlined.FilterAlt),
                                contentDescription = "Filter")
                        })
                    },
                    colors = TopAppBarColors(
                        containerColor = Color.White,
                        scrolledContainerColor = Color.White,
                        navigationIconContentColor = Color.Black,
                        titleContentColor = Color.Black,
                        actionIconContentColor = Color.Black
                    )
                )
            },
            content = { contentPadding ->
                val skinTone = remember { mutableStateOf<SkinTone?>(null) }
                val season = remember { mutableStateOf<Season?>(null) }
                if (showFilterDialog.value){
                    // Shown when a filter pick is rejected; dismissing it only clears the flag,
                    // and the earlier choice stays in place.
                    InfoDialog(
                        isError = true,
                        "Skin Season",
                        "Skin and Season are mutually exclusive!", false
                    ){
                        showFilterDialog.value = false
                    }
                }
                if (sheetState.isVisible) {
                    // Both lists hold every enum constant in declaration order and are rebuilt
                    // each time the sheet recomposes.
                    val skinToneList = SkinTone.values()
                    val seasonList = Season.values()
                    // Composed only while the sheet is visible, so hiding it removes the sheet
                    // from composition.
                    FilterBottomSheet(
                        scrimColor = Color.Transparent,
                        sheetState = sheetState,
                        skinToneItems = skinToneList,
                        seasonItems = seasonList,
                        onDismissRequest = {
                            coroutineScope.launch {
                                // hide() suspends while the sheet animates, so it runs in the
                                // remembered scope instead of in the callback itself.
                                sheetState.hide()
                            }
                        },
                        onSkinToneSelect = {
                            if (season.value != null) {
                                // For example, with a season already chosen, tapping a skin tone
                                // opens the dialog and returns early through the labelled return,
                                // so skinTone stays null.
                                showFilterDialog.value = true
                                return@FilterBottomSheet
                            }
                            skinTone.value = it
                        },
                        onSeasonSelect = {
                            if (skinTone.value != null) {
                                // Mirror of the skin tone rule: a season is rejected once a skin
                                // tone is set, while picking another season simply replaces the
                                // previous one.
                                showFilterDialog.value = true
                                return@FilterBottomSheet
                            }
                            season.value = it
                        },
                    ) {
                    }
                }
                Box(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxSize()
                        .padding(contentPadding),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // Sits inside a Box aligned to BottomCenter, so when the content is shorter
                    // than the screen it gathers at the bottom.
                    Column(
                        verticalArrangement = spacedBy(16.dp),
                        horizontalAlignment = CenterHorizontally
                    ) {

                        // weight(1f, false) lets the image take leftover height without forcing it
                        // to fill; aspectRatio(2 / 2f) is 1.0, so the image is square, and
                        // scale(1.5f) enlarges only the drawing, not the layout size.
                        AsyncImage(
                            modifier = Modifier
                                .weight(1f, false)
                                .fillMaxWidth(0.5f)
                                .scale(1.5f)
                                .aspectRatio(2 / 2f)
                                .padding(16.dp),
                            model = mProfileUri.value,
                            contentDescription = "",
                            contentScale = Crop,
                            placeholder = painterResource(id = R.drawable.selfie_icon)
                        )

                        // Enabled only when no analysis is running; without a selfie the click
                        // shows the toast.
                        Button(
                            onClick = {
                                onContinueClick(context, onContinue, mProfileUri)
                            },
                            colors = ButtonColors(
                                containerColor = dark_theme_secondry,
                                contentColor = Color.White,
                                disabledContainerColor = Color.LightGray,
                                disabledContentColor = Color.DarkGray
                            ),
                            shape = RoundedCornerShape(percent = 20),
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .defaultMinSize(180.dp),
                            enabled = uiState !is BaseUiState.Loading
                        )
                        {
                            Text(
                                text = "Let's go",
                                modifier = Modifier.padding(5.dp),
                                fontSize = 18.sp,
                            )
                        }

                        // Present only while Loading, so the animation disappears once the state
                        // moves on to Success, Error or reset.
                        if (uiState is BaseUiState.Loading) {
                            // Int.MAX_VALUE iterations keep the animation looping for as long as
                            // it stays in composition.
                            LottieAnimation(
                                modifier = Modifier
                                    .weight(1f, false)
                                    .fillMaxWidth(0.5f)
                                    .scale(1.3f)
                                    .aspectRatio(2 / 2f),
                                composition = composition,
                                iterations = Int.MAX_VALUE)
                        }
                    }

                }
            }
        )
    }
}

/**
 * Reads the holder at click time rather than at composition time, so the check always sees the
 * latest selfie.
 */
fun onContinueClick(
    context: Context,
    onContinue: (Uri) -> Unit,
    mProfileUri: MutableState<Uri?>
) {
    // Without a selfie nothing is sent, and the user is prompted to take one instead.
    if (mProfileUri.value == null) {
        context.showToast("Please Take a selfie first")
        return
    }
    // The value is read again after the null check; the holder is only written from the UI thread.
    onContinue(mProfileUri.value!!)
}

/**
 * Writes the given value into the passed holder, which recomposes any reader of that state.
 */
fun setShowFilterDialog(showFilterDialog: MutableState<Boolean>, value: Boolean) {
    showFilterDialog.value = value
}
