package com.bralevo.testing

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bralevo.unified.R
import com.bralevo.unified.dialogs.alert.AbstractAlertDialogFragment

/** The message of the alert the activity shows last, or null when none is shown. */
fun FragmentActivity.alertMessage(): String? = supportFragmentManager.fragments
    .filterIsInstance<AbstractAlertDialogFragment>()
    .mapNotNull { it.view?.findViewById<TextView>(R.id.message_textview)?.text?.toString() }
    .lastOrNull()
