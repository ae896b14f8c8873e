/*
 * Contract to attach reality-check handling to an activity, detach it and report dialog button
 * presses.
 */
package com.bralevo.middle.realitycheck

import androidx.fragment.app.FragmentActivity

interface RealityCheck {
    fun activate(activity: FragmentActivity)
    fun deactivate()
    fun realityCheckDialogButtonClicked(dialogId: String, buttonId: String)
}
