package com.bralevo.testing

import android.view.View
import android.widget.EditText
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.login.nativelogin.LoginFragment
import java.io.File
import java.nio.file.Files
import java.nio.file.Path

/**
 * A copy of the stand-in CDN's files in a new temporary folder, the licensee having set [settings] (JSON members) in
 * brand.json's Licensee_Settings. The caller deletes it.
 */
fun cdnWithLicenseeSettings(settings: String): Path {
    val copy = Files.createTempDirectory("cdn")
    File("stubs/cdn").copyRecursively(copy.toFile())
    val brand = copy.resolve("brand/brand.json").toFile()
    brand.writeText(brand.readText().replaceFirst("\"Licensee_Settings\": {", "\"Licensee_Settings\": { $settings,"))
    return copy
}

/** The login screen that the header's login button opens on the Slots category screen. */
fun StandIns.openLoginFromTheHeader(lobby: MainActivity): LoginFragment {
    lobby.openCategory((lobby.application as LobbyApplication).middleLayer.gamesRepository.getCategory("slots")!!)
    val loginButton = { lobby.window.decorView.shownTextViews().firstOrNull { it.text.toString() == I18N.get("LOBBY_BUTTON_LOGIN") } }
    check(idleUntil { loginButton() != null }) { "the header shows no login button" }
    loginButton()!!.performClick()
    val loginScreen = { lobby.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull() }
    check(idleUntil { loginScreen() != null }) { "the login button opened no login screen" }
    return loginScreen()!!
}

/** Types [userName] and [password] on the login screen the header opens and taps its login button. */
fun StandIns.logInFromTheHeader(lobby: MainActivity, userName: String, password: String): LoginFragment =
    openLoginFromTheHeader(lobby).apply {
        requireView().findViewById<EditText>(R.id.username_field).setText(userName)
        requireView().findViewById<EditText>(R.id.password_field).setText(password)
        requireView().findViewById<View>(R.id.login_btn).performClick()
    }
