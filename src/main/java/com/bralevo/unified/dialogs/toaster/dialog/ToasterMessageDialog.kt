/*
 * Fragment that hosts a ToasterDelegate and forwards lifecycle callbacks, configuration changes
 * and showToaster calls to it. The delegate is created in onCreate, so calls made before then do
 * nothing. Dismissal removes the fragment through a transaction on the host activity.
 */
package com.bralevo.unified.dialogs.toaster.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bralevo.unified.dialogs.toaster.ToasterDelegate
import com.bralevo.unified.dialogs.toaster.ToasterDialog

class ToasterMessageDialog : Fragment(), ToasterDialog {
    private var toaster: ToasterDelegate? = null

    override fun showToaster(message: String) {
        toaster?.showToaster(message)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        toaster?.onConfigurationChanged()
    }

    override fun dismiss() {
        with(activity?.supportFragmentManager?.beginTransaction()) {
            // If the fragment is detached, activity is null and nothing is removed; allowing state
            // loss lets the removal commit even after state was saved.
            this?.remove(this@ToasterMessageDialog)?.commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps this instance and its delegate across activity recreation; rotation changes reach
        // the delegate through onConfigurationChanged instead.
        retainInstance = true

        // A missing arguments bundle or key yields an empty list, not null.
        toaster = ToasterDelegate(this, arguments?.getStringArrayList("DIALOG_INFO_JSON").orEmpty())
        toaster?.onCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no delegate this returns null and the fragment has no view.
        return toaster?.onCreateView(inflater, container)
    }

    override fun onPause() {
        super.onPause()
        toaster?.onPause()
    }

    override fun onResume() {
        super.onResume()
        toaster?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        toaster?.onDestroy(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toaster?.onViewCreated(view)
    }


    override val fragmentActivity: FragmentActivity
        get() = requireActivity()
}
