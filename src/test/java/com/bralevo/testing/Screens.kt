/*
 * Reads the alerts the app shows out of fragment managers, so that tests can assert on their
 * messages. An alert is an AbstractAlertDialogFragment, and its message is read from its view's
 * message_textview. An alert whose view is not created yet therefore gives no message.
 * alertMessage looks at one manager only, while alerts walks every child manager as well.
 */
package com.bralevo.testing

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bralevo.unified.R
import com.bralevo.unified.dialogs.alert.AbstractAlertDialogFragment

/** The message of the alert the activity shows last, or null when none is shown. */
fun FragmentActivity.alertMessage(): String? = supportFragmentManager.alertMessages().lastOrNull()

/** The message of the alert the fragment shows last, or null when none is shown. */
fun Fragment.alertMessage(): String? = childFragmentManager.alertMessages().lastOrNull()

/** The messages of the alerts the manager shows. */
fun FragmentManager.alertMessages(): List<String> = fragments
    .filterIsInstance<AbstractAlertDialogFragment>()
    .mapNotNull { it.view?.findViewById<TextView>(R.id.message_textview)?.text?.toString() }

/** The alerts the activity and its fragments (at any depth) show, in the order they were added. */
fun FragmentActivity.alerts(): List<AbstractAlertDialogFragment> = supportFragmentManager.alerts()

/**
 * Depth-first: each fragment comes before the alerts in its own child manager, and the order of
 * fragments is the manager's.
 */
private fun FragmentManager.alerts(): List<AbstractAlertDialogFragment> =
    fragments.flatMap { listOfNotNull(it as? AbstractAlertDialogFragment) + it.childFragmentManager.alerts() }

/** The shown alert whose message is [message], or null. */
fun FragmentActivity.alertWithMessage(message: String): AbstractAlertDialogFragment? =
    alerts().lastOrNull { it.view?.findViewById<TextView>(R.id.message_textview)?.text?.toString() == message }
