package com.bralevo.middle.windowsession

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.startLobbyAndLogIn
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.dialogs.alert.AbstractAlertDialogFragment
import com.bralevo.ums.common.types.authentication.notification.NotifyActionOpenInfo
import com.bralevo.ums.common.types.authentication.notification.pojo.ActionDataWrapper
import com.bralevo.ums.common.types.authentication.response.BonusNotificationInfo
import com.bralevo.ums.gateway.authentication.messages.UMSGW_NotifyActionOpenNotification
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import standin.gameserver.GameServerData

@RunWith(AppTestRunner::class)
class WindowSessionManagerTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    /**
     * Null until an alert with that text has a view, which is what idleUntil polls for.
     */
    private fun MainActivity.alert(message: String): View? = supportFragmentManager.fragments
        .filterIsInstance<AbstractAlertDialogFragment>().mapNotNull { it.view }
        .firstOrNull { it.findViewById<TextView>(R.id.message_textview).text.toString() == message }

    @Test
    fun aBonusTheServerOffersIsAcceptedAndItsMessageRead() {
        // heidi has a bonus to accept and a bonus message to read, pushed in that order once her window session starts;
        // the lobby shows them one at a time (both at once when the second comes before the first dialog is up).
        val lobby = standIns.startLobbyAndLogIn(app, "heidi", "secret")
        val offer = "A 10.00 casino bonus is yours. Do you accept it?"
        val terms = "Bonus funds must be wagered 20 times before withdrawal."
        assertTrue(standIns.idleUntil { lobby.alert(offer) != null })

        val accept = lobby.alert(offer)!!.findViewById<Button>(R.id.positive_button)
        assertEquals(I18N["LOBBY_POPUP_ACCEPT"], accept.text.toString())
        accept.performClick()
        val heidi = standIns.data.findAccount("heidi")
        assertTrue(standIns.idleUntil { heidi.bonusMessages.single().accepted == true })
        assertTrue(standIns.idleUntil { lobby.alert(terms) != null })
        lobby.alert(terms)!!.findViewById<Button>(R.id.positive_button).performClick()
        assertTrue(standIns.idleUntil { lobby.alert(offer) == null && lobby.alert(terms) == null })

        // Later in the session, once the login's requests are done, the operator offers her another bonus.
        assertTrue(standIns.idleUntil { app.middleLayer.leaderboardHelper.leaderboardsStateFlow.value.isNotEmpty() })
        val more = GameServerData.BonusMessage().apply { dialogId = "bonus-20"; message = "A 20.00 casino bonus is yours."; confirmation = true }
        synchronized(standIns.data) { heidi.bonusMessages.add(more) }
        // The notification carries the stored bonus's dialog id and message, so the accept can be
        // matched to it.
        val info = BonusNotificationInfo().apply { dialogId = more.dialogId; message = more.message }
        standIns.gameServer.push("heidi", UMSGW_NotifyActionOpenNotification().apply {
            data = NotifyActionOpenInfo().apply { actionId = more.dialogId; action = ActionDataWrapper().apply { bonusNotificationInfo = info } }
        })
        assertTrue(standIns.idleUntil { lobby.alert(more.message) != null })
        lobby.alert(more.message)!!.findViewById<Button>(R.id.positive_button).performClick()
        // more is the object held in the account, so its accepted flag shows that the server
        // recorded the click.
        assertTrue(standIns.idleUntil { more.accepted == true })
    }
}
