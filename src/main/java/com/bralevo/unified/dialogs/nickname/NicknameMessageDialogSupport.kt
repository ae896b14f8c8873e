/*
 * Hosts the nickname prompt as a DialogFragment and hands its view lifecycle to a
 * NicknameMessageDialog delegate, which reads this fragment's arguments.
 */
package com.bralevo.unified.dialogs.nickname

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bralevo.unified.R

class NicknameMessageDialogSupport : DialogFragment() {
    private lateinit var delegate: NicknameMessageDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close it. In the shown code, the delegate's OK
        // handler is the only place that dismisses it.
        isCancelable = false
        // Created here because onCreateView and onViewCreated use the lateinit delegate and run
        // later.
        delegate = NicknameMessageDialog(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireActivity(), R.style.Theme_AlertDialog)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = delegate.onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        delegate.onViewCreated(view, savedInstanceState, arguments)
}
