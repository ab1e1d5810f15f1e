package io.fenlenix.colorme.domain.interfaces

import kotlinx.coroutines.flow.Flow

interface SettingsRepository {
    /**
     * Whether the paywall opens the discounted campaign; set once a paywall has been dismissed.
     */
    val shouldShowDiscountedPrice: Flow<Boolean>

    fun isDarkTheme(): Flow<Boolean>

    fun isInstructionShown(): Flow<Boolean>

    fun isReferralDialogShown(): Flow<Boolean>

    suspend fun setDarkTheme(isDark: Boolean)

    suspend fun setInstructionShown(shown: Boolean)

    suspend fun setReferralDialogShown(shown: Boolean)

    suspend fun setShouldShowDiscountedPrice(shown: Boolean)
}
