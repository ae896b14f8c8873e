/*
 * Checks the forgot-password step, which asks for a user name, birth date and email before a new
 * password can be set. Both tests go through askForANewPassword. Details matching no account must
 * raise exactly one alert. Matching details must open ChangePasswordFragment and leave the account
 * in standIns.data flagged as needing a new password.
 */
package com.bralevo.unified.login.forgotpassword

import android.widget.EditText
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.askForANewPassword
import com.bralevo.testing.alertMessages
import com.bralevo.testing.shownFragment
import com.bralevo.testing.unseenTexts
import com.bralevo.testing.viewOf
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.login.changepassword.ChangePasswordFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class ForgotPasswordTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun detailsOfNoAccountShowTheMessageOfPasOnce() {
        val lobby = standIns.startLobby(app)
        standIns.askForANewPassword(app, lobby, "alice", 1990, 0, 1, "someone@example.invalid")

        assertTrue(standIns.idleUntil { lobby.supportFragmentManager.alertMessages().isNotEmpty() })
        // The always-false predicate makes this a plain wait whose result is ignored. It lets a
        // second alert raised late show up in the list compared next.
        standIns.idleUntil(1) { false }
        assertEquals(listOf("The details you entered do not match an account"), lobby.supportFragmentManager.alertMessages())
    }

    @Test
    fun theDetailsOfTheAccountOpenTheChangePasswordScreen() {
        val lobby = standIns.startLobby(app)
        // The block receives the screen holding the details fields and checks it.
        standIns.askForANewPassword(app, lobby, "alice", 1990, 0, 1, "alice@example.invalid") { screen ->
            val texts = intArrayOf(R.id.login_explanation_text, R.id.username_field, R.id.date_of_birth_field, R.id.email_field, R.id.next_btn)
            assertEquals(emptyList<String>(), screen.requireView().unseenTexts(*texts))
            // The numbers passed for year, month and day appear here with the month one higher, so
            // the month argument counts from zero.
            assertEquals("1990-01-01", screen.viewOf<EditText>(R.id.date_of_birth_field).text.toString())
        }

        assertNotNull(standIns.shownFragment(lobby, ChangePasswordFragment::class.java))
        assertTrue(standIns.data.findAccount("alice").mustChangePassword)
    }
}
