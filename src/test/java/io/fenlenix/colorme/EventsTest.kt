/*
 * Robolectric tests that screen views and logEvent reach Firebase Analytics, Mixpanel and
 * AppsFlyer. Each service's recorded events are read back as pairs of a name and its parameters.
 * One test opens Settings through the UI with a stored session. The other calls logEvent directly
 * and compares how each service names the event.
 */
package io.fenlenix.colorme

import android.content.Context
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import io.fenlenix.colorme.ComposeTree.click
import io.fenlenix.colorme.ComposeTree.waitFor
import io.fenlenix.colorme.ComposeTree.waitForText
import io.fenlenix.colorme.data.local.AppDatastore
import io.fenlenix.colorme.domain.entity.Session
import io.fenlenix.colorme.ui.logEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** logEvent reaches Firebase Analytics, Mixpanel and AppsFlyer. */
@RunWith(RobolectricTestRunner::class)
class EventsTest {
    private val app get() = ApplicationProvider.getApplicationContext<Context>()
    private val firebase get() = FirebaseAnalytics.getInstance(app).events
    private val appsFlyer get() = AppsFlyerLib.getInstance().events
    /**
     * The app sets its Mixpanel instance asynchronously after startup, so both tests wait for it
     * before reading this.
     */
    private val mixpanel get() = App.instance.mixpanelAPI!!.tracked

    @Before
    fun clearAppsFlyer() {
        AppsFlyerLib.getInstance().events.clear() // one instance for the whole JVM
    }

    @Test
    fun openingSettingsLogsItsScreenViewToAllThree() {
        // A stored session lets the app start signed in, so Settings can be reached.
        AppDatastore(app).setSession(Session("token", "Jane", "jane@mail.example", ""))
        ComposeTree.launch()
        click("Cancel")
        assertTrue(waitFor { App.instance.mixpanelAPI != null })
        click("Settings")
        waitForText("Switch Theme")
        assertTrue(firebase.any { it.first == "SettingScreen_ScreenView" })
        assertTrue(mixpanel.any { it.first == "ScreenView" && it.second!!.getString("screenName") == "SettingScreen" })
        assertTrue(appsFlyer.any { it.first == "ScreenView" })
    }

    @Test
    fun eventNameJoinsTrimmedScreenAndActionWithUnderscores() {
        assertTrue(waitFor { App.instance.mixpanelAPI != null })
        logEvent(" Result Screen ", " Save Image clicked", bundleOf("season" to "Autumn"))

        // Firebase gets the screen and action trimmed and joined, with spaces turned into
        // underscores. " Result Screen " and " Save Image clicked" give
        // Result_Screen_Save_Image_clicked.
        val (name, params) = firebase.last()
        assertEquals("Result_Screen_Save_Image_clicked", name)
        assertEquals("Autumn", params!!.getString("season"))
        // Mixpanel gets the raw, untrimmed action as the event name and the raw screen name as a
        // property next to the bundle's values.
        val (action, properties) = mixpanel.last()
        assertEquals(" Save Image clicked", action)
        assertEquals(" Result Screen " to "Autumn", properties!!.getString("screenName") to properties.getString("season"))
        // AppsFlyer gets only the trimmed action with underscores, and its parameters as a map.
        assertEquals("Save_Image_clicked" to mapOf("season" to "Autumn"), appsFlyer.last())
    }
}
