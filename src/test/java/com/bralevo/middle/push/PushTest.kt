package com.bralevo.middle.push

import android.app.Notification
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.FCM_TOKEN
import com.bralevo.testing.ShadowFcmToken
import com.bralevo.testing.ShadowPlayServicesAvailability
import com.bralevo.testing.StandIns
import com.bralevo.testing.loadedPageUrl
import com.bralevo.testing.receivePush
import com.bralevo.testing.shownNotifications
import com.bralevo.testing.startLobbyAndLogIn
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
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(shadows = [ShadowPlayServicesAvailability::class, ShadowFcmToken::class])
class PushTest {

    private val standIns = StandIns()
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    /** An EzPush message for this app (its application id from the config) arrives; returns the notification shown. */
    private fun push(vararg link: Pair<String, String>): Notification {
        standIns.startLobby(app)
        // Any link pair is added to the payload as one more key, deeplink or url, beside the fixed
        // ids and message.
        app.receivePush(mapOf("applicationId" to "examplecasino-push", "nid" to "n1", "message" to "Spin now") + link)
        assertTrue(standIns.idleUntil { app.shownNotifications().isNotEmpty() })
        // Exactly one notification must be posted, and its body text must be the payload's message
        // field.
        return app.shownNotifications().single().also {
            assertEquals("Spin now", it.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        }
    }

    /**
     * Pairs of application id and notification id recorded as opened. They are compared as a whole
     * list, so a missing or repeated open fails the test.
     */
    private fun openedNotifications() = standIns.ezPush.openedNotifications.map { it.applicationId to it.notificationId }

    @Test
    fun aPlayerWhoLogsInHasThePhoneRegisteredForPushesWithTheGameServerAndEzPush() {
        standIns.startLobbyAndLogIn(app, "alice", "secret")

        // Both registrations complete after login on their own, so the wait covers both lists at
        // once.
        assertTrue(standIns.idleUntil { standIns.data.pushRegistrations.isNotEmpty() && standIns.ezPush.devices.isNotEmpty() })
        val registration = standIns.data.pushRegistrations.single()
        // Compares lists of fields in one assertion, so a failure shows every mismatched value
        // together.
        assertEquals(listOf("alice", "examplecasino", "android", FCM_TOKEN),
            listOf(registration.userName, registration.application, registration.deviceType, registration.pushId))
        val device = standIns.ezPush.devices.single()
        assertEquals(listOf(registration.deviceId, "examplecasino-push", FCM_TOKEN, "alice", "en"),
            listOf(device.hwid, device.applicationId, device.pushToken, device.userIdentity, device.language))
    }

    @Test
    fun aPushWithADeepLinkOpensItsScreenWhenTappedAndEzPushLearnsItWasOpened() {
        val notification = push("deeplink" to "com.example.casino.notification://pages/promotions")

        // The tapped notification's intent is started as Android would start it, giving the lobby
        // activity.
        val lobby = standIns.openLink(app, app.tap(notification))

        assertTrue(standIns.idleUntil { lobby.supportFragmentManager.fragments.any { it is PromotionsFragment } })
        // The open is reported apart from showing the screen, so it gets its own wait.
        assertTrue(standIns.idleUntil { openedNotifications() == listOf("examplecasino-push" to "n1") })
    }

    @Test
    fun aPushWithAUrlOpensThatPageInTheLobbyWhenTapped() {
        val page = standIns.cdn.baseUrl + "/pages/promotion.html"
        val notification = push("url" to page)

        val lobby = standIns.openLink(app, app.tap(notification))

        // The push's URL must be what the lobby's web view loaded.
        assertTrue(standIns.idleUntil { lobby.loadedPageUrl() == page })
    }

    @Test
    fun aPushWithoutALinkOpensTheLobbyWhenTapped() {
        val notification = push()

        // With no link the intent names MainActivity directly, so it is started with startScreen.
        standIns.startScreen(app, app.tap(notification), MainActivity::class.java)

        // The open is reported even when the push had no link.
        assertTrue(standIns.idleUntil { openedNotifications() == listOf("examplecasino-push" to "n1") })
    }
}
