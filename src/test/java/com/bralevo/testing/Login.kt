package com.bralevo.testing

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.login.nativelogin.LoginFragment
import java.io.File
import java.nio.file.Files
import java.nio.file.Path

/** The shown text view under this view whose text is [text], or null. */
fun View.shownText(text: String): TextView? = when {
    !isShown -> null
    this is TextView -> takeIf { it.text.toString() == text }
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).shownText(text) }
    else -> null
}

/**
 * Starts the app and logs [userName] in as a player does (see [logIn]); returns the lobby once the player is logged in.
 */
fun StandIns.startLobbyAndLogIn(app: LobbyApplication, userName: String, password: String): MainActivity =
    startLobby(app).also { logIn(it, userName, password) }

/**
 * Logs [userName] in as a player does: a category screen (the main screen has no header), the header's login button,
 * the login screen's fields and button. Returns once the player is logged in (the login screen stays open while its
 * after-login dialogs are answered).
 */
fun StandIns.logIn(lobby: MainActivity, userName: String, password: String) {
    val app = lobby.application as LobbyApplication
    lobby.openCategory(app.middleLayer.gamesRepository.getCategory("slots")!!)
    val root = lobby.window.decorView
    check(idleUntil { root.shownText(I18N["LOBBY_BUTTON_LOGIN"]) != null }) { "no login button in the header" }
    root.shownText(I18N["LOBBY_BUTTON_LOGIN"])!!.performClick()
    val loginScreen = { lobby.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull() }
    check(idleUntil { loginScreen() != null }) { "no login screen" }
    loginScreen()!!.requireView().run {
        findViewById<EditText>(R.id.username_field).setText(userName)
        findViewById<EditText>(R.id.password_field).setText(password)
        findViewById<View>(R.id.login_btn).performClick()
    }
    check(idleUntil { app.middleLayer.userService.userState.isLoggedIn }) { "$userName was not logged in" }
}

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
