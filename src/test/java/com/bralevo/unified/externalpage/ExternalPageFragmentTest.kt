package com.bralevo.unified.externalpage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.webkit.PermissionRequest
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.loadedPageUrl
import com.bralevo.testing.webView
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ExternalPageFragmentTest {

    /** The changes to stubs/cdn's files that a test's stand-ins serve (see [StandIns.withCdnChanges]). */
    private var cdnChanges = emptyArray<Pair<String, Pair<String, String>>>()
    private val standIns by lazy { StandIns.withCdnChanges(*cdnChanges) }
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    /**
     * Starts the splash, waits for the activity it launches, and builds MainActivity from that
     * very intent; then it logs alice in and waits for the logged-in state.
     */
    private fun aliceInTheLobby(): MainActivity {
        standIns.startSplash(app)
        assertTrue(standIns.idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val lobby = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        app.middleLayer.userService.login("alice", "secret", emptyMap())
        assertTrue(standIns.idleUntil { app.middleLayer.userService.userState.isLoggedIn })
        return lobby
    }

    @Test
    fun theAccountPageLoadsTheServersUrlWithItsPlaceholdersFilled() {
        val lobby = aliceInTheLobby()

        lobby.showMyAccount(null, false)

        assertTrue(standIns.idleUntil { lobby.loadedPageUrl() != null })
        val url = Uri.parse(lobby.loadedPageUrl())
        assertEquals(standIns.cdn.baseUrl + "/pages/account.html", url.buildUpon().clearQuery().build().toString())
        assertEquals("alice", url.getQueryParameter("user"))
        assertEquals("en", url.getQueryParameter("lang"))
        // The token is 36 characters of lowercase hex digits and hyphens, the length of a UUID in
        // text form.
        assertTrue(url.getQueryParameter("token")!!.matches(Regex("[0-9a-f-]{36}")))
    }

    @Test
    fun aValueOfTheServersUrlThatHoldsAQueryOfItsOwnReachesThePageWhole() {
        // The account page is to send the player on to a page whose address has a query of its own.
        standIns.data.urls["myaccount"] = standIns.cdn.baseUrl +
            "/pages/account.html?user={username}&next=https%3A%2F%2Fexample.invalid%2Fhome%3Fa%3D1%26b%3D2"
        val lobby = aliceInTheLobby()

        lobby.showMyAccount(null, false)

        assertTrue(standIns.idleUntil { lobby.loadedPageUrl() != null })
        val url = Uri.parse(lobby.loadedPageUrl())
        // Only user and next are present, so the encoded inner query did not split into extra
        // parameters, and next decodes whole.
        assertEquals(setOf("user", "next"), url.queryParameterNames)
        assertEquals("alice", url.getQueryParameter("user"))
        assertEquals("https://example.invalid/home?a=1&b=2", url.getQueryParameter("next"))
    }

    @Test
    fun aMailLinkOfThePageThatNoAppOfThePhoneOpensLeavesThePageShown() {
        val lobby = aliceInTheLobby()
        lobby.showMyAccount(null, false)
        assertTrue(standIns.idleUntil { lobby.loadedPageUrl() != null })
        val shown = lobby.loadedPageUrl()

        // The phone has no mail app, so Android finds no screen for the page's mailto link.
        shadowOf(app).checkActivities(true)
        val page = lobby.supportFragmentManager.fragments.filterIsInstance<ExternalPageFragment>().single().requireView().webView()!!
        // Returning true means the WebView does not load the mailto link itself.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "mailto:support@example.com"))

        // Runs the looper for about a second with a condition that never holds, giving the app
        // time to act on the link.
        standIns.idleUntil(1) { false }
        assertFalse(lobby.isFinishing)
        assertEquals(shown, lobby.loadedPageUrl())
    }

    /** What the page asks of the WebView, and what the app answers. */
    private class PageRequest(private val asked: Array<String>) : PermissionRequest() {
        /**
         * null until the app answers; deny sets an empty list.
         */
        var granted: List<String>? = null
        override fun getOrigin(): Uri = Uri.parse("https://example.invalid")
        override fun getResources() = asked
        override fun grant(resources: Array<String>) { granted = resources.toList() }
        override fun deny() { granted = emptyList() }
    }

    /** The phone's permission screen asks the player for the permission the app requested last; the player allows it. */
    private fun MainActivity.playerAllows(permission: String) {
        // Drains every activity started for a result and keeps the last permission request, so
        // earlier requests are skipped.
        val asked = generateSequence { shadowOf(this).nextStartedActivityForResult?.intent }
            .last { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS }
        assertEquals(listOf(permission), asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())
        // Grants the permission to the app, then hands the request's result back to the activity
        // and runs the main looper so that the answer is handled.
        shadowOf(app).grantPermissions(permission)
        shadowOf(this).receiveResult(asked, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(permission))
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(PackageManager.PERMISSION_GRANTED)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPageThatAsksForCameraAndMicrophoneGetsBothOnceThePlayerAllowsThem() {
        // The licensee lets pages pick files, so the page's web view answers its requests for camera and microphone.
        cdnChanges = arrayOf("brand/brand.json" to
            ("\"Licensee_Settings\": {" to "\"Licensee_Settings\": { \"webview_file_chooser_enabled\": true,"))
        val lobby = aliceInTheLobby()
        lobby.showMyAccount(null, false)
        assertTrue(standIns.idleUntil { lobby.loadedPageUrl() != null })
        val page = lobby.supportFragmentManager.fragments.filterIsInstance<ExternalPageFragment>().single().requireView().webView()!!

        // The page starts a video call: it asks for the camera and the microphone at once.
        val request = PageRequest(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE))
        shadowOf(page).webChromeClient.onPermissionRequest(request)

        lobby.playerAllows(Manifest.permission.CAMERA)
        // With the camera allowed but not yet the microphone, the page has no answer.
        assertNull(request.granted)
        lobby.playerAllows(Manifest.permission.RECORD_AUDIO)
        // Both are granted together once the microphone is allowed too, in the order the page
        // asked for them.
        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE), request.granted)
    }
}
