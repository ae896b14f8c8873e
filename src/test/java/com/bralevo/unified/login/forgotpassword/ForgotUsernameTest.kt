/*
 * Checks user name recovery, reached from the login screen's forgot-password button. An email with
 * no account must show the error text and no success alert. A known email must bring up the
 * success alert, whose positive button closes the recovery screen. sent looks the alert up by its
 * localized message on each call, so it also reflects the alert going away.
 */
package com.bralevo.unified.login.forgotpassword

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.alertWithMessage
import com.bralevo.testing.shownFragment
import com.bralevo.testing.tap
import com.bralevo.testing.tapHeaderButton
import com.bralevo.testing.unseenTexts
import com.bralevo.testing.viewOf
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.login.nativelogin.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class ForgotUsernameTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun anUnknownEmailIsRefusedByTheServerAndAKnownOneGetsTheUserNameSent() {
        val lobby = standIns.startLobby(app)
        standIns.tapHeaderButton(app, lobby)
        standIns.shownFragment(lobby, LoginFragment::class.java)!!.tap(R.id.forgot_password_btn)
        val screen = standIns.shownFragment(lobby, ForgotPasswordFragment::class.java)!!
        val email = screen.viewOf<EditText>(R.id.restore_username_email_field)
        val error = screen.viewOf<TextView>(R.id.restore_username_error_text)
        val sent = { lobby.alertWithMessage(I18N["LOBBY_RESTORE_USERNAME_SUCCESS_MESSAGE"]) }
        val texts = intArrayOf(R.id.restore_username_explanation_text, R.id.restore_username_email_field, R.id.restore_username_date_of_birth_field, R.id.restore_username_send_btn)
        assertEquals(emptyList<String>(), screen.requireView().unseenTexts(*texts))

        email.setText("nobody@example.invalid")
        screen.tap(R.id.restore_username_send_btn)
        // The answer comes later, so the test waits until the error is both shown and holds the
        // localized message.
        assertTrue(standIns.idleUntil { error.isShown && error.text.toString() == I18N["LOBBY_RESTORE_USERNAME_ERROR_MESSAGE"] })
        // Checked right after the error, so no success alert was raised for the unknown email.
        assertNull(sent())

        email.setText("alice@example.invalid")
        screen.tap(R.id.restore_username_send_btn)
        assertTrue(standIns.idleUntil { sent() != null })
        sent()!!.requireView().findViewById<View>(R.id.positive_button).performClick()
        // isAdded turns false once the recovery fragment is removed after the alert is confirmed.
        assertTrue(standIns.idleUntil { !screen.isAdded })
    }
}
