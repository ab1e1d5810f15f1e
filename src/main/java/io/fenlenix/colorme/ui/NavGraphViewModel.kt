/*
 * Gives the navigation graph the saved session and the instruction-shown flag, and writes that
 * flag back through the settings repository.
 */
package io.fenlenix.colorme.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.fenlenix.colorme.domain.entity.Session
import io.fenlenix.colorme.domain.interfaces.SessionRepository
import io.fenlenix.colorme.domain.interfaces.SettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class NavGraphViewModel @Inject constructor(
    sessionRepository: SessionRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Read once at construction, so later session changes do not show up here.
     */
    val session: Session? = sessionRepository.getSession()
    val isInstructionShown: StateFlow<Boolean> = settingsRepository.isInstructionShown().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )

    fun setInstructionShown(shown: Boolean): Job = viewModelScope.launch {
        settingsRepository.setInstructionShown(shown)
    }
}
