/*
 * Shows a reality-check message as soon as it arrives, first telling MessageManager that one is on
 * screen. Unlike the deferred strategy, it neither calls the base process nor waits for the game
 * to be idle.
 */
package com.bralevo.unified.html.features.realitycheck.strategy

import androidx.fragment.app.FragmentActivity
import com.bralevo.unified.commons.dialogs.realitycheck.RealityCheckDialogs
import com.bralevo.unified.html.protocols.MessageManager
import com.bralevo.unified.realitycheck.ImmediateMessageShowStrategy

class ImmediateShowStrategyHtml(
    activity: FragmentActivity,
    realityCheckDialogs: RealityCheckDialogs,
    private val messageManager: MessageManager
) : ImmediateMessageShowStrategy(realityCheckDialogs, activity) {

    override fun process(dialogId: String, message: String, actions: List<String>) {
        messageManager.onRealityCheckShown(true)
        showMessage(dialogId, message, actions)
    }
}
