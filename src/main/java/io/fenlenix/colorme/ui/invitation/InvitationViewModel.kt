/*
 * Loads the user's invitation and exposes it as a StateFlow of BaseUiState. init starts the first
 * load, and loadData can be called again. Each call moves the state to Loading, then to Success or
 * Error.
 */
package io.fenlenix.colorme.ui.invitation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.fenlenix.colorme.domain.entity.Invitation
import io.fenlenix.colorme.domain.interfaces.InvitationRepository
import io.fenlenix.colorme.domain.useCase.GetInvitationDataUseCase
import io.fenlenix.colorme.ui.BaseUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class InvitationViewModel
    @Inject
    constructor(
        private val getInvitationDataUseCase: GetInvitationDataUseCase,
        private val invitationRepository: InvitationRepository,
    ) : ViewModel() {
        private val _uiState = MutableStateFlow<BaseUiState<Invitation>>(BaseUiState.Initial)
        val uiState: StateFlow<BaseUiState<Invitation>> = _uiState.asStateFlow()

        init {
            loadData()
        }

        fun loadData() =
            viewModelScope.launch {
                _uiState.value = BaseUiState.Loading

                // mapCatching with !! turns a null payload into a failure, so the screen ends in
                // Error rather than Success.
                getInvitationDataUseCase(Unit).mapCatching { it!! }.apply {
                    onSuccess {
                        // The check is strictly above 2: a redeemCount of 3 triggers the reward
                        // and 2 does not, and it repeats on every successful load.
                        if (it.redeemCount > 2) {
                            invitationRepository.rewardUserWithInviteCode(it.inviteCode)
                        }
                        _uiState.value = BaseUiState.Success(it)
                    }
                    exceptionOrNull()?.let { e -> _uiState.value = BaseUiState.Error(e.message ?: "error retrieving invitation") }
                }
            }
    }
