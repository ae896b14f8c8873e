package com.bralevo.unified.splashscreen

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bralevo.testing.AppTestRunner
import com.bralevo.testing.ShadowCiBuild
import com.bralevo.testing.StandIns
import com.bralevo.testing.shownText
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.splashscreen.certification_screen.CertificationActivity
import com.bralevo.unified.splashscreen.configschooser.ConfigsChooserActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.cdn.ConfigFileServer

/** The QA builds' front doors; their lists come from the app's built-in CDN, on this machine's port 8090. */
@RunWith(AppTestRunner::class)
@Config(shadows = [ShadowCiBuild::class])
class QaScreensTest {

    /**
     * The port property is set before StandIns is built, so its config server listens on 8090; the
     * setter's return value is discarded.
     */
    private val standIns = System.setProperty(ConfigFileServer.PORT_SETTING, "8090").let { StandIns() }
    private val app = RuntimeEnvironment.getApplication() as LobbyApplication
    private val cdn = standIns.cdn.baseUrl

    @After
    fun tearDown() {
        // The switches are cleared after each test, so the next test starts with no QA screen
        // turned on.
        ShadowCiBuild.switchedOn.clear()
        standIns.close()
    }

    /** The launcher's own intent, as a tap on the app's icon starts it. */
    private fun launch(): SplashScreenActivity = standIns.startSplash(app, Intent(app, SplashScreenActivity::class.java)).get()

    private fun SplashScreenActivity.opensTheLobbyOnTheStandInConfig() {
        assertEquals("$cdn/load.php", intent.getStringExtra(SplashScreenActivity.EXTRA_LOAD_PHP))
        assertEquals("$cdn/brand/env.json", intent.getStringExtra(SplashScreenActivity.EXTRA_ENV_PATH))
        standIns.nextScreen(this, MainActivity::class.java)
    }

    @Test
    fun theChooserListsTheCdnsBrandsAndEnvironmentsAndRestartsOnTheChosenOnesWhichItOffersNextTime() {
        ShadowCiBuild.switchedOn += "showSelectionScreenFromCI"
        val chooser = standIns.nextScreen(launch(), ConfigsChooserActivity::class.java)
        assertTrue(standIns.idleUntil { chooser.brandsSpinner.count == 1 && chooser.environmentsSpinner.count == 2 })

        // Picks the second environment before starting.
        chooser.environmentsSpinner.setSelection(1)
        chooser.window.decorView.shownText("Start")!!.performClick()
        standIns.nextScreen(chooser, SplashScreenActivity::class.java).opensTheLobbyOnTheStandInConfig()

        // A fresh chooser preselects the environment picked last time.
        val again = Robolectric.buildActivity(ConfigsChooserActivity::class.java).setup().get()
        assertTrue(standIns.idleUntil { again.environmentsSpinner.count == 2 })
        assertEquals(1, again.environmentsSpinner.selectedItemPosition)
    }

    @Test
    fun theCertificationScreenRefusesAWrongCodeAndRestartsOnTheConfigOfARightOne() {
        ShadowCiBuild.switchedOn += "showCertificationScreenFromCI"
        val certification = standIns.nextScreen(launch(), CertificationActivity::class.java)
        val code = certification.findViewById<EditText>(R.id.code_input_field)
        val proceed = certification.findViewById<Button>(R.id.proceed)
        val error = certification.findViewById<TextView>(R.id.error_msg)

        fun enter(text: String) {
            code.setText(text)
            // Waits until the button is enabled and no earlier error is shown, so a stale error is
            // not mistaken for a new one.
            assertTrue(standIns.idleUntil { proceed.isEnabled && !error.isShown })
            proceed.performClick()
        }

        enter("NOT-A-CODE")
        assertTrue(standIns.idleUntil { error.isShown })
        assertEquals("Wrong code", error.text.toString())

        enter("QA-STANDIN")
        // A code checked before the codes have loaded counts as wrong: the tester enters it again.
        val started = shadowOf(certification)
        // The condition re-enters the code each time the error shows, and it holds once the screen
        // has started another activity.
        assertTrue(standIns.idleUntil { if (error.isShown) enter("QA-STANDIN"); started.peekNextStartedActivity() != null })
        standIns.nextScreen(certification, SplashScreenActivity::class.java).opensTheLobbyOnTheStandInConfig()
    }
}
