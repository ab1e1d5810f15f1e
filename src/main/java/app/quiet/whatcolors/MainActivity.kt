/*
 * Entry activity that shows the system splash screen, then builds a Compose tree holding a
 * navigation store, screen tracking, event collection and the app theme. Hilt injects the view
 * model, the event handler and a lazily created screen tracker. The splash route gets true only on
 * a fresh start, when there is no saved state, and false after recreation.
 */
package app.quiet.whatcolors

import analytics.AppScreenTracker

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import app.quiet.whatcolors.ui.splash.SplashRoute

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

import events.EventHandler

import javax.inject.Inject

import navigation.NavStore

import theme.AppTheme

import tracking.Track

import viewmodel.MainViewModel

@AndroidEntryPoint
class MainActivity : ComponentActivity() {

    @Inject
    lateinit var viewModel: MainViewModel

    @Inject
    lateinit var eventHandler: EventHandler

    @Inject
    lateinit var appScreenTracker: Lazy<AppScreenTracker>

    @Composable
    fun renderContent(showSplash: Boolean) {
        // remember keeps one NavStore across recompositions, starting at the splash route.
        val navStore = remember { NavStore(SplashRoute(showSplash)) }
        val currentRoute = navStore.currentRoute

        // Report the shown screens to the tracker
        Track(navStore, appScreenTracker.get())

        // With Unit as the key, the collection starts once for this composition and is not
        // restarted on recomposition.
        LaunchedEffect(Unit) {
            eventHandler.collectSnapshotInLifecycle(lifecycle)
        }

        AppTheme(null) {
            NavigationGraph(currentRoute, navStore, this@MainActivity, showSplash)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen must run before super.onCreate. The exit listener removes the splash
        // view at once, with no exit animation.
        val splashScreen = installSplashScreen()
        splashScreen.setOnExitAnimationListener { splashScreenView ->
            splashScreenView.remove()
        }
        super.onCreate(savedInstanceState)

        setContent {
            renderContent(showSplash = savedInstanceState == null)
        }
    }
}
