/*
 * Declares what a DialogFragment must expose for an Alert to drive it: the host activity,
 * arguments, parent, cancel and dismiss hooks, with logout survival read from the alert.
 */
package com.bralevo.unified.dialogs.alert

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.DialogFragment

abstract class AbstractAlertDialogFragment : DialogFragment() {
    abstract val fragmentActivity: Activity
    abstract val fragmentArguments: Bundle?
    abstract val alert: Alert
    abstract val fragmentParent: Any?
    abstract fun dismissFragmentAllowingStateLoss()
    abstract fun setFragmentCancelable(isCancelable: Boolean)
    fun isAlertSurvivesLogout() = alert.isAlertSurvivesLogout
}
