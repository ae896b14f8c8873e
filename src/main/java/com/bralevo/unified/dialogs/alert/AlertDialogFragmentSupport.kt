/*
 * Concrete DialogFragment that hands its lifecycle to one Alert built with itself as owner. Dialog
 * and view creation, activity-created, pause, resume, configuration changes and state saving each
 * reach the Alert, which is called after the framework's super call in every case that has one.
 * Attach and detach report the dialog as shown or not shown, keyed by tag, to DialogsBehaviorUtil
 * through the fragment manager. The abstract accessors map to the fragment's own activity,
 * arguments, parent and state-loss dismissal.
 */
package com.bralevo.unified.dialogs.alert

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bralevo.middle.features.toastermessage.DialogsBehaviorUtil

open class AlertDialogFragmentSupport : AbstractAlertDialogFragment() {
    /**
     * Built with the fragment itself, so the Alert reaches the activity, the arguments and the
     * cancel and dismiss hooks through the overrides below.
     */
    override val alert = Alert(this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        alert.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DialogsBehaviorUtil.setDialogStatus(
            true,
            requireFragmentManager(),
            tag
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The view is null when onCreateView returned none, and it is passed on unchanged.
        alert.onConfigurationChanged(view, newConfig)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = alert.onCreateDialog(savedInstanceState)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        alert.onCreateView(inflater, container, savedInstanceState)

    override fun onDetach() {
        super.onDetach()
        DialogsBehaviorUtil.setDialogStatus(
            false,
            requireFragmentManager(),
            tag
        )
    }

    override fun onPause() {
        super.onPause()
        alert.onPause()
    }

    override fun onResume() {
        super.onResume()
        alert.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        alert.onSaveInstanceState(outState)
    }

    override fun setFragmentCancelable(isCancelable: Boolean) {
        // The fragment keeps the setting and gives it to its dialog, now or once the dialog is
        // created, so back and touch-outside cancel both follow it.
        setCancelable(isCancelable)
        dialog?.setCanceledOnTouchOutside(isCancelable)
    }

    /**
     * Uses requireActivity, so reading this while the fragment is not attached throws
     * IllegalStateException.
     */
    override val fragmentActivity: Activity get() = requireActivity()
    override val fragmentArguments: Bundle? get() = arguments
    override fun dismissFragmentAllowingStateLoss() = dismissAllowingStateLoss()
    override val fragmentParent get() = parentFragment
}
