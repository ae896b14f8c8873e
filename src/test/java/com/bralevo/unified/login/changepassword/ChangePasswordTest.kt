/*
 * Checks the change-password screen that opens when a player must choose a new password. Each test
 * reaches it through askForANewPassword with the account's name, birth date and email, then fills
 * the three fields and taps submit through the submit helper. The result is read from the error
 * text, the alert, the login state and the account stored in standIns.data. The last test also
 * takes the activity through pause, stop and resume before submitting, and checks that the success
 * alert appears once.
 */
package com.bralevo.unified.login.changepassword

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.TextView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.alertMessage
import com.bralevo.testing.alertMessages
import com.bralevo.testing.askForANewPassword
import com.bralevo.testing.shownFragment
import com.bralevo.testing.tap
import com.bralevo.testing.unseenTexts
import com.bralevo.testing.viewOf
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class ChangePasswordTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    /**
     * All three fields are set before the single tap, so the screen validates them together.
     */
    private fun ChangePasswordFragment.submit(old: String, new: String, again: String) {
        viewOf<EditText>(R.id.old_password_field).setText(old)
        viewOf<EditText>(R.id.new_password_field).setText(new)
        viewOf<EditText>(R.id.re_enter_new_password_field).setText(again)
        tap(R.id.submit_btn)
    }

    @Test
    fun aNewPasswordTypedTheSameTwiceIsTakenAndThePlayerIsLoggedIn() {
        val lobby = standIns.startLobby(app)
        // The three numbers are the birth year, month and day. As the forgot-password test shows,
        // the month counts from zero.
        standIns.askForANewPassword(app, lobby, "alice", 1990, 0, 1, "alice@example.invalid")
        val screen = standIns.shownFragment(lobby, ChangePasswordFragment::class.java)!!
        val fields = intArrayOf(R.id.old_password_field, R.id.new_password_field, R.id.re_enter_new_password_field)
        assertEquals(emptyList<String>(), screen.requireView().unseenTexts(R.id.login_explanation_text, *fields, R.id.submit_btn))
        // All three fields must mask their text as passwords.
        assertTrue(fields.all { screen.viewOf<EditText>(it).transformationMethod is PasswordTransformationMethod })

        // The repeat differs only in its last character, so the screen refuses it: the error text
        // appears and the player stays logged out.
        screen.submit("secret", "n3wSecret", "n3wSecre")
        assertEquals(I18N.get("LOBBY_CHANGE_PASSWORD_PASSWORDS_NOT_EQUAL"), screen.viewOf<TextView>(R.id.login_error_text).text.toString())
        assertFalse(app.middleLayer.userService.userState.isLoggedIn)

        screen.submit("secret", "n3wSecret", "n3wSecret")
        assertTrue(standIns.idleUntil { screen.alertMessage() != null })
        assertEquals(I18N.get("LOBBY_CHANGE_PASSWORD_SUCCESS"), screen.alertMessage())
        assertTrue(app.middleLayer.userService.userState.isLoggedIn)
        // The stored password is compared too, so the player being logged in is not enough on its
        // own.
        assertEquals("n3wSecret", standIns.data.findAccount("alice").password)
    }

    @Test
    fun aNewPasswordWithAPlusAndAnAmpersandIsKeptAsTyped() {
        val lobby = standIns.startLobby(app)
        standIns.askForANewPassword(app, lobby, "alice", 1990, 0, 1, "alice@example.invalid")
        val screen = standIns.shownFragment(lobby, ChangePasswordFragment::class.java)!!

        // Plus and ampersand change meaning in form-encoded text, so this checks that the server
        // stores the password exactly as typed.
        screen.submit("secret", "n3w+Secret&1", "n3w+Secret&1")
        assertTrue(standIns.idleUntil { screen.alertMessage() != null })
        assertEquals(I18N.get("LOBBY_CHANGE_PASSWORD_SUCCESS"), screen.alertMessage())
        assertEquals("n3w+Secret&1", standIns.data.findAccount("alice").password)
        assertTrue(app.middleLayer.userService.userState.isLoggedIn)
    }

    @Test
    fun aPlayerBackFromAnotherAppIsToldOnceThatThePasswordIsChanged() {
        val lobby = standIns.startNextScreen(standIns.startSplash(app).get(), MainActivity::class.java)
        standIns.askForANewPassword(app, lobby.get(), "alice", 1990, 0, 1, "alice@example.invalid")
        val screen = standIns.shownFragment(lobby.get(), ChangePasswordFragment::class.java)!!

        // The player switches to another app and back, then changes the password.
        lobby.pause().stop().restart().start().resume()
        screen.submit("secret", "n3wSecret", "n3wSecret")
        assertTrue(standIns.idleUntil { screen.alertMessage() != null })
        // The predicate is always false, so the result is dropped. The call is made only for its
        // waiting, so that a second alert raised after the first is also in the list below.
        standIns.idleUntil(1) { false }
        assertEquals(listOf(I18N.get("LOBBY_CHANGE_PASSWORD_SUCCESS")), screen.childFragmentManager.alertMessages())
    }
}
