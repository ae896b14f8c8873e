/*
 * Checks that a notification limited to overnight hours is shown when its alarm fires at 02:00 on
 * the phone's clock. The CDN changes add a time range format and a 22:00 to 06:00 range to the
 * brand config before the app reads it. The test backgrounds the app to get the single alarm. It
 * then shifts the JVM's default time zone so that the current instant reads 02:00, and fires the
 * alarm. tearDown restores the saved zone, because the change is process-wide and would leak into
 * later tests.
 */
package com.bralevo.middle.notifications

import android.app.AlarmManager
import android.app.Notification
import android.os.Looper
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.shownNotifications
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.SimpleTimeZone
import java.util.TimeZone

/** The config's local notification with the hours it may be shown in (a class of its own, as the app starts once a process). */
@RunWith(AppTestRunner::class)
class LocalNotificationTimeRangeTest {

    // The config's notification may be shown only from 22:00 to 06:00.
    private val standIns = StandIns.withCdnChanges(
        "brand/brand.json" to ("\"date_format\": \"yyyy-MM-dd HH:mm\"," to "\"date_format\": \"yyyy-MM-dd HH:mm\", \"time_range_format\": \"HH:mm\","),
        "brand/brand.json" to ("\"value\": \"24\" }" to "\"value\": \"24\" }, \"time_range\": { \"time_start\": \"22:00\", \"time_end\": \"06:00\" }"),
    )
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    /**
     * Saved before the test changes it, so tearDown can put it back.
     */
    private val timeZone = TimeZone.getDefault()

    @After
    fun tearDown() {
        TimeZone.setDefault(timeZone)
        standIns.close()
    }

    @Test
    fun aNotificationAllowedOnlyOvernightThatIsDueAt2AmIsShownThen() {
        val splash = standIns.startSplash(app)
        val lobby = standIns.startNextScreen(splash.get(), MainActivity::class.java)
        splash.pause().stop()
        lobby.pause().stop()
        // The app is in the background once its screens have been stopped for a while (the process lifecycle's delay).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val alarm = alarms.scheduledAlarms.single()

        // It is due when the phone's clock shows 02:00, inside the hours that began at 22:00 the evening before.
        val day = 24 * 3_600_000L
        // The offset that makes the current UTC time of day read 02:00 is (2 h − now mod day +
        // day) mod day. At 15:00 UTC that is (2 − 15 + 24) mod 24 = 11 h, and 15:00 + 11 h =
        // 02:00. Adding a day before the last mod keeps the offset between 0 and 24 h, which fits
        // in an Int.
        TimeZone.setDefault(SimpleTimeZone(((2 * 3_600_000L - System.currentTimeMillis() % day + day) % day).toInt(), "at 2 am"))
        // Fired after the zone change, so the app checks its time range against the shifted clock.
        alarms.fireAlarm(alarm)
        assertTrue(standIns.idleUntil { app.shownNotifications().isNotEmpty() })
        assertEquals("We miss you", app.shownNotifications().single().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }
}
