/*
 * Gives the server data a maintenance page address, then starts the splash and expects it to move
 * on to MaintenanceActivity. That screen must load the given page and stay, neither finishing nor
 * starting another activity.
 */
package com.bralevo.unified.maintenance

import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.loadedPageUrl
import com.bralevo.unified.LobbyApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MaintenanceActivityTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    @Test
    fun duringMaintenanceTheAppShowsTheServersMaintenancePageAndStaysOnIt() {
        // The server tells that the casino is down for maintenance, and where its page is.
        val page = standIns.cdn.baseUrl + "/pages/maintenance.html"
        // Set before the splash starts, since its presence in the server data is what sends the
        // app to the maintenance screen.
        standIns.data.urls["maintenance"] = page
        val maintenance = standIns.nextScreen(standIns.startSplash(app).get(), MaintenanceActivity::class.java)

        // The idle result is ignored here; if the page never loads, the assertion that follows
        // reports it.
        standIns.idleUntil { maintenance.loadedPageUrl() != null }
        assertEquals(page, maintenance.loadedPageUrl())
        assertFalse(maintenance.isFinishing)
        // No next started activity means the maintenance screen launched nothing else.
        assertNull(shadowOf(maintenance).nextStartedActivity)
    }
}
