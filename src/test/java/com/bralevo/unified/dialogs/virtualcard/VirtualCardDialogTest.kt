package com.bralevo.unified.dialogs.virtualcard

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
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
import standin.qrcode.QrCodeServer

@RunWith(AppTestRunner::class)
class VirtualCardDialogTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication
    /** The QR code service the config names for the virtual card. */
    private val qrCodes = QrCodeServer().apply {
        start()
        standIns.cdn.setValue("qrcode", baseUrl)
    }

    @After
    fun tearDown() {
        qrCodes.close()
        standIns.close()
    }

    @Test
    fun theVirtualCardShowsThePlayersNameAndTheQrCodeOfTheirIdToken() {
        val lobby = standIns.startLobbyAndLogIn(app, "alice", "secret")
        lobby.tapSideMenu(I18N["LOBBY_VIRTUAL_CARD_TITLE"])
        val card = { lobby.supportFragmentManager.findFragmentByTag("VirtualCardDialog")?.view }
        assertTrue(standIns.idleUntil { card() != null })
        assertEquals("${I18N["LOBBY_VIRTUAL_CARD_GENDER_FEMALE"]} Alice Example", card()!!.findViewById<TextView>(R.id.tv_user_info).text.toString())
        val qrCode = (card()!!.findViewById<ImageView>(R.id.iv_content_image).drawable as BitmapDrawable).bitmap
        assertEquals(QrCodeServer.SIZE, qrCode.width)
    }
}
