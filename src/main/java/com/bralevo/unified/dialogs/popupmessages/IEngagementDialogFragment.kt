package com.bralevo.unified.dialogs.popupmessages

import android.app.Activity
import android.app.Dialog

/**
 * Base interface for engagement message fragments.
 */
interface IEngagementDialogFragment {
    /**
     * Dismiss this fragment.
     */
    fun dismissFragmentAllowingStateLoss()

    /**
     * @return dialog associated with this Fragment
     */
    val fragmentDialog: Dialog

    /**
     * @return Activity instance this fragment attached to
     */
    val fragmentActivity: Activity
}
