/*
 * Stores four on/off app settings (dark theme, instruction shown, referral dialog shown,
 * discounted price) in one Preferences DataStore file named "settings". Each setting has a Flow
 * that reads it and a suspend setter that writes it. All of them share one DataStore and the keys
 * in the companion object. A setting that was never written reads as false.
 */
package io.fenlenix.colorme.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Singleton scope keeps one instance, so only one DataStore is active for the "settings" file.
 */
@Singleton
class PreferencesDataSource @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * The delegate creates the DataStore lazily on first access and keeps it for later calls.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

    /**
     * The key strings are the names saved on disk. Renaming one leaves the old value unread, so
     * that setting goes back to false.
     */
    companion object {
        private val THEME_KEY = booleanPreferencesKey("theme")
        private val INSTRUCTION_SHOWN_KEY = booleanPreferencesKey("instruction")

        private val REFERRAL_DIALOG_SHOWN_KEY = booleanPreferencesKey("referral_dialog")

        private val SHOULD_SHOW_DISCOUNTED_PRICE = booleanPreferencesKey("show_discounted")
    }


    /**
     * Emits when collected and again after each edit to the file. On a fresh install the key is
     * absent, so this gives false.
     */
    val isDarkTheme: Flow<Boolean> = context.dataStore.data
        .map { preferences ->
            preferences[THEME_KEY] ?: false
        }

    suspend fun setDarkTheme(isDarkThemeEnabled: Boolean) {
        // edit writes the change as one transaction and suspends until it is saved.
        context.dataStore.edit { preferences ->
            preferences[THEME_KEY] = isDarkThemeEnabled
        }
    }

    val isInstructionShown: Flow<Boolean> = context.dataStore.data
        .map { preferences ->
            preferences[INSTRUCTION_SHOWN_KEY] ?:false
        }

    val isReferralDialogShown: Flow<Boolean> = context.dataStore.data
        .map { preferences ->
            preferences[REFERRAL_DIALOG_SHOWN_KEY] ?:false
        }
    suspend fun setInstructionShown(instructionShown: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[INSTRUCTION_SHOWN_KEY] = instructionShown
        }
    }

    suspend fun setReferralDialogShown(shown: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[REFERRAL_DIALOG_SHOWN_KEY] = shown
        }
    }

    val shouldShowDiscountedPrice: Flow<Boolean> = context.dataStore.data
        .map { preferences ->
            preferences[SHOULD_SHOW_DISCOUNTED_PRICE] ?:false
        }

    suspend fun setShouldShowDiscountedPrice(shouldShown: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[SHOULD_SHOW_DISCOUNTED_PRICE] = shouldShown
        }
    }

}
