/*
 * Checks the optional-update path. With standIns.data announcing version 99.0 and a package URL
 * under standIns.cdn, starting the splash leads to UpdateActivity, which shows the optional-update
 * label and a download button. Tapping the button must start an ACTION_VIEW intent for the package
 * installer. The content behind that intent, read back through the content resolver, must match
 * stubs/cdn/update/lobby.apk byte for byte.
 */
package com.bralevo.unified.update

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Paths

@RunWith(AppTestRunner::class)
class UpdateActivityTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun anOptionalUpdateIsDownloadedFromTheCdnAndHandedToThePackageInstaller() {
        // The server tells of a newer version and where its package is.
        standIns.data.urls["version"] = "99.0"
        standIns.data.urls["update_android"] = standIns.cdn.baseUrl + "/update/lobby.apk"
        val update = standIns.nextScreen(standIns.startSplash(app).get(), UpdateActivity::class.java)

        val label = update.findViewById<TextView>(R.id.update_textview)
        assertTrue(label.isShown)
        assertEquals(I18N["LOBBY_UPDATE_OPTIONAL_UPDATE_LABEL"], label.text.toString())
        val download = update.findViewById<Button>(R.id.download_button)
        assertTrue(download.isShown)
        download.performClick()

        // Waits with peek, which leaves the intent queued for the nextStartedActivity read below.
        assertTrue(standIns.idleUntil { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
        val installer = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", installer.type)
        // The installer reads the package through the intent's content URI, so the intent must
        // grant it read access.
        assertTrue(installer.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // Read as the installer would (not closed: closing a provider's descriptor needs JDK internals here).
        val installed = app.contentResolver.openInputStream(installer.data!!)!!.readBytes()
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/cdn/update/lobby.apk")), installed)
    }
}
