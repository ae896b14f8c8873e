/*
 * Shows the same non-cancelable "broken game" dialog on AndroidX's DialogFragment, forwarding view
 * creation and view setup to a BrokenGameDialog delegate built in onCreate. Unlike the platform
 * variant, it reports no dialog status to DialogsBehaviorUtil and overrides neither onAttach nor
 * onDetach.
 */
package com.bralevo.unified.dialogs.brokengame

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.bralevo.unified.R
import com.bralevo.unified.commons.dialogs.AlertButtonListener

class BrokenGameDialogSupport : DialogFragment(), BrokenGameDialogAbstract {

    private lateinit var delegate: BrokenGameDialog

    /**
     * The parent fragment wins over the activity; the result is null if neither implements
     * AlertButtonListener.
     */
    override val listener: AlertButtonListener?
        get() = parentFragment as? AlertButtonListener ?: activity as? AlertButtonListener

    override val dialogActivity: Activity
        get() = requireActivity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        // Must run before onCreateView, because the lateinit delegate is read there.
        delegate = BrokenGameDialog(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireActivity(), R.style.Theme_AlertDialog)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = delegate.onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        delegate.onViewCreated(view, savedInstanceState, arguments)
    }

    override fun dismissDialog() {
        dismiss()
    }

    fun showAllowingStateLoss(fragmentManager: FragmentManager?, tag: String) {
        // Does nothing when the manager is null; the commit may happen after state was saved.
        fragmentManager?.beginTransaction()?.add(this, tag)?.commitAllowingStateLoss()
    }
}
