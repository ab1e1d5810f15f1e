/*
 * Holds home screen state: the session flow, the progress of redeeming an invite code, and a
 * persisted flag saying whether the referral dialog was already shown. Redemption moves the state
 * from Loading to Success or Error. Resetting persists the flag and returns the state to Initial.
 */
package io.fenlenix.colorme.ui.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.fenlenix.colorme.domain.interfaces.SessionRepository
import io.fenlenix.colorme.domain.interfaces.SettingsRepository
import io.fenlenix.colorme.domain.useCase.RedeemInviteCodeUseCase
import io.fenlenix.colorme.ui.BaseUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    sessionRepository: SessionRepository,
    private val settingsRepository: SettingsRepository,
    private val redeemInviteCodeUseCase: RedeemInviteCodeUseCase,
    application: Application
) : AndroidViewModel(application) {

    /**
     * The repository's flow is passed through as is, with no stateIn applied.
     */
    val session = sessionRepository.getSession()
    
    // Referral code state
    private val _referralUiState =
        MutableStateFlow<BaseUiState<Unit>>(BaseUiState.Initial)
    val referralUiState = _referralUiState.asStateFlow()
    
    // Persistent state to track if referral dialog has been shown
    val isReferralDialogShown = settingsRepository.isReferralDialogShown()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            true
        )

    private fun setReferralDialogShown(shown: Boolean) = viewModelScope.launch {
        settingsRepository.setReferralDialogShown(shown)
    }

    /**
     * Each call overwrites the shared state. With overlapping calls, whichever result arrives last
     * wins.
     */
    fun redeemInviteCode(inviteCode: String) = viewModelScope.launch {
        _referralUiState.value = BaseUiState.Loading
        
        redeemInviteCodeUseCase(inviteCode)
            .onSuccess {
                _referralUiState.value = BaseUiState.Success(Unit)
            }
            .onFailure { error ->
                _referralUiState.value = BaseUiState.Error(error.message ?: "Unknown error")
            }
    }
    
    fun resetRedemptionState() {
        // The write runs in a launched coroutine, so the state returns to Initial before the flag
        // is persisted.
        setReferralDialogShown(true) // Mark the referral dialog as shown
        _referralUiState.value = BaseUiState.Initial
    }
}
