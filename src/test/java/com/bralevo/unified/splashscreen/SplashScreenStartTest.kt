package com.bralevo.unified.splashscreen

import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.unified.LobbyApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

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
}
