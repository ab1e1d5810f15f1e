/*
 * Exposes the app's preference settings from PreferencesDataSource, each as a Flow of Boolean
 * paired with a suspend setter that writes through to the data source. The flows are taken once at
 * construction and handed out unchanged. Callers therefore see changes by collecting these flows,
 * since the setters return nothing.
 */
package io.fenlenix.colorme.data.repo

import io.fenlenix.colorme.data.local.PreferencesDataSource
import io.fenlenix.colorme.domain.interfaces.SettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SettingsRepositoryImpl @Inject constructor(
    private val preferencesDataSource: PreferencesDataSource,
) : SettingsRepository {
    /**
     * Captured once at construction, so every isDarkTheme() call returns this same Flow instance
     * instead of asking the data source again.
     */
    private val isDarkTheme = preferencesDataSource.isDarkTheme


    private val isInstructionShown = preferencesDataSource.isInstructionShown
    private val isReferralDialogShown = preferencesDataSource.isReferralDialogShown
    /**
     * Unlike the other settings, this flow is exposed directly as an overriding property rather
     * than through a getter method.
     */
    override val shouldShowDiscountedPrice = preferencesDataSource.shouldShowDiscountedPrice

    override suspend fun setDarkTheme(isDark: Boolean) {
        preferencesDataSource.setDarkTheme(isDark)
    }

    override suspend fun setInstructionShown(shown: Boolean) {
        preferencesDataSource.setInstructionShown(shown)
    }

    override suspend fun setReferralDialogShown(shown: Boolean) {
        preferencesDataSource.setReferralDialogShown(shown)
    }

    override suspend fun setShouldShowDiscountedPrice(shown: Boolean) {
        preferencesDataSource.setShouldShowDiscountedPrice(shown)
    }

    override fun isDarkTheme(): Flow<Boolean> {
        return isDarkTheme
    }

    override fun isInstructionShown(): Flow<Boolean> {
        return isInstructionShown
    }


    override fun isReferralDialogShown(): Flow<Boolean> {
        return isReferralDialogShown
    }

}
