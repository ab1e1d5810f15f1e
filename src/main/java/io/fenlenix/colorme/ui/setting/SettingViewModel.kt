/*
 * Holds the state behind the settings screen: a snapshot of the current session, the dark-theme
 * preference and the progress of a logout. The theme toggle logs an analytics event, then writes
 * through the settings repository, and darkState picks up the new value from the repository flow.
 * Logout moves logoutUiState from Initial to Loading, then to Success or Error, and reset puts it
 * back to Initial.
 */
package io.fenlenix.colorme.ui.setting

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.fenlenix.colorme.domain.entity.Session
import io.fenlenix.colorme.domain.interfaces.AuthRepository
import io.fenlenix.colorme.domain.interfaces.SessionRepository
import io.fenlenix.colorme.domain.interfaces.SettingsRepository
import io.fenlenix.colorme.ui.BaseUiState
import io.fenlenix.colorme.ui.logEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SettingViewModel
    @Inject
    constructor(
        private val settingsRepository: SettingsRepository,
        sessionRepository: SessionRepository,
    ) : ViewModel() {
        // Read once when the view model is created, so a later session change is not reflected
        // here.
        val session: Session? = sessionRepository.getSession()

        private val _logoutUiState = MutableStateFlow<BaseUiState<Unit>>(BaseUiState.Initial)
        val logoutUiState: StateFlow<BaseUiState<Unit>> = _logoutUiState.asStateFlow()
        // Emits false until the repository's first value arrives, and keeps collecting for 5
        // seconds after the last subscriber leaves, so a brief resubscription does not restart the
        // upstream.
        val darkState: StateFlow<Boolean> =
            settingsRepository.isDarkTheme()
                .stateIn(
                    viewModelScope,
                    SharingStarted.WhileSubscribed(5000),
                    false,
                )

        fun setDarkMode(enabled: Boolean) =
            viewModelScope.launch {
                logEvent(
                    screenName = "SettingScreen",
                    action = "App theme changed",
                    bundle =
                        bundleOf(
                            "current_theme" to
                                if (enabled) "Dark" else "Light",
                        ),
                )
                settingsRepository.setDarkTheme(enabled)
            }

        // The repository is passed in by the caller on each call instead of being injected.
        fun logout(authRepository: AuthRepository) =
            viewModelScope.launch {
                logEvent(screenName = "SettingScreen", action = "Logout clicked")
                _logoutUiState.value = BaseUiState.Loading
                try {
                    authRepository.logout()
                    _logoutUiState.value = BaseUiState.Success(Unit)
                } catch (e: Throwable) {
                    // A throwable with a null message is reported as "Unknown error".
                    _logoutUiState.value = BaseUiState.Error(e.message ?: "Unknown error")
                }
            }

        // Clears a finished Success or Error so a later collector does not see a stale logout
        // result.
        fun reset() {
            _logoutUiState.value = BaseUiState.Initial
        }
    }
