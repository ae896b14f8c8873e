package com.bralevo.unified.realitycheck

import androidx.fragment.app.FragmentActivity
import com.bralevo.unified.commons.dialogs.realitycheck.RealityCheckDialogConfiguration
import com.bralevo.unified.commons.dialogs.realitycheck.RealityCheckDialogs

/**
 * Base strategy that decides when a reality check dialog is shown for the given activity.
 */
abstract class MessageShowStrategy(private val realityCheckDialogs: RealityCheckDialogs, private val activity: FragmentActivity) {
    /**
     * Show the message or save it until the condition is satisfied
     */
    abstract fun process(dialogId: String, message: String, actions: List<String>)

    /**
     * Show the message on the screen
     */
    fun showMessage(dialogId: String, message: String, actions: List<String>) {
        val configuration = RealityCheckDialogConfiguration(
            dialogId,
            message,
            actions,
        )
        // The dialog is shown on the activity this strategy was created with, so the strategy
        // should not outlive it.
        realityCheckDialogs.showRealityCheckDialog(activity, configuration)
    }
}
