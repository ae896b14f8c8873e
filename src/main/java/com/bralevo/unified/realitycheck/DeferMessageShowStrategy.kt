/*
 * Base for strategies that hold a reality-check dialog back. The message data is stored for a
 * subclass to show later through showMessage, and the subclass cancels any pending work in
 * removeCallbacks.
 */
package com.bralevo.unified.realitycheck

import androidx.fragment.app.FragmentActivity
import com.bralevo.unified.commons.dialogs.realitycheck.RealityCheckDialogs

abstract class DeferMessageShowStrategy(realityCheckDialogs: RealityCheckDialogs, activity: FragmentActivity) :
        MessageShowStrategy(realityCheckDialogs, activity) {

    var message: String? = null
    var dialogId: String? = null
    var actions: List<String> = emptyList()

    /**
     * Each call overwrites the stored values, so only the latest message waits. Nothing is shown
     * here.
     */
    override fun process(dialogId: String, message: String, actions: List<String>) {
        this.message = message
        this.dialogId = dialogId
        this.actions = actions
    }

    abstract fun removeCallbacks()
}
