package com.bralevo.testing

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bralevo.unified.R
import com.bralevo.unified.dialogs.alert.AbstractAlertDialogFragment
import com.bralevo.unified.login.nativelogin.LoginFragment

/** The message of the alert the activity shows last, or null when none is shown. */
fun FragmentActivity.alertMessage(): String? = supportFragmentManager.fragments
    .filterIsInstance<AbstractAlertDialogFragment>()
    .mapNotNull { it.view?.findViewById<TextView>(R.id.message_textview)?.text?.toString() }
    .lastOrNull()

/** Logs the player in on the login screen that [screen] shows, as the player types and taps; waits until it closes. */
fun StandIns.logIn(screen: FragmentActivity, userName: String, password: String) {
    val loginScreen = { screen.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull() }
    check(idleUntil { loginScreen() != null }) { "no login screen is shown" }
    loginScreen()!!.requireView().run {
        findViewById<EditText>(R.id.username_field).setText(userName)
        findViewById<EditText>(R.id.password_field).setText(password)
        findViewById<View>(R.id.login_btn).performClick()
    }
    check(idleUntil { loginScreen() == null }) { "the login screen stays" }
}
