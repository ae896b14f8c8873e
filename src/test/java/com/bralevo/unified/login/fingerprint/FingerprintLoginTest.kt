/*
 * Checks fingerprint login from the offer to its use. standIns is built over CDN files whose
 * brand.json gets a touch_id setting inserted as the first entry of Licensee_Settings. After a
 * password login, the login screen's child fragments show the setup offer and then the enabled
 * notice. After logging out, the header button brings up the fingerprint login dialog,
 * Robolectric's biometric prompt is approved, and the player is logged in without the password
 * screen.
 */
package com.bralevo.unified.login.fingerprint

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.shownFragment
import com.bralevo.testing.shownTexts
import com.bralevo.testing.startLobbyAndLogIn
import com.bralevo.testing.tap
import com.bralevo.testing.tapHeaderButton
import com.bralevo.testing.logOut
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.dialogs.fingerprint.login.common.CommonFingerprintLoginDialog
import com.bralevo.unified.dialogs.fingerprint.setup.FingerprintEnabledDialog
import com.bralevo.unified.dialogs.fingerprint.setup.SetupFingerprintDialog
import com.bralevo.unified.login.nativelogin.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(AppTestRunner::class)
class FingerprintLoginTest {

    /** The licensee has fingerprint login on. */
    private val standIns = StandIns.withCdnChanges(
        "brand/brand.json" to ("\"Licensee_Settings\": {" to "\"Licensee_Settings\": { \"touch_id\": { \"android_enabled\": true },"))
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    /**
     * Only dialogs whose view is attached to a window count. A fragment still listed but not
     * attached reads as null, and the first match wins.
     */
    private inline fun <reified T : DialogFragment> FragmentManager.shown(): T? =
        fragments.filterIsInstance<T>().firstOrNull { it.view?.isAttachedToWindow == true }

    /** The texts a fingerprint dialog shows: its title, message and buttons. */
    private fun DialogFragment.texts() = listOf(R.id.tv_title, R.id.tv_message, R.id.tv_title_positive_button, R.id.neutral_button, R.id.negative_button)
        .flatMap { requireView().shownTexts(it) }

    @Test
    fun fingerprintLoginOfferedAfterAPasswordLoginAndAcceptedLogsThePlayerInAtTheNextLogin() {
        val lobby = standIns.startLobbyAndLogIn(app, "alice", "secret")
        val loginScreen = standIns.shownFragment(lobby, LoginFragment::class.java)!!.childFragmentManager
        assertTrue(standIns.idleUntil { loginScreen.shown<SetupFingerprintDialog>() != null })
        val offer = loginScreen.shown<SetupFingerprintDialog>()!!
        // The five texts must come in the order the texts helper reads them: title, message, then
        // the three buttons.
        assertEquals(listOf("TITLE", "MESSAGE", "POSITIVE_BUTTON", "NEUTRAL_BUTTON", "NEGATIVE_BUTTON").map { I18N["LOBBY_FINGERPRINT_SETUP_DIALOG_$it"] }, offer.texts())
        offer.tap(R.id.positive_button)
        assertTrue(standIns.idleUntil { loginScreen.shown<FingerprintEnabledDialog>() != null })
        val enabled = loginScreen.shown<FingerprintEnabledDialog>()!!
        // The enabled notice shows only a message and one button, so its title and other button
        // ids must hold no shown text.
        assertEquals(listOf(I18N["LOBBY_FINGERPRINT_ENABLED_DIALOG_MESSAGE"], I18N["LOBBY_POPUP_CONTINUE"]), enabled.texts())
        enabled.tap(R.id.positive_button)
        val loginShown = { lobby.supportFragmentManager.fragments.any { it is LoginFragment } }
        assertTrue(standIns.idleUntil { !loginShown() })

        standIns.logOut(lobby)
        standIns.tapHeaderButton(app, lobby)
        assertTrue(standIns.idleUntil { lobby.supportFragmentManager.shown<CommonFingerprintLoginDialog>() != null })
        // The biometric prompt appears separately from the dialog, so the test waits for it before
        // approving the current session.
        assertTrue(standIns.idleUntil { ShadowBiometricPrompt.getCurrentPrompt() != null })
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertTrue(standIns.idleUntil { app.middleLayer.userService.userState.isLoggedIn })
        assertTrue(standIns.idleUntil { lobby.supportFragmentManager.shown<CommonFingerprintLoginDialog>() == null })
        // This is checked after the dialog is gone: the password login screen must not be on the
        // activity's fragments.
        assertFalse(loginShown())
    }
}
