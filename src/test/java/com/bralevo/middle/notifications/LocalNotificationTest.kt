/*
 * Drives the whole app under Robolectric to follow the config's local notification through its
 * lifecycle. Stopping every screen puts the process in the background, which schedules one alarm,
 * and bringing the lobby back cancels it. Firing the alarm posts the notification, and tapping it
 * opens the lobby on promotions without leaving an alarm set. A boot broadcast then schedules it
 * again. Each step reads the shadow AlarmManager and relies on the lifecycle state the step before
 * it left.
 */
package com.bralevo.middle.notifications

import android.app.AlarmManager
import android.app.Notification
import android.content.Intent
import android.os.Looper
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.shownNotifications
import com.bralevo.testing.tap
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.promotions.PromotionsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class LocalNotificationTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication
    /**
     * Shadow of the real AlarmManager: scheduledAlarms lists what the app set, and fireAlarm
     * delivers one as the system would.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    @After
    fun tearDown() = standIns.close()

    /** The app is in the background once its screens have been stopped for a while (the process lifecycle's delay). */
    private fun aSecondLater() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun theConfigsNotificationIsSetInTheBackgroundShownWhenDueOpensItsLinkAndIsSetAgainAfterAReboot() {
        val splash = standIns.startSplash(app)
        val lobby = standIns.startNextScreen(splash.get(), MainActivity::class.java)
        splash.pause().stop()
        lobby.pause().stop()
        // Called after every stop or restart, so the background or foreground change has been seen
        // before alarms are checked.
        aSecondLater()
        // The config's notification is due a day after the app was left.
        val alarm = alarms.scheduledAlarms.single()
        // Milliseconds until the trigger, divided by 3,600,000, give hours. A trigger 86,400,000
        // ms ahead gives 24.0, and the 0.1 tolerance allows six minutes of drift.
        assertEquals(24.0, (alarm.triggerAtMs - System.currentTimeMillis()) / 3_600_000.0, 0.1)

        lobby.restart().resume()
        aSecondLater()
        // Returning to the foreground removes the pending alarm, so none is left.
        assertTrue(alarms.scheduledAlarms.isEmpty())

        lobby.pause().stop()
        aSecondLater()
        // Leaving again schedules a new alarm, which is fired at once instead of after a day.
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        // The notification is posted only after the alarm's work has run, hence the wait.
        assertTrue(standIns.idleUntil { app.shownNotifications().isNotEmpty() })
        val notification = app.shownNotifications().single()
        assertEquals("We miss you", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        // tap gives the notification's content intent, which openLink starts as the screen it
        // targets.
        val opened = standIns.openLink(app, app.tap(notification))
        assertTrue(standIns.idleUntil { opened.supportFragmentManager.fragments.any { it is PromotionsFragment } })
        // Opening the app from the notification leaves no alarm set.
        assertTrue(alarms.scheduledAlarms.isEmpty())

        // After a reboot the system holds no alarms, so the boot broadcast must make the app
        // schedule the notification once more.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        assertTrue(standIns.idleUntil { alarms.scheduledAlarms.size == 1 })
    }
}
