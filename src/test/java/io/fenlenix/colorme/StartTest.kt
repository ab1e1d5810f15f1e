package io.fenlenix.colorme

import androidx.test.core.app.ApplicationProvider
import io.fenlenix.colorme.ComposeTree.waitForText
import io.fenlenix.colorme.data.local.AppDatastore
import io.fenlenix.colorme.domain.entity.Session
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app starts as Android starts it, on login without a session and on home with one. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun opensLoginWithoutSessionAndHomeWithOne() {
        ComposeTree.launch()
        waitForText("Login With Google")

        AppDatastore(ApplicationProvider.getApplicationContext()).setSession(Session("token", "Jane", "jane@mail.example", ""))
        ComposeTree.launch()
        waitForText("Personal Color")
        waitForText("History")
    }
}
