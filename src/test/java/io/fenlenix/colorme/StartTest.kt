package io.fenlenix.colorme

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import io.fenlenix.colorme.ComposeTree.waitForText
import io.fenlenix.colorme.domain.entity.Session
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1: the app starts as Android starts it, on login without a session and on home with one. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun opensLoginWithoutSessionAndHomeWithOne() {
        ComposeTree.launch()
        waitForText("Login With Google")

        val session = Session("token", "Jane", "jane@mail.example", "")
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("mypref", Context.MODE_PRIVATE)
            .edit().putString("session", Gson().toJson(session)).commit()
        ComposeTree.launch()
        waitForText("Personal Color")
        waitForText("History")
    }
}
