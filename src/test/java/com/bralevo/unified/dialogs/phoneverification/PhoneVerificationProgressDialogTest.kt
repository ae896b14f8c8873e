package com.bralevo.unified.dialogs.phoneverification

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bralevo.middle.analytics.ITrackerData
import com.bralevo.middle.analytics.Tracker
import com.bralevo.middle.analytics.TrackersHub
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.isSeen
import com.bralevo.testing.logIn
import com.bralevo.testing.startLobbyAndLogIn
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.analytics.AnalyticsEvent
import com.bralevo.unified.commons.localization.I18N
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class PhoneVerificationProgressDialogTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication
    private val phone = "+447700900123"

    @After
    fun tearDown() = standIns.close()

    /** The statuses of the phone_verification events the app reports to its analytics trackers from now on. */
    private fun verificationStatuses(): List<String?> {
        // The list is returned before any event arrives and is filled by sendEvent later; a
        // missing status placeholder is stored as null.
        val statuses = mutableListOf<String?>()
        (app.middleLayer.analytics.tracker as TrackersHub).addTracker(object : Tracker {
            override fun sendEvent(event: AnalyticsEvent) {
                if (event.action == "phone_verification") statuses += event.placeholders["status"]
            }
            // Only sendEvent matters here; every other Tracker method does nothing or passes its
            // input back.
            override fun tagScreen(screen: AnalyticsEvent) {}
            override fun saveEvents() {}
            override fun sendPendingEvents() {}
            override fun init(application: Application) {}
            override fun getSpecificDataToInjectToWebView(urlId: String) = ""
            override fun updateWithTrackerData(userData: ITrackerData) {}
            override fun replaceUrlParameters(urlId: String, url: String) = url
            override fun onLogout() {}
        })
        return statuses
    }

    /** The dialog asking for the code the server has just sent to judy's phone. */
    private fun verificationDialog(lobby: MainActivity): View {
        val dialog = { lobby.supportFragmentManager.findFragmentByTag("PhoneVerificationProgressDialog")?.view }
        assertTrue(standIns.idleUntil { dialog() != null && standIns.gameServer.verificationCodeSentTo(phone) != null })
        return dialog()!!
    }

    @Test
    fun cancellingLogsThePlayerOutAWrongCodeIsRefusedAndTheCodeSentVerifiesThePhone() {
        // judy's phone is not verified, so each login asks for the code the server sends to it.
        val lobby = standIns.startLobbyAndLogIn(app, "judy", "secret")
        // Recording starts after the first login, so only the statuses reported from here on are
        // seen.
        val statuses = verificationStatuses()
        verificationDialog(lobby).findViewById<View>(R.id.button_cancel).performClick()
        assertTrue(standIns.idleUntil { !app.middleLayer.userService.userState.isLoggedIn })
        // Cancelling reports one failure and logs the player out.
        assertEquals(listOf("failure"), statuses)

        standIns.logIn(lobby, "judy", "secret")
        val dialog = verificationDialog(lobby)
        // +447700900123 keeps its first three and last three characters, with seven stars for the
        // seven characters between.
        assertEquals("Enter the code we sent by text message to +44*******123.",
            dialog.findViewById<TextView>(R.id.text_description).text.toString())
        val code = standIns.gameServer.verificationCodeSentTo(phone)!!
        val error = dialog.findViewById<TextView>(R.id.text_error)
        // The dialog's texts, the code field (its hint and typed code) and its buttons are drawn where the player sees them.
        val shown = intArrayOf(R.id.text_title, R.id.text_description, R.id.input_code, R.id.button_continue, R.id.button_support, R.id.button_cancel)
        assertTrue(shown.all { dialog.findViewById<View>(it).isSeen() })
        // A 9 in front makes a code that differs from the one sent, so the server refuses it.
        dialog.findViewById<EditText>(R.id.input_code).setText("9$code")
        dialog.findViewById<View>(R.id.button_continue).performClick()
        assertTrue(standIns.idleUntil { error.visibility == View.VISIBLE })
        assertEquals(I18N["PHONE_VERIFICATION_ALERT_INPUT_HINT_WRONG_CODE"], error.text.toString())

        dialog.findViewById<EditText>(R.id.input_code).setText(code)
        dialog.findViewById<View>(R.id.button_continue).performClick()
        // The right code marks the account verified with "1" and closes the dialog while the
        // player stays logged in; the second event reported is a success.
        assertTrue(standIns.idleUntil { standIns.data.findAccount("judy").mobilePhoneVerified == "1" })
        assertTrue(standIns.idleUntil { lobby.supportFragmentManager.findFragmentByTag("PhoneVerificationProgressDialog") == null })
        assertTrue(app.middleLayer.userService.userState.isLoggedIn)
        assertEquals(listOf("failure", "success"), statuses)
    }
}
