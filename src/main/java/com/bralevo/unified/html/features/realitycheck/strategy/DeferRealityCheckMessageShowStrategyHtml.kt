/*
 * Holds a reality-check message until the game allows it to be shown. process passes the message
 * to the base class and launches a UI coroutine that suspends until the game's busy flow reports
 * neither autoplay nor busy. showMessage then reads the stored fields and displays them. One
 * instance is shared through the companion, and removeCallbacks cancels pending waits and drops
 * that instance, so the next getInstance builds a fresh one.
 */
package com.bralevo.unified.html.features.realitycheck.strategy

import android.annotation.SuppressLint
import com.bralevo.unified.commons.dialogs.realitycheck.RealityCheckDialogs
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.html.game.HtmlGameContext
import com.bralevo.unified.html.protocols.MessageManager
import com.bralevo.unified.realitycheck.DeferMessageShowStrategy
import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DeferRealityCheckMessageShowStrategyHtml  private constructor(
    internal val context: HtmlGameContext,
    realityCheckDialogs: RealityCheckDialogs,
    private val messageManager: MessageManager
) : DeferMessageShowStrategy(realityCheckDialogs, context.activity) {

    private val uiScope = newUiScope

    companion object {

        @SuppressLint("StaticFieldLeak")
        private var instance: DeferRealityCheckMessageShowStrategyHtml? = null

        fun getInstance(context: HtmlGameContext, realityCheckDialogs: RealityCheckDialogs, messageManager: MessageManager): DeferRealityCheckMessageShowStrategyHtml {

            return instance ?: DeferRealityCheckMessageShowStrategyHtml(context, realityCheckDialogs, messageManager).also { instance = it }
        }
    }

    /**
     * Copies the fields into locals so the null checks apply to the values passed on. If the
     * dialog id or message is null, nothing is shown and MessageManager is not notified.
     */
    internal fun showMessage() {
        val dialogId = this.dialogId
        val message = this.message
        val actions = this.actions
        if (dialogId != null && message != null) {
            messageManager.onRealityCheckShown(true)
            showMessage(dialogId, message, actions)
        }
    }

    override fun process(dialogId: String, message: String, actions: List<String>) {
        super.process(dialogId, message, actions)
        // Each call launches its own waiter, and each waiter shows whatever the fields hold when
        // the game becomes idle.
        uiScope.launch {
            try {
                // Wait until the game is neither busy nor in autoplay
                context.gameWrapper.busyManager.forGame(context.gameCode).busyFlow.first { !it.isAutoplay && !it.isBusy }
                showMessage()
            } catch (e: Throwable) {
                // Errors are logged, not rethrown. A cancellation is wrapped with a class name
                // taken from the current stack trace, and the original is kept as the cause.
                Logger.e(
                    if (e is CancellationException) {
                        CancellationException("Cancellation of " + Thread.currentThread().stackTrace[2].className, e)
                    } else {
                        e
                    }
                )
            }
        }
    }

    override fun removeCallbacks() {
        uiScope.cancelChildren()
        instance = null
    }
}
