/*
 * Opens the virtual card from the side menu and checks its name line and the QR code's bitmap
 * width. It then checks that each part lies whole in the dialog window, with texts that fit and
 * stand out against the colour behind them, and that closing removes both the fragment and its
 * window. Robolectric's native graphics mode makes layouts, bitmaps and colours real enough for
 * these measurements.
 */
package com.bralevo.unified.dialogs.virtualcard

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.colourBehind
import com.bralevo.testing.isSeen
import com.bralevo.testing.startLobbyAndLogIn
import com.bralevo.testing.tapSideMenu
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.qrcode.QrCodeServer

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VirtualCardDialogTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun theVirtualCardShowsThePlayersNameAndTheQrCodeOfTheirIdTokenWholeAndCloses() {
        val lobby = standIns.startLobbyAndLogIn(app, "bob", "hunter2")
        lobby.tapSideMenu(I18N["LOBBY_VIRTUAL_CARD_TITLE"])
        val dialog = { lobby.supportFragmentManager.findFragmentByTag("VirtualCardDialog") as DialogFragment? }
        // isLaidOut is awaited, so widths, heights and text layouts are real before they are
        // measured.
        assertTrue(standIns.idleUntil { dialog()?.view?.isLaidOut == true })
        val card = dialog()!!.requireView()
        assertEquals("${I18N["LOBBY_VIRTUAL_CARD_GENDER_MALE"]} Bob Sample", card.findViewById<TextView>(R.id.tv_user_info).text.toString())
        val qrCode = card.findViewById<ImageView>(R.id.iv_content_image)
        assertEquals(QrCodeServer.SIZE, (qrCode.drawable as BitmapDrawable).bitmap.width)

        // The whole card lies in its window, its texts drawn readable on what the window draws behind them.
        val window = dialog()!!.dialog!!.window!!.decorView
        val close = card.findViewById<TextView>(R.id.positive_button)
        for (view in listOf(qrCode, card.findViewById(R.id.tv_user_info), card.findViewById(R.id.tv_message), close)) {
            // The view's resource name labels each failing assertion.
            val name = view.resources.getResourceEntryName(view.id)
            assertTrue("$name lies whole in the window", view.isSeen())
            if (view is TextView) {
                // The text's laid-out height must not exceed the view's height, so no line is cut
                // off.
                assertTrue("$name's text fits", view.textSize > 0 && view.layout.height <= view.height)
                // Requires a contrast ratio of at least 3 to 1 between the text colour and the
                // colour behind the view.
                assertTrue("$name is readable", ColorUtils.calculateContrast(view.currentTextColor, view.colourBehind()) >= 3)
            }
        }

        close.performClick()
        assertTrue(standIns.idleUntil { dialog() == null && !window.isAttachedToWindow })
    }
}
