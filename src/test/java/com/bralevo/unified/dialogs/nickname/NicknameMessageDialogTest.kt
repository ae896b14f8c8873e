/*
 * Robolectric test of the nickname dialog shown inside the login screen for an account that has no
 * nickname. It submits an empty nickname, then one that differs from another account's only in
 * letter case, and then a free one. After each refusal it waits for a new dialog instance that
 * shows the error text. Once the accepted nickname is saved the login screen goes away, and the
 * account data holds the new nickname.
 */
package com.bralevo.unified.dialogs.nickname

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.startLobbyAndLogIn
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.login.nativelogin.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class NicknameMessageDialogTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun aPlayerWithoutANicknameChoosesOneAtLoginAndAnEmptyOrTakenOneIsRefused() {
        // The server tells ivan during the login that he has no nickname; heidi's is LuckyHeidi.
        val lobby = standIns.startLobbyAndLogIn(app, "ivan", "secret")
        val loginScreen = { lobby.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull() }
        // The dialog is found in the login fragment's child fragment manager, and this gives null
        // once the login screen is gone.
        val dialog = { loginScreen()?.childFragmentManager?.findFragmentByTag("nicknameMessageDialogTag")?.view }
        // This holds the dialog view last handled. A refusal shows the dialog anew, so each round
        // waits for a different view.
        var shown: View? = null
        // Each pair is the nickname typed and whether it must be refused.
        for ((nickname, refused) in listOf("" to true, "luckyheidi" to true, "Ivan the Bold" to false)) {
            assertTrue(standIns.idleUntil { dialog() != null && dialog() !== shown })
            shown = dialog()!!
            shown.findViewById<EditText>(R.id.nicknameField).setText(nickname)
            shown.findViewById<View>(R.id.okButton).performClick()
            if (refused) {
                // A refused nickname brings back a new dialog, whose error view must be visible
                // and show the localized message.
                assertTrue("$nickname refused", standIns.idleUntil { dialog() != null && dialog() !== shown })
                val error = dialog()!!.findViewById<TextView>(R.id.errorMessage)
                assertEquals(View.VISIBLE, error.visibility)
                assertEquals(I18N["IT_REGULATION_CHANGE_NICKNAME_ERROR"], error.text.toString())
            }
        }
        // After the accepted nickname, the login fragment must be removed.
        assertTrue(standIns.idleUntil { loginScreen() == null })
        // The account data keeps the nickname exactly as typed, including its spaces and capitals.
        assertEquals("Ivan the Bold", standIns.data.findAccount("ivan").nickname)
    }
}
