/*
 * Drives the Settings screen, with the session set either through AppDatastore or through a full
 * sign-in. It checks that the profile name, email and photo appear, that the theme toggle changes
 * both the drawn window and the stored setting, and that the link rows start browser and mail
 * intents. Logout and account deletion must clear the session and the Firebase user and still
 * allow signing in again. Another test writes the preferences file directly, to check that values
 * from an earlier run are read at start and written back. The theme is judged from real pixels
 * drawn from the window's decor view.
 */
package io.fenlenix.colorme

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import io.fenlenix.colorme.ComposeTree.click
import io.fenlenix.colorme.ComposeTree.waitFor
import io.fenlenix.colorme.ComposeTree.waitForText
import io.fenlenix.colorme.data.local.AppDatastore
import io.fenlenix.colorme.domain.entity.Session
import androidx.compose.ui.state.ToggleableState
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.preferencesOf
import java.io.File
import okio.buffer
import okio.sink
import okio.source
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings shows the session's profile, switches and stores the theme, opens its links, signs out. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    private val app get() = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun clear() {
        System.clearProperty("standin.google.account")
    }

    /**
     * Clicks the last clickable node, in node order, whose own text or a descendant's text equals
     * the label exactly. A 300 ms wait on a condition that never holds then gives the click time
     * to take effect.
     */
    private fun clickRow(text: String) {
        fun holds(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || n.children.any(::holds)
        ComposeTree.nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(300) { false }
    }

    /**
     * Renders the whole decor view into a new ARGB bitmap and reads one pixel, so checks see what
     * is actually drawn. The coordinates are truncated to whole pixels.
     */
    private fun pixel(activity: MainActivity, x: Float, y: Float): Int {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(x.toInt(), y.toInt())
    }

    /**
     * Samples a pixel 5 px in from the bottom-left corner and counts a red channel under 100 as
     * dark. For example, white with red 255 reads as light and near-black reads as dark.
     */
    private fun isDark(activity: MainActivity) = Color.red(pixel(activity, 5f, activity.window.decorView.height - 5f)) < 100

    @Test
    fun showsProfileSwitchesThemeAndOpensLinks() {
        val photo = File(app.filesDir, "me.png")
        // A solid red 64x64 PNG in app files serves as the profile photo, so a red pixel at the
        // avatar's centre shows the image was loaded from the session's file URI.
        photo.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        AppDatastore(app).setSession(Session("token", "Jane Doe", "jane@mail.example", Uri.fromFile(photo).toString()))
        val activity = ComposeTree.launch()
        click("Cancel") // the referral dialog
        click("Settings")
        waitForText("Jane Doe")
        assertTrue(ComposeTree.has("jane@mail.example"))
        val avatar = ComposeTree.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Profile picture") == true }
        // Loading the image can take time, so up to 30 seconds are allowed.
        assertTrue(waitFor(30_000) { pixel(activity, avatar.boundsInWindow.center.x, avatar.boundsInWindow.center.y) == Color.RED })

        assertTrue(!isDark(activity))
        clickRow("Switch Theme")
        assertTrue(waitFor { isDark(activity) })
        assertTrue(runBlocking { activity.settingRepository.isDarkTheme().first() })
        // The switch is the only node with a ToggleableState. Clicking it turns the dark theme off
        // again, which is checked both on screen and in the repository.
        ComposeTree.nodes().single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(waitFor { !isDark(activity) && runBlocking { !activity.settingRepository.isDarkTheme().first() } })

        for ((row, url) in listOf("Report Bug" to "https://feedback.example/r/report-bug", "Privacy Policy" to "https://privacy.example/privacy-policy/")) {
            clickRow(row)
            val tab = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to url, tab.action to tab.dataString)
            // The session extra shows that the link was launched as a Custom Tab and not as a
            // plain view intent.
            assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        }
        clickRow("Contact us")
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO to "mailto:support@colorme.example", mail.action to mail.dataString)

        clickRow("Invite People")
        waitForText("Invite 3 Friends to Unblock")
    }

    @Test
    fun darkModeAndDiscountedOfferAreKeptAcrossRestart() {
        // These are the key names the app's settings file is checked for, written with
        // PreferencesSerializer in the DataStore file format.
        val theme = booleanPreferencesKey("theme")
        val discounted = booleanPreferencesKey("show_discounted")
        // What an earlier run of the app left on disk.
        val file = File(app.filesDir, "datastore/settings.preferences_pb").apply { parentFile!!.mkdirs() }
        runBlocking { file.sink().buffer().use { PreferencesSerializer.writeTo(preferencesOf(theme to true, discounted to true), it) } }
        AppDatastore(app).setSession(Session("token", "Jane", "jane@mail.example", ""))
        val activity = ComposeTree.launch()
        click("Cancel")
        // Both stored values must already apply at start: the dark theme is drawn and the discount
        // flag reads true.
        assertTrue(waitFor { isDark(activity) })
        assertTrue(runBlocking { activity.settingRepository.shouldShowDiscountedPrice.first() })
        click("Settings")
        waitForText("Switch Theme")
        val switch = ComposeTree.nodes().single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertEquals(ToggleableState.On, switch.config[SemanticsProperties.ToggleableState])
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(waitFor { !isDark(activity) })
        // Reading the file back after the toggle shows the theme is now false, while the discount
        // flag written earlier is still true.
        val stored = runBlocking { file.source().buffer().use { PreferencesSerializer.readFrom(it) } }
        assertEquals(false to true, stored[theme] to stored[discounted])
    }

    /**
     * Goes from login to Settings: the rating prompt is passed and notifications are skipped. Only
     * on the first sign-in is the referral dialog cancelled, since it is shown just once.
     */
    private fun signInToSettings(firstTime: Boolean) {
        click("Login With Google")
        click("Ok, I Rated")
        click("Skip")
        if (firstTime) click("Cancel") // the once-only referral dialog
        click("Settings")
        waitForText("jane@mail.example")
    }

    /**
     * Signed out means the login button is back, with no Firebase user and no stored session.
     */
    private fun assertSignedOut() {
        waitForText("Login With Google")
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(AppDatastore(app).getSession())
    }

    @Test
    fun logoutAndDeleteAccountSignOutToLoginWhereSignInWorksAgain() {
        System.setProperty("standin.google.account", "jane@mail.example")
        ComposeTree.launch()
        signInToSettings(firstTime = true)
        clickRow("Logout")
        assertSignedOut()

        // Signing in again after logout must work and must not show the referral dialog a second
        // time.
        signInToSettings(firstTime = false)
        assertEquals("jane@mail.example", FirebaseAuth.getInstance().currentUser!!.email)
        clickRow("Delete your account")
        assertSignedOut()
    }
}
