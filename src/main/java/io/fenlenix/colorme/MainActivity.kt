/*
 * Hosts the app's Compose UI, feeding it injected repositories: the settings repository drives the
 * dark-theme choice and the auth and purchase repositories go to the navigation graph. After the
 * content is set, a notification is scheduled, and if a Firebase user is signed in their e-mail
 * becomes the AppsFlyer customer id for the session.
 */
package io.fenlenix.colorme

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.appsflyer.AppsFlyerLib
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.AndroidEntryPoint
import io.fenlenix.colorme.domain.interfaces.AuthRepository
import io.fenlenix.colorme.domain.interfaces.PurchaseRepository
import io.fenlenix.colorme.domain.interfaces.SettingsRepository
import io.fenlenix.colorme.ui.MainNavGraph
import io.fenlenix.colorme.ui.theme.ColorMeTheme
import io.fenlenix.colorme.ui.utils.scheduleNotification
import javax.inject.Inject

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var purchaseRepository: PurchaseRepository

    @Inject
    lateinit var settingRepository: SettingsRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate, as the androidx
        // splash-screen library requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContent {
            // With an initial value of false, the first frames use the light theme until the
            // settings flow emits its stored value.
            val useDarkTheme = settingRepository.isDarkTheme().collectAsState(false).value
            ColorMeTheme(
                darkTheme = useDarkTheme,
            ) {
                Surface(
                    modifier = Modifier.fillMaxSize()
                ) {
                    MainNavGraph(authRepository, purchaseRepository)
                }
            }
        }

        // This runs on every onCreate, so recreating the activity, for example on rotation,
        // schedules again.
        scheduleNotification(this)

        // Tie the signed-in user's e-mail to the AppsFlyer session
        val email = FirebaseAuth.getInstance().currentUser?.email
        // With no signed-in user, or a user without an e-mail, no customer id is set and no
        // session is logged here.
        if (email != null) {
            AppsFlyerLib.getInstance()
                .setCustomerIdAndLogSession(email, App.instance.applicationContext)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent() calls return this newest intent
        // rather than the one that first launched the activity.
        setIntent(intent)
    }
}
