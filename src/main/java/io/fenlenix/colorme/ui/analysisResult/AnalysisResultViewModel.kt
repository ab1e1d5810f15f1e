/*
 * Backs the face-analysis result screen: it reads the FaceAnalysis from the saved navigation
 * arguments, captures the rendered result to share or save it, and drives a Superwall paywall.
 * goPro sets proLoading before it registers a campaign chosen from shouldShowDiscountedPrice. The
 * shared handler's dismiss, skip and error callbacks clear proLoading, and a dismissal also stores
 * the flag that switches later attempts to the half campaign. A purchase sets purchased and an
 * App-wide rescan flag, and purchased stays true until resetPurchasedState is called.
 */
package io.fenlenix.colorme.ui.analysisResult

import android.content.Context
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.superwall.sdk.Superwall
import com.superwall.sdk.paywall.presentation.PaywallPresentationHandler
import com.superwall.sdk.paywall.presentation.register
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.shreyaspatil.capturable.controller.CaptureController
import io.fenlenix.colorme.App
import io.fenlenix.colorme.domain.entity.FaceAnalysis
import io.fenlenix.colorme.domain.interfaces.SettingsRepository
import io.fenlenix.colorme.extentions.saveBitmapToGallery
import io.fenlenix.colorme.extentions.shareBitmap
import io.fenlenix.colorme.ui.logEvent
import io.fenlenix.colorme.ui.toast
import io.fenlenix.colorme.ui.components.showToast
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AnalysisResultViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val settingsRepository: SettingsRepository,
) : ViewModel() {

    val faceAnalysis: FaceAnalysis = AnalysisResultScreenArg(savedStateHandle).faceAnalysis

    /**
     * Started eagerly with false as its initial value, so goPro chooses the full-price campaign
     * until the repository has emitted.
     */
    val shouldShowDiscountedPrice: StateFlow<Boolean> = settingsRepository.shouldShowDiscountedPrice
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _proLoading = MutableStateFlow(false)
    val proLoading = _proLoading.asStateFlow()

    private val _purchased = MutableStateFlow(false)
    val purchased = _purchased.asStateFlow()

    private val paywallHandler = PaywallPresentationHandler()
    /**
     * The callbacks are registered once per ViewModel, and the same handler is passed to every
     * register call.
     */
    init {
        paywallHandler.onDismiss {
            _proLoading.value = false
            // After a dismissed paywall the discounted offer is shown next time
            viewModelScope.launch {
                settingsRepository.setShouldShowDiscountedPrice(true)
            }
        }
        paywallHandler.onSkip {
            _proLoading.value = false
        }
        paywallHandler.onError {
            _proLoading.value = false
        }
    }

    /**
     * Awaits the captured bitmap first; a failure in either capturing or sharing is caught and
     * shown as a toast, using the error message or a fallback text.
     */
    fun share(context: Context, captureController: CaptureController): Job = viewModelScope.launch {
        logEvent("FaceAnalysisResultScreen", "Face analysis Result Shared")
        runCatching {
            val bitmap = captureController.captureAsync().await()
            shareBitmap(context, bitmap.asAndroidBitmap())
        }.onFailure { error ->
            context.showToast(error.message ?: "error sharing image")
        }
    }

    /**
     * Mirrors share, but reports success with a toast only after saveBitmapToGallery returns
     * without throwing.
     */
    fun save(context: Context, captureController: CaptureController): Job = viewModelScope.launch {
        logEvent("FaceAnalysisResultScreen", "Face analysis Result Saved")
        runCatching {
            val bitmap = captureController.captureAsync().await()
            saveBitmapToGallery(context, bitmap.asAndroidBitmap())
            context.toast("Image Saved successfully!")
        }.onFailure { error ->
            context.toast(error.message ?: "error Save bitmap")
        }
    }

    fun goPro(
    ) {
        logEvent("SuperWallScreen", "Go Pro Clicked")
        _proLoading.value = true
        // For example, after one dismissed paywall the stored flag is true, so the next call
        // registers "campaign_half".
        val campaign = if (shouldShowDiscountedPrice.value) "campaign_half" else "campaign_trigger"
        // The trailing block logs which campaign led to the purchase, then raises both the
        // App-wide rescan flag and purchased.
        Superwall.instance.register(campaign, handler = paywallHandler) {
            logEvent("SuperWallScreen", "Successfully Subscribed")
            if (campaign == "campaign_half") {
                logEvent("SuperWallScreen", "Successfully Subscribed Half")
            } else {
                logEvent("SuperWallScreen", "Successfully Subscribed Full")
            }

            App.instance.hasPurchasedAndNeedReScan = true
            _purchased.value = true
        }
    }

    /**
     * Nothing else in this class sets purchased back to false.
     */
    fun resetPurchasedState() {
        _purchased.value = false
    }
}
