/*
 * Keeps the dialog logic independent of the fragment class: it reaches the activity, the listener
 * and dismissal only through these members.
 */
package com.bralevo.unified.dialogs.brokengame

import android.app.Activity

import com.bralevo.unified.commons.dialogs.AlertButtonListener

/**
 * What BrokenGameDialog needs from the fragment that hosts it, whether a framework or a support
 * DialogFragment.
 */
interface BrokenGameDialogAbstract {

    /**
     * Receives the resume and later choices; null when nobody listens.
     */
    val listener: AlertButtonListener?

    val dialogActivity: Activity

    fun dismissDialog()
}
