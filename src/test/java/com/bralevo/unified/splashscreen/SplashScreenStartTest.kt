/*
 * Starts the splash screen through StandIns and waits with idleUntil until the app's repository
 * reports its config loaded. The first test starts it with location already allowed and also
 * checks the loaded address. The second starts it without, answers the splash's permission request
 * as granted, and then expects the config to load.
 */
package com.bralevo.unified.splashscreen

import android.content.pm.PackageManager
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.unified.LobbyApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SplashScreenStartTest {

    private val standIns = StandIns()

    @After
    fun tearDown() = standIns.close()

    @Test
    fun theLauncherShowsTheSplashWhosePresenterLoadsTheConfig() {
        val app = RuntimeEnvironment.getApplication() as LobbyApplication
        standIns.startSplash(app)

        val repository = app.middleLayer.repository
        assertTrue(standIns.idleUntil { repository.isConfigInitialized })
        assertEquals("127.0.0.1", repository.licenseeEnvironmentConfig.address)
    }

    @Test
    fun aFirstStartAsksForTheLocationAndOnceThePlayerAllowsItLoadsTheConfig() {
        val app = RuntimeEnvironment.getApplication() as LobbyApplication
        val splash = standIns.startSplash(app, locationGranted = false)

        val asked = { shadowOf(splash.get()).lastRequestedPermission }
        assertTrue("the splash asks for the location", standIns.idleUntil { asked() != null })
        // The player allows it in the system's dialog, shown over the splash.
        val request = asked()!!
        // Pausing before the answer and resuming after it gives the splash the lifecycle a device
        // gives it around the dialog.
        splash.pause()
        // Without this grant on the shadow application, Robolectric's permission checks would
        // still see the permission as denied.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        splash.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        splash.resume()
        assertTrue(standIns.idleUntil { app.middleLayer.repository.isConfigInitialized })
    }
}
