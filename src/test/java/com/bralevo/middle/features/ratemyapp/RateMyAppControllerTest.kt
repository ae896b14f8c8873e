/*
 * Starts the lobby with licensee settings that enable rate_us on Android, then waits for the rate
 * dialog and checks its title and positive button before clicking it. The click must start an
 * ACTION_VIEW intent for the app's market page in the store's package. A second MainActivity
 * started afterwards must not show the dialog. tearDown deletes cdnFiles after StandIns is closed.
 */
package com.bralevo.middle.features.ratemyapp

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.alertWithMessage
import com.bralevo.testing.cdnWithLicenseeSettings
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class RateMyAppControllerTest {

    /**
     * The CDN's files, with rate_us enabled for Android among the licensee settings; StandIns
     * serves them.
     */
    private val cdnFiles = cdnWithLicenseeSettings("\"rate_us\": { \"android_enabled\": true }")
    private val standIns = StandIns(cdnFiles)
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() {
        standIns.close()
        cdnFiles.toFile().deleteRecursively()
    }

    @Test
    fun theLobbyAsksToRateTheAppAndTheAnswerOpensTheStoreAndEndsTheAskingForThisVersion() {
        // The app was installed more than three days ago (Robolectric's package has no update time).
        assertTrue(System.currentTimeMillis() - app.packageManager.getPackageInfo(app.packageName, 0).lastUpdateTime
            >= RateMyAppController.MILLIS_UNTIL_PROMPT)
        val lobby = standIns.startLobby(app)
        // The dialog is looked up by its localized text on each call, so the wait sees it once it
        // has been added.
        val rateDialog = { lobby.alertWithMessage(I18N["LOBBY_RATE_US_POPUP_TEXT"]) }
        // idleUntil's result is asserted, so a dialog that never appears fails the test here.
        assertTrue(standIns.idleUntil { rateDialog() != null })
        // requireView gives the dialog's view, where the title and buttons are found by id.
        val dialog = rateDialog()!!.requireView()
        assertEquals(I18N["LOBBY_RATE_US_POPUP_TITLE"], dialog.findViewById<TextView>(R.id.title_textview).text.toString())
        val rate = dialog.findViewById<Button>(R.id.positive_button)
        assertTrue(rate.isShown)
        assertEquals(I18N["LOBBY_RATE_US_POPUP_OK"], rate.text.toString())
        rate.performClick()

        // nextStartedActivity takes the activity intent Robolectric recorded from the click.
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), store.data)
        assertEquals("com.android.vending", store.`package`)

        // The next start of the lobby does not ask again.
        val nextLobby = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The condition is never true, so the wait runs out its whole limit, given here as 2. This
        // gives the new lobby every chance to ask before the check.
        standIns.idleUntil(2) { false }
        assertNull(nextLobby.alertWithMessage(I18N["LOBBY_RATE_US_POPUP_TEXT"]))
    }
}
