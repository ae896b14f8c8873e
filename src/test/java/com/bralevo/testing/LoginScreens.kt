package com.bralevo.testing

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.MainActivity
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.login.forgotpassword.ForgotPasswordFragment
import com.bralevo.unified.login.nativelogin.LoginFragment

/** The fragment of [type] the lobby shows (its view attached), once shown within 30 s, else null. */
fun <T : Fragment> StandIns.shownFragment(lobby: MainActivity, type: Class<T>): T? {
    fun find() = lobby.supportFragmentManager.fragments.filterIsInstance(type).lastOrNull { it.view?.isAttachedToWindow == true }
    idleUntil { find() != null }
    return find()
}

/** Opens the lobby's Slots screen and taps the button of its header that reads the text of [key]. */
fun StandIns.tapHeaderButton(app: LobbyApplication, lobby: MainActivity, key: String = "LOBBY_BUTTON_LOGIN") {
    lobby.openCategory(app.middleLayer.gamesRepository.getCategory("slots")!!)
    val button = { lobby.window.decorView.shownTextViews().firstOrNull { it.text.toString() == I18N.get(key) } }
    check(idleUntil { button() != null }) { "the header shows no button $key" }
    button()!!.performClick()
}

/** Taps the shown view with [id] under this fragment's view. */
fun Fragment.tap(id: Int) = requireView().shownViews(id).first().performClick()

/** The view with [id] under this fragment's view. */
fun <V : View> Fragment.viewOf(id: Int): V = requireView().findViewById(id)

/**
 * On the login screen the lobby's header opens, the player taps "forgot password", fills in [userName], picks the date
 * of birth ([month] from 0) and fills in [email], and taps Next.
 */
fun StandIns.askForANewPassword(app: LobbyApplication, lobby: MainActivity, userName: String, year: Int, month: Int, day: Int, email: String) {
    tapHeaderButton(app, lobby)
    shownFragment(lobby, LoginFragment::class.java)!!.tap(R.id.forgot_password_btn)
    val screen = shownFragment(lobby, ForgotPasswordFragment::class.java)!!
    screen.viewOf<EditText>(R.id.username_field).setText(userName)
    screen.tap(R.id.date_of_birth_field)
    val picker = { (screen.childFragmentManager.findFragmentByTag("datePicker") as? DialogFragment)?.dialog as? DatePickerDialog }
    check(idleUntil { picker()?.isShowing == true }) { "no date picker" }
    picker()!!.updateDate(year, month, day)
    picker()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    check(idleUntil { picker() == null }) { "the date picker stays" }
    screen.viewOf<EditText>(R.id.email_field).setText(email)
    screen.tap(R.id.next_btn)
}
