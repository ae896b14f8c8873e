/*
 * Hosts an engagement message as a frameless, non-cancelable, retained DialogFragment. Its dialog,
 * views, configuration changes, pause and resume, and state saving are all forwarded to an
 * EngagementDialogDelegate built from a JSON string argument. Through IEngagementDialogFragment it
 * exposes the dialog, the activity and a close method that reports onClose. If the dialog is
 * instead dismissed while the activity is finishing and no such close happened, onActivityChange
 * is reported.
 */
package com.bralevo.unified.dialogs.popupmessages

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bralevo.unified.commons.dialogs.CommonDialogs

class EngagementDialogSupport : DialogFragment(), IEngagementDialogFragment {
    private lateinit var delegate: EngagementDialogDelegate
    /**
     * Set only by dismissFragmentAllowingStateLoss; it stops onDismiss from also reporting
     * onActivityChange after an explicit close.
     */
    private var isDialogHandled = false

    var onCloseListener: CommonDialogs.OnCloseListener? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        delegate.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 0)
        // The fragment and its delegate survive configuration changes, so the delegate adapts
        // through the forwarded onConfigurationChanged instead of being rebuilt.
        retainInstance = true

        isCancelable = false
        // Throws if the DIALOG_INFO_JSON argument is absent, so every caller must supply it.
        val dialogJsonString = requireArguments().getString("DIALOG_INFO_JSON")!!
        delegate = EngagementDialogDelegate(this, dialogJsonString, lifecycleScope)
        delegate.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = delegate.onCreateDialog(savedInstanceState)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = delegate.onCreateView(inflater, container, savedInstanceState)

    override fun onDestroyView() {
        val dialog = dialog
        // keeps a retained dialog from being dismissed together with its view
        if (dialog != null && retainInstance)
            dialog.setDismissMessage(null)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // For example, if the activity finishes while the message is open, the flag is still
        // false, so only onActivityChange is sent and onClose is not.
        if (!isDialogHandled && requireActivity().isFinishing) {
            onCloseListener?.onActivityChange(tag)
        }
    }

    override fun onPause() {
        super.onPause()
        delegate.onPause()
    }

    override fun onResume() {
        super.onResume()
        delegate.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        delegate.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        delegate.onViewCreated(view, savedInstanceState)
    }

    //dismiss the dialog and call its close callback
    override fun dismissFragmentAllowingStateLoss() {
        isDialogHandled = true
        onCloseListener?.onClose(tag)
        dismissAllowingStateLoss()
    }

    override val fragmentDialog: Dialog
        get() = dialog!!

    override val fragmentActivity: Activity
        get() = requireActivity()
}
