package com.bralevo.testing

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.login.forgotpassword.ForgotPasswordFragment
import com.bralevo.unified.login.nativelogin.LoginFragment
import java.io.File
import java.nio.file.Files
import java.nio.file.Path

/**
 * The names of the text views with [ids] under this view that the player does not see: hidden, of no size, or with
 * their text (a field's typed text or hint) drawn in a transparent colour.
 */
fun View.unseenTexts(vararg ids: Int): List<String> =
    ids.map { findViewById<View>(it) }.filterNot { it.drawsItsText() }.map { resources.getResourceEntryName(it.id) }

/** The shown text view under this view whose text is [text], or null. */
fun View.shownText(text: String): TextView? = when {
    // isShown also looks at every ancestor, so a hidden group ends the search for its whole
    // subtree without visiting its children.
    !isShown -> null
    // The text is compared as a plain string, so styled text matches on its characters alone; a
    // text view with other text gives null.
    this is TextView -> takeIf { it.text.toString() == text }
    // Depth-first in child order, returning the first match, so when two shown views carry the
    // same text the earlier one in layout wins.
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
    // The header's login button is looked for only after the Slots category is open, since the
    // main screen has no header.
    tapHeaderButton(lobby.application as LobbyApplication, lobby)
    signIn(lobby, userName, password)
}

/** Fills in the login screen the lobby opens with [userName] and [password] and taps its button; returns once logged in. */
fun StandIns.signIn(lobby: MainActivity, userName: String, password: String) {
    val app = lobby.application as LobbyApplication
    // A lambda rather than a value, because the login fragment may be added only after later
    // looper runs; each call looks it up afresh.
    val loginScreen = { lobby.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull() }
    check(idleUntil { loginScreen() != null }) { "no login screen" }
    // The fields are filled with setText rather than typed, so no key events reach them.
    loginScreen()!!.requireView().run {
        findViewById<EditText>(R.id.username_field).setText(userName)
        findViewById<EditText>(R.id.password_field).setText(password)
        findViewById<View>(R.id.login_btn).performClick()
    }
    // Waits on the user service's state, not on the screen, so after-login dialogs that keep the
    // login screen open do not hold this up.
    check(idleUntil { app.middleLayer.userService.userState.isLoggedIn }) { "$userName was not logged in" }
}

/**
 * A copy of the stand-in CDN's files in a new temporary folder, the licensee having set [settings] (JSON members) in
 * brand.json's Licensee_Settings. The caller deletes it.
 */
fun cdnWithLicenseeSettings(settings: String): Path {
    // A new folder under the system's temporary directory, its name starting with cdn.
    val copy = Files.createTempDirectory("cdn")
    // The whole stub tree is copied from the working directory, so later edits never touch
    // stubs/cdn itself.
    File("stubs/cdn").copyRecursively(copy.toFile())
    val brand = copy.resolve("brand/brand.json").toFile()
    // Puts the settings in front of the object's existing members. With settings "A": 1 the text
    // becomes "Licensee_Settings": { "A": 1, followed by what was there before. The match is
    // exact, spacing included, and a brand.json without that text is left as it was.
    brand.writeText(brand.readText().replaceFirst("\"Licensee_Settings\": {", "\"Licensee_Settings\": { $settings,"))
    return copy
}

/** The fragment of [type] the lobby shows (its view attached), once shown within 30 s, else null. */
fun <T : Fragment> StandIns.shownFragment(lobby: MainActivity, type: Class<T>): T? {
    // lastOrNull takes the most recently added fragment of the type whose view is attached, so a
    // screen opened again over an older one is the one returned.
    fun find() = lobby.supportFragmentManager.fragments.filterIsInstance(type).lastOrNull { it.view?.isAttachedToWindow == true }
    // The wait's result is not checked: on a timeout find() gives null and the caller decides.
    idleUntil { find() != null }
    return find()
}

/** Opens the lobby's Slots screen and taps the button of its header that reads the text of [key]. */
fun StandIns.tapHeaderButton(app: LobbyApplication, lobby: MainActivity, key: String = "LOBBY_BUTTON_LOGIN") {
    // The !! throws a NullPointerException when the games repository has no slots category.
    lobby.openCategory(app.middleLayer.gamesRepository.getCategory("slots")!!)
    val root = lobby.window.decorView
    // The key goes through I18N, so the button is matched by the text it shows in the app's
    // language.
    check(idleUntil { root.shownText(I18N[key]) != null }) { "the header shows no button $key" }
    root.shownText(I18N[key])!!.performClick()
}

/** Taps the shown view with [id] under this fragment's view. */
fun Fragment.tap(id: Int) = requireView().shownViews(id).first().performClick()

/** The view with [id] under this fragment's view. */
fun <V : View> Fragment.viewOf(id: Int): V = requireView().findViewById(id)

/**
 * On the login screen the lobby's header opens, the player taps "forgot password", fills in [userName], picks the date
 * of birth ([month] from 0) and fills in [email], and taps Next ([beforeNext] is given the filled-in screen first).
 */
fun StandIns.askForANewPassword(
    app: LobbyApplication, lobby: MainActivity, userName: String, year: Int, month: Int, day: Int, email: String,
    beforeNext: (ForgotPasswordFragment) -> Unit = {},
) {
    tapHeaderButton(app, lobby)
    // The !! makes a missing login screen fail at once, before any field is touched.
    shownFragment(lobby, LoginFragment::class.java)!!.tap(R.id.forgot_password_btn)
    val screen = shownFragment(lobby, ForgotPasswordFragment::class.java)!!
    screen.viewOf<EditText>(R.id.username_field).setText(userName)
    screen.tap(R.id.date_of_birth_field)
    // Looked up by the tag datePicker in the screen's child fragment manager on each call; it
    // gives null once the dialog fragment is gone or holds no DatePickerDialog.
    val picker = { (screen.childFragmentManager.findFragmentByTag("datePicker") as? DialogFragment)?.dialog as? DatePickerDialog }
    check(idleUntil { picker()?.isShowing == true }) { "no date picker" }
    // month counts from 0, as in DatePickerDialog: year 1990, month 4, day 12 picks 12 May 1990.
    picker()!!.updateDate(year, month, day)
    // The positive button lets the screen's own date listener take the date, as a player's OK
    // would.
    picker()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    // Waiting for the picker to go keeps the e-mail entry and the taps that follow from
    // overlapping its dismissal.
    check(idleUntil { picker() == null }) { "the date picker stays" }
    screen.viewOf<EditText>(R.id.email_field).setText(email)
    // beforeNext runs after every field is filled, so a test can read or change the screen just
    // before Next.
    beforeNext(screen)
    screen.tap(R.id.next_btn)
}

/** Logs the player out as a player does, with the side menu's logout item; returns once logged out. */
fun StandIns.logOut(lobby: MainActivity) {
    // The logout item is matched by its translated title.
    lobby.tapSideMenu(I18N["LOBBY_MENU_LOGOUT"])
    // As with logging in, the user service's state, not the screen, decides when the step is done.
    check(idleUntil { !(lobby.application as LobbyApplication).middleLayer.userService.userState.isLoggedIn }) { "the player is still logged in" }
}
