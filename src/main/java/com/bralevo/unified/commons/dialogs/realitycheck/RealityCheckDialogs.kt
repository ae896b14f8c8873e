/*
 * Shows a reality-check dialog on a FragmentActivity from a RealityCheckDialogConfiguration and
 * hides it again. The companion holds the string keys for the dialog id and the two button string
 * ids.
 */
package com.bralevo.unified.commons.dialogs.realitycheck

import androidx.fragment.app.FragmentActivity

interface RealityCheckDialogs {

    fun showRealityCheckDialog(
        activity: FragmentActivity,
        configuration: RealityCheckDialogConfiguration
    )

    fun hideDialog(activity: FragmentActivity)

    companion object {
        const val DIALOG_ID = "dialogId"
        const val POSITIVE_BUTTON_STRING_ID = "positiveButtonStringId"
        const val NEGATIVE_BUTTON_STRING_ID = "negativeButtonStringId"
    }
}
