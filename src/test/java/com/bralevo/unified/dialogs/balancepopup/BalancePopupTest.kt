/*
 * Robolectric test of the balance popup opened from the header balance on a category screen. After
 * login it opens the slots category, waits until the balance text is shown and clicks it, and then
 * reads the popup's list rows by their name and value views. The rows must list the total and
 * bonus balances, in that order, with their amounts.
 */
package com.bralevo.unified.dialogs.balancepopup

import android.view.View
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.startLobbyAndLogIn
import com.bralevo.testing.nextFrame
import com.bralevo.testing.shownText
import com.bralevo.testing.shownTexts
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
class BalancePopupTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun aTapOnTheHeaderBalanceOfTheCategoryScreenListsTheCasinoAndBonusBalances() {
        val lobby = standIns.startLobbyAndLogIn(app, "alice", "secret")
        assertTrue(standIns.idleUntil { lobby.supportFragmentManager.fragments.none { it is LoginFragment } })

        // If the repository has no slots category, !! fails the test here.
        lobby.openCategory(app.middleLayer.gamesRepository.getCategory("slots")!!)
        // The balance view is found by its formatted text, so the header must show exactly this
        // amount format.
        val balance = { lobby.window.decorView.shownText("€1,000.00") }
        assertTrue(standIns.idleUntil { balance() != null })
        balance()!!.performClick()

        val popup = { lobby.supportFragmentManager.findFragmentByTag(BalancePopupDialog.TAG)?.view }
        val rows = { popup()?.findViewById<View>(R.id.rv_balances) }
        // nextFrame lets the list lay out its rows between checks, and the wait ends once any
        // value text is shown.
        assertTrue(standIns.idleUntil { nextFrame(); rows()?.shownTexts(R.id.balance_value)?.isNotEmpty() == true })
        assertEquals(
            listOf(I18N.get("LOBBY_BALANCE_POPUP_TOTAL_BALANCE"), I18N.get("LOBBY_BALANCE_POPUP_BONUS_BALANCE")),
            rows()!!.shownTexts(R.id.balance_name)
        )
        // The values must line up with the names above: the first is the total balance and the
        // second is the bonus balance.
        assertEquals(listOf("€1,000.00", "€25.00"), rows()!!.shownTexts(R.id.balance_value))
    }
}
