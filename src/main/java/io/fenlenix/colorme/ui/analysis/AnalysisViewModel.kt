/*
 * Turns an image URI into a face analysis result and exposes it to the UI as a StateFlow of
 * BaseUiState. analyse decodes the image and checks the user's credits and pro status. It then
 * either publishes a fixed sample after a wait or calls the real analysis use case. Results are
 * saved in a separate coroutine, a credit is spent only after a real analysis succeeds with
 * credits, and reset returns the state to Initial.
 */
package io.fenlenix.colorme.ui.analysis

import android.app.Application
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import io.fenlenix.colorme.domain.entity.FaceAnalysis
import io.fenlenix.colorme.domain.useCase.AnalyseFaceUseCase
import io.fenlenix.colorme.domain.useCase.CheckUserHasCreditsUseCase
import io.fenlenix.colorme.domain.useCase.DecrementCreditsUseCase
import io.fenlenix.colorme.domain.useCase.SaveAnalyseResultUseCase
import io.fenlenix.colorme.extentions.uriToBitmap
import io.fenlenix.colorme.isProUser
import io.fenlenix.colorme.ui.BaseUiState
import io.fenlenix.colorme.ui.logEvent
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class AnalysisViewModel @Inject constructor(
    private val analyseFaceUseCase: AnalyseFaceUseCase,
    private val application: Application,
    private val saveAnalyseResultUseCase: SaveAnalyseResultUseCase,
    private val decrementCreditsUseCase: DecrementCreditsUseCase,
    private val checkUserHasCreditsUseCase: CheckUserHasCreditsUseCase,
    private val firebaseAuth: FirebaseAuth
) :
    AndroidViewModel
        (application) {

    // Only this class writes the state; the UI collects the read-only uiState view, which starts
    // at Initial.
    private val _uiState: MutableStateFlow<BaseUiState<FaceAnalysis>> =
        MutableStateFlow(BaseUiState.Initial)
    val uiState: StateFlow<BaseUiState<FaceAnalysis>> = _uiState.asStateFlow()

    fun analyse(uri: Uri) = viewModelScope.launch {
        Timber.d("new file uri:${uri}")
        logEvent(
            "FaceAnalysisScreen",
            "Start Face analysis"
        )
        val bitmap = application.applicationContext.uriToBitmap(uri)
        // A decode failure sets Error directly from Initial, without passing through Loading, and
        // stops before any credit check.
        if (bitmap == null) {
            _uiState.value = BaseUiState.Error("Could not parse bitmap")
            return@launch
        }
        _uiState.value = BaseUiState.Loading
        // A signed-out user yields an empty uid, which is still passed to the credit check.
        val uid = firebaseAuth.currentUser?.uid.orEmpty()
        // A failed credit lookup counts as no credits, leaving only the pro check to decide
        // between the real and the sample analysis.
        val hasCredits = checkUserHasCreditsUseCase.invoke(uid).getOrNull() ?: false
        // Without credits or a subscription a sample analysis is shown instead
        val shouldUseMockData = !(hasCredits || isProUser())
        if (shouldUseMockData) {
            // The sample path stays in Loading for 5000 ms before publishing, and marks its result
            // isPro = false.
            delay(5000)
            val faceAnalysis = FaceAnalysis.test.copy(imageUri = uri.toString(), isPro = false)

            // Saving runs in its own coroutine, so Success is published without waiting for the
            // save, and a save failure is only logged.
            saveResultsToFirebase(faceAnalysis)
            _uiState.value = BaseUiState.Success(faceAnalysis)

            return@launch
        } else {
            analyseFaceUseCase(bitmap).onSuccess {
                logEvent(
                    "FaceAnalysisScreen",
                    "Face analysis Success",
                    bundleOf("analysis_for" to if (hasCredits) "credits" else "subscription")
                )
                val faceAnalysis = it.copy(imageUri = uri.toString(), isPro = true)
                saveResultsToFirebase(faceAnalysis)
                _uiState.value = BaseUiState.Success(faceAnalysis)
                // Credits take precedence: with hasCredits true a credit is spent even for a pro
                // user, while a pro user without credits gets the real analysis logged as
                // subscription and nothing is decremented.
                if (hasCredits)
                    decrementCredit()
            }.onFailure {
                logEvent(
                    "FaceAnalysisScreen",
                    "Face analysis Failure",
                    bundleOf("message" to it.message)
                )
                // On failure nothing is saved and no credit is spent; a null message becomes the
                // fixed fallback text.
                _uiState.value = BaseUiState.Error(it.message ?: "Unknown error")
            }
        }

    }

    private fun saveResultsToFirebase(faceAnalysis: FaceAnalysis) = viewModelScope.launch {
        saveAnalyseResultUseCase.invoke(faceAnalysis).onSuccess {
            Timber.d("saveAnalyseResultUseCase onSuccess")
        }.onFailure {
            Timber.d("saveAnalyseResultUseCase onFailure:${it.message}")
        }
    }

    // Reads the uid again at call time rather than reusing the one checked in analyse; failures
    // are logged, not shown in uiState.
    private fun decrementCredit() = viewModelScope.launch {
        val uid = firebaseAuth.currentUser?.uid.orEmpty()
        decrementCreditsUseCase.invoke(uid).onSuccess {
            Timber.d("decrementCreditsUseCase onSuccess")
        }.onFailure {
            Timber.d("decrementCreditsUseCase onFailure:${it.message}")
        }
    }
    // Clears any Success or Error from the previous run so a later collector starts from Initial.
    fun reset(){
        _uiState.value = BaseUiState.Initial
    }
}
