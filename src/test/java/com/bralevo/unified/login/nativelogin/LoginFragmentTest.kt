package com.bralevo.unified.login.nativelogin

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.StandIns
import com.bralevo.testing.alertMessage
import com.bralevo.testing.unseenTexts
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.login.LoginActivity
import com.google.android.material.textfield.TextInputLayout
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
import org.robolectric.annotation.GraphicsMode

@RunWith(AppTestRunner::class)
class LoginFragmentTest {

    /** The changes to stubs/cdn's files that a test's stand-ins serve (see [StandIns.withCdnChanges]). */
    private var cdnChanges = emptyArray<Pair<String, Pair<String, String>>>()
    /**
     * Built on first use, after a test has assigned cdnChanges, so those changes are served.
     * tearDown's close builds it if a test never touched it.
     */
    private val standIns by lazy { StandIns.withCdnChanges(*cdnChanges) }
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication

    @After
    fun tearDown() = standIns.close()

    /** The login screen, opened once the splash has loaded the config and gone on to the lobby. */
    private fun openLoginScreen(gameId: String? = null): LoginActivity {
        standIns.startSplash(app)
        // A recorded started activity is taken as the sign that the splash has loaded the config
        // and moved on.
        assertTrue(standIns.idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        // With no gameId the GAME_ID extra is null, which is the plain login case.
        val intent = LoginActivity.getIntent(app, false, false, false).putExtra(LoginActivity.GAME_ID, gameId)
        // setup runs the activity through its lifecycle until it is resumed and on screen.
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /**
     * Fills both fields before tapping, because the click reads whatever the fields hold at that
     * moment.
     */
    private fun LoginActivity.logIn(userName: String, password: String) {
        findViewById<EditText>(R.id.username_field).setText(userName)
        findViewById<EditText>(R.id.password_field).setText(password)
        findViewById<View>(R.id.login_btn).performClick()
    }

    @Test
    fun thePlayerLogsInWithThePasswordTheServerHoldsAndTheLoginScreenCloses() {
        val login = openLoginScreen()
        // An empty result means none of these four views is reported by unseenTexts.
        assertEquals(emptyList<String>(), login.window.decorView.unseenTexts(R.id.username_field, R.id.password_field, R.id.login_btn, R.id.forgot_password_btn))
        // The password is drawn masked, and its hint once: by the field, none by the layout around it.
        assertTrue(login.findViewById<EditText>(R.id.password_field).transformationMethod is PasswordTransformationMethod)
        assertNull(login.findViewById<TextInputLayout>(R.id.password_layout).hint)
        login.logIn("alice", "secret")

        // The login runs asynchronously, and the screen finishing is the sign that it has ended.
        assertTrue(standIns.idleUntil { login.isFinishing })
        assertTrue(app.middleLayer.userService.userState.isLoggedIn)
        assertEquals("alice", app.middleLayer.userService.userState.userName)
        // RESULT_OK tells the caller the login succeeded.
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    }

    @Test
    fun aLoginForAGameHandsTheGameBackToBeLaunched() {
        val login = openLoginScreen("roulette")
        login.logIn("alice", "secret")

        assertTrue(standIns.idleUntil { login.isFinishing })
        // The result intent hands back the game given at opening, under "gameParamsResult", so the
        // caller can launch it.
        val game = shadowOf(login).resultIntent.getParcelableExtra<LaunchGameParams>("gameParamsResult")
        assertEquals("roulette", game?.gameId)
    }

    @Test
    fun withPasLoginAPasswordWithAnAmpersandAPlusAnEqualsSignAndAPercentSignLogsThePlayerIn() {
        // Each pair is a text to find in the named stubs/cdn file and the text that replaces it;
        // here it turns PAS login on.
        cdnChanges = arrayOf("brand/env.json" to ("\"pass_enabled\": false" to "\"pass_enabled\": true"))
        // Each of these characters means something in a form body: & separates fields, + stands
        // for a space, = splits key from value, and %25 is an escaped percent. The login passes
        // only if the password reaches the server unchanged.
        standIns.data.findAccount("alice").password = "a&b+c=d%25"
        val login = openLoginScreen()
        login.logIn("alice", "a&b+c=d%25")

        assertTrue(standIns.idleUntil { login.isFinishing })
        assertTrue(app.middleLayer.userService.userState.isLoggedIn)
        assertEquals("alice", app.middleLayer.userService.userState.userName)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLoginScreenShowsTheOperatorsStyles() {
        // base.json gets two edits: a top-to-bottom gradient on the content plus border and
        // pressed colours for the login button, and input type "text" on the user name field.
        cdnChanges = arrayOf(
            "base/base.json" to ("\"button:login_button\": { \"color:background\": \"#2E7D32\", \"color:text\": \"#FFFFFF\" }" to
                "\"view:content\": { \"style:gradient\": { \"gradient_start_color\": \"#FF0000\", \"gradient_end_color\": \"#0000FF\" } }, " +
                "\"button:login_button\": { \"color:background\": \"#2E7D32\", \"color:text\": \"#FFFFFF\", \"color:border\": \"#FFFFFF\", \"color:background_pressed\": \"#1B5E20\" }"),
            "base/base.json" to ("\"textfield:username\": { \"color:border\": \"#9E9E9E\"" to "\"textfield:username\": { \"string:text_input_type\": \"text\", \"color:border\": \"#9E9E9E\""),
        )
        val login = openLoginScreen()
        // Draws the view at its current laid-out size. Native graphics mode makes the pixels real
        // rather than blank.
        fun View.drawn() = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

        // The bordered login button, pressed, is drawn in its pressed colour.
        val button = login.findViewById<View>(R.id.login_btn).apply { isPressed = true }
        // Samples a point inside the button, clear of its left edge: for an 800-pixel-wide button,
        // x is 100, at half the height.
        assertEquals(Color.parseColor("#1B5E20"), button.drawn().getPixel(button.width / 8, button.height / 2))
        // The content's gradient, of no orientation, runs from its start colour at the top to its end colour at the bottom.
        val content = login.findViewById<View>(R.id.controls_container).drawn()
        // Samples column 1 on the first and last rows, the ends of the vertical gradient.
        val (top, bottom) = content.getPixel(1, 0) to content.getPixel(1, content.height - 1)
        // Compares channels rather than exact colours: red outweighs blue at the top (#FF0000
        // end), and blue outweighs red at the bottom (#0000FF end).
        assertTrue(Color.red(top) > Color.blue(top) && Color.blue(bottom) > Color.red(bottom))
        // The user name field of input type "text" takes text from the keyboard.
        assertEquals(InputType.TYPE_CLASS_TEXT, login.findViewById<EditText>(R.id.username_field).inputType)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndTheScreenStays() {
        val login = openLoginScreen()
        login.logIn("alice", "wrongpass")

        // The alert appears only after the server answers, so the test polls for it.
        assertTrue(standIns.idleUntil { login.alertMessage() != null })
        assertEquals("Invalid user name or password", login.alertMessage())
        // A refused login leaves the screen open and the player logged out.
        assertFalse(login.isFinishing)
        assertFalse(app.middleLayer.userService.userState.isLoggedIn)
    }
}
