/*
 * Checks the pieces the sign-in flow depends on, partly through direct calls and partly through
 * the UI. SessionMapper receives SignInCredential objects built by reflection, and
 * InvitationRepositoryImpl generates codes against Firestore. The UI tests cover a sign-in with no
 * Google account configured and the Skip button on the notification screen. clearAccount resets
 * the account property so a later test starts with none.
 */
package io.fenlenix.colorme

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import io.fenlenix.colorme.ComposeTree.click
import io.fenlenix.colorme.ComposeTree.has
import io.fenlenix.colorme.ComposeTree.waitFor
import io.fenlenix.colorme.ComposeTree.waitForText
import io.fenlenix.colorme.data.local.AppDatastore
import io.fenlenix.colorme.data.mapper.SessionMapper
import io.fenlenix.colorme.data.repo.CreditsRepositoryImpl
import io.fenlenix.colorme.data.repo.InvitationRepositoryImpl
import io.fenlenix.colorme.domain.entity.Session
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules that sign-in, the review prompt and the notification screen rest on: the session
 * mapping, invite-code generation, the failed sign-in, Skip.
 */
@RunWith(RobolectricTestRunner::class)
class LoginRulesTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun clearAccount() {
        System.clearProperty("standin.google.account")
    }

    /**
     * SignInCredential has one non-public constructor, so it is made accessible. It is called with
     * the email as id and with the name, the parsed picture URI and the token at their positions.
     * Every other argument is null.
     */
    private fun credential(name: String?, token: String?, picture: String?): SignInCredential =
        SignInCredential::class.java.declaredConstructors.single().apply { isAccessible = true }
            .newInstance("jo@mail.example", name, null, null, picture?.let(Uri::parse), null, token, null, null) as SignInCredential

    @Test
    fun sessionMapperEnlargesPictureAndFillsMissingValues() {
        val mapper = SessionMapper()
        // The picture's size suffix =S96-C is rewritten to a lowercase =s512-c.
        assertEquals(
            Session("tok", "Jo", "jo@mail.example", "https://pics.example/a=s512-c"),
            mapper.mapToDomain(credential("Jo", "tok", "https://pics.example/a=S96-C")),
        )
        // With no name, token or picture, the name falls back to Google user, and the token and
        // picture become empty strings.
        assertEquals(Session("", "Google user", "jo@mail.example", ""), mapper.mapToDomain(credential(null, null, null)))
    }

    @Test
    fun inviteCodeIsGeneratedOnceAndOnlyForTheSignedInUser() = runBlocking {
        Scans.signIn("jo@mail.example")
        val auth = FirebaseAuth.getInstance()
        val db = FirebaseFirestore.getInstance()
        // Another user's invite is seeded first, so finding exactly one document for this uid
        // shows that generation ignores other users' codes.
        db.collection("colorMeInvites").document("OTHER1").set(mapOf("inviteCode" to "OTHER1", "userId" to "someone", "redeemCount" to 2))
        val repo = InvitationRepositoryImpl(db, auth, CreditsRepositoryImpl(db))

        // Two calls must still leave a single document for this user.
        repo.generateInviteCode()
        repo.generateInviteCode()

        val mine = db.collection("colorMeInvites").whereEqualTo("userId", auth.currentUser!!.uid).get().result.documents
        assertEquals(1, mine.size)
        // The document id equals its inviteCode field, and a newly generated code starts at
        // redeemCount 0.
        assertEquals(mine[0].id, mine[0].getString("inviteCode"))
        assertEquals(mine[0].id to 0, repo.getInvitationData().let { it.inviteCode to it.redeemCount })
    }

    @Test
    fun failedSignInShowsErrorAndDismissReturnsToLogin() {
        // No account property is set, so sign-in fails with the message below.
        ComposeTree.launch()
        click("Login With Google")
        waitForText("No Google account is signed in on this device")
        // Dismissing the error must return to the login screen, with no session stored and no
        // Firebase user.
        click("확인")
        assertTrue(waitFor { !has("No Google account") && has("Login With Google") })
        assertNull(AppDatastore(app).getSession())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun skipOnNotificationScreenLeadsHome() {
        System.setProperty("standin.google.account", "sam@mail.example")
        ComposeTree.launch()
        click("Login With Google")
        // The rating prompt is passed without opening the store. Skip must then lead home and
        // remove the notification screen.
        click("Ok, I Rated")
        click("Skip")
        waitForText("History")
        assertFalse(has("Skip"))
    }
}
