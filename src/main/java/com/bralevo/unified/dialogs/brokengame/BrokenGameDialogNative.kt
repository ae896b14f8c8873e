/*
 * Shows a non-cancelable "broken game" dialog built on the platform android.app.DialogFragment and
 * hands its view building, view setup and state saving to a BrokenGameDialog delegate. The
 * delegate is created in onCreate, so it exists before onCreateView and onViewCreated forward to
 * it. Between onAttach and onDetach the fragment reports itself as shown to DialogsBehaviorUtil
 * under its tag.
 */
package com.bralevo.unified.dialogs.brokengame

import android.app.Activity
import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bralevo.middle.features.toastermessage.DialogsBehaviorUtil
import com.bralevo.unified.R
import com.bralevo.unified.commons.dialogs.AlertButtonListener

class BrokenGameDialogNative : DialogFragment(), BrokenGameDialogAbstract {

    private lateinit var delegate: BrokenGameDialog

    /**
     * The parent fragment is checked before the activity; null when neither implements
     * AlertButtonListener.
     */
    override val listener: AlertButtonListener?
        get() = parentFragment as? AlertButtonListener ?: activity as? AlertButtonListener

    override val dialogActivity: Activity
        get() = activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reported with this fragment's tag; onDetach clears the same tag, so the two calls must
        // stay paired.
        DialogsBehaviorUtil.setDialogStatus(true, fragmentManager, tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        // The delegate is lateinit, so any forwarding call made before onCreate would throw.
        delegate = BrokenGameDialog(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(activity, R.style.Theme_AlertDialog)

    override fun onDetach() {
        super.onDetach()
        DialogsBehaviorUtil.setDialogStatus(false, fragmentManager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = delegate.onCreateView(inflater, container, savedInstanceState)

    override fun onSaveInstanceState(outState: Bundle?) {
        // super is not called, and the delegate is only asked to save when a bundle is supplied.
        outState?.let { delegate.onSaveInstanceState(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        delegate.onViewCreated(view, savedInstanceState, arguments)
    }

    override fun dismissDialog() {
        dismiss()
    }

    override fun showAllowingStateLoss(fragmentManager: FragmentManager?, tag: String) {
        // Allowing state loss lets the add commit after the host saved its state; a null manager
        // shows nothing.
        fragmentManager?.beginTransaction()?.add(this, tag)?.commitAllowingStateLoss()
    }
}
