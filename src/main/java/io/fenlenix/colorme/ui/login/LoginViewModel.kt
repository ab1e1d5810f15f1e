/*
 * Drives sign-in for the login screen and reports progress through a StateFlow of BaseUiState.
 * startLogin sets Loading, and the repository callback then logs events. On success it identifies
 * the user by email with AppsFlyer and Superwall, starts invitation-code generation and publishes
 * Success. On failure it publishes Error. reset returns the state to Initial so the screen can
 * start over.
 */
package io.fenlenix.colorme.ui.login

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.superwall.sdk.Superwall
import com.superwall.sdk.identity.identify
import dagger.hilt.android.lifecycle.HiltViewModel
import io.fenlenix.colorme.App
import io.fenlenix.colorme.domain.interfaces.AuthRepository
import io.fenlenix.colorme.domain.useCase.GenerateInvitationCodeUseCase
import io.fenlenix.colorme.ui.BaseUiState
import io.fenlenix.colorme.ui.logEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class LoginViewModel
    @Inject
    constructor(
        private val generateInvitationCodeUseCase: GenerateInvitationCodeUseCase,
    ) : ViewModel() {
        // The first element of each pair in titles appears verbatim in legalText, and the second
        // is its web address.
        val legalText = "By logging in, you accept our Privacy Policy."
        val titles = listOf("Privacy Policy" to "https://policy.example/privacy-policy/")
        private val _uiState = MutableStateFlow<BaseUiState<Unit>>(BaseUiState.Initial)
        val uiState: StateFlow<BaseUiState<Unit>> = _uiState.asStateFlow()

        fun startLogin(authRepository: AuthRepository) =
            viewModelScope.launch {
                logEvent("LoginScreen", "Login With Google Clicked")
                _uiState.value = BaseUiState.Loading
                // State changes happen only inside this callback, so Loading stays until the
                // repository invokes it.
                authRepository.login { res ->
                    res.onSuccess {
                        logEvent("LoginScreen", "Login With Google Success")
                        Timber.d("login Success: $it")
                        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(it.email, App.instance.applicationContext)
                        Superwall.instance.identify(it.email)
                        // This runs as its own coroutine and is not awaited, so Success is
                        // published right away and a failed code generation is only logged, never
                        // shown as Error.
                        generateInvitationCode()
                        _uiState.value = BaseUiState.Success(Unit)
                    }

                    // Only a failed Result carries an exception, so exactly one of the success and
                    // error branches runs for each callback.
                    res.exceptionOrNull()?.let {
                        logEvent("LoginScreen", "Login With Google Error", bundleOf("message" to it.message))
                        _uiState.value = BaseUiState.Error(it.message ?: "Unknown error")
                    }
                }
            }

        private fun generateInvitationCode() =
            viewModelScope.launch {
                generateInvitationCodeUseCase(Unit).apply {
                    onSuccess {
                        Timber.d("generateInvitationCodeUseCase on success")
                    }

                    onFailure {
                        Timber.d("generateInvitationCodeUseCase on onFailure: $it")
                    }
                }
            }

        fun reset() {
            _uiState.value = BaseUiState.Initial
        }
    }
