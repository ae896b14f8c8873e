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
