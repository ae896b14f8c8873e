/*
 * Turns reality-check server messages into dialogs. The handlers registered in init wrap each
 * incoming response in a closure and put it on a queue, and that queue only runs while the
 * instance is active. When a closure runs, it asks the subclass for a strategy, deferring the
 * dialog if the game is busy or in autoplay at that moment, and hands the message to the strategy
 * in a coroutine on uiScope. Nothing is shown until activate() is called, and deactivate(true)
 * unregisters the handlers. Button presses go back to the server as requests on the same
 * connector.
 */
package com.bralevo.unified.realitycheck

import com.bralevo.casino.gateway.game.messages.DialogMessageErrorResponse
import com.bralevo.casino.gateway.game.messages.UKRealityCheckResponsibleGamingErrorResponse
import com.bralevo.casino.gateway.game.messages.UKRealityCheckResponsibleGamingRequest
import com.bralevo.casino.gateway.game.messages.UKRealityCheckResponsibleGamingResponse
import com.bralevo.core.client.api.IEventHandler
import com.bralevo.unified.commons.busy.BusyManager
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.network.NCEventManagerImpl
import com.bralevo.unified.network.NCJsonSocketConnector
import com.bralevo.unified.network.NCNetworkManager
import com.bralevo.unified.notifications.ServerNotificationBlocker
import com.bralevo.unified.utils.Logger
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This class watches UKRealityCheckResponsibleGamingResponse and UKRealityCheckResponsibleGamingErrorResponse
 * server message and shows the related dialog in proper time
 */
abstract class RealityCheck(networkManager: NCNetworkManager) {

    private val connector: NCJsonSocketConnector = networkManager.connector
    private val eventManager: NCEventManagerImpl = connector.eventManager

    /**
     * Holds closures in arrival order. The closures read the busy state when they run, not when
     * they are queued.
     */
    private val realityCheckMessagesQueue: Queue<() -> Unit> = LinkedList()
    private val uiScope: CoroutineScope = newUiScope

    /**
     * Gates processQueue. Messages that arrive while this is false stay queued until activate().
     */
    private var isActive = false

    private var realityCheckResponseHandler: IEventHandler<UKRealityCheckResponsibleGamingResponse> =
        IEventHandler<UKRealityCheckResponsibleGamingResponse> { response: UKRealityCheckResponsibleGamingResponse ->
            // Skip when server notifications are blocked.
            if (!ServerNotificationBlocker.shouldSkipBonusAndRealityCheck()) {
                // The strategy choice is made inside the closure, so a message queued while
                // inactive is judged by the busy state at activate() time.
                realityCheckMessagesQueue.offer {
                    val gameBusyEvent = getBusyManager().busyFlow.value
                    val shouldDeferDialog = when {
                        // A missing or empty showDialogAt, or the value "immediately", always
                        // shows at once, whatever the busy state.
                        response.data.showDialogAt.isNullOrEmpty() || response.data.showDialogAt == "immediately" -> false
                        // For example, if showDialogAt is set to some other value and isBusy is
                        // true, the defer strategy stores the message instead of showing it.
                        gameBusyEvent.isAutoplay || gameBusyEvent.isBusy -> true
                        else -> false
                    }

                    val strategy =
                        if (shouldDeferDialog) getDeferStrategy()
                        else getImmediateStrategy()

                    Logger.d(
                        TAG,
                        "UKRealityCheckResponsibleGamingResponsecanShowDialog isBusy:${gameBusyEvent.isBusy}; isAutoplay:${gameBusyEvent.isAutoplay}" +
                                " message:${response.data.message}"
                    )

                    // The strategy call runs in a coroutine on uiScope rather than directly in
                    // this handler.
                    uiScope.launch {
                        strategy.process(response.data.dialogId, response.data.message, response.data.actions ?: emptyList())
                    }
                }
                // If the instance is inactive, this returns without running anything and the entry
                // waits.
                processQueue()
            }
        }

    private var realityCheckErrorResponseHandler: IEventHandler<UKRealityCheckResponsibleGamingErrorResponse> =
        IEventHandler { response: UKRealityCheckResponsibleGamingErrorResponse ->
            // Skip when server notifications are blocked.
            if (!ServerNotificationBlocker.shouldSkipBonusAndRealityCheck()) {
                // Error responses skip the busy check and always use the immediate strategy.
                realityCheckMessagesQueue.offer {
                    Logger.d(TAG, "UKRealityCheckResponsibleGamingErrorResponse ${response.data.message}")
                    uiScope.launch {
                        getImmediateStrategy().process(response.data.dialogId, response.data.message, response.data.actions ?: emptyList())
                    }

                }
                processQueue()
            }

        }

    private var dialogMessageErrorResponse: IEventHandler<DialogMessageErrorResponse> =
        IEventHandler { response: DialogMessageErrorResponse ->
            // The response is intentionally ignored.
        }

    /**
     * The handlers are registered at construction, so messages start queuing before activate() is
     * called.
     */
    init {
        eventManager.registerEventHandler(realityCheckResponseHandler, UKRealityCheckResponsibleGamingResponse::class.java)
        eventManager.registerEventHandler(realityCheckErrorResponseHandler, UKRealityCheckResponsibleGamingErrorResponse::class.java)
        eventManager.registerEventHandler(dialogMessageErrorResponse, DialogMessageErrorResponse::class.java)
    }

    /**
     * Returns instance of DeferMessageShowStrategy class
     */
    abstract fun getDeferStrategy(): DeferMessageShowStrategy

    /**
     * Returns instance of ImmediateMessageShowStrategy class
     */
    abstract fun getImmediateStrategy(): ImmediateMessageShowStrategy

    /**
     * Returns instance of GameBusyManager class
     */
    abstract fun getBusyManager(): BusyManager.GameBusyManager

    /**
     * Returns a new instance UKRealityCheckResponsibleGamingRequest request.
     */
    private fun createRequest(dialogId: String?, input: String): UKRealityCheckResponsibleGamingRequest {
        // The dialogId may be null and is passed through unchanged.
        val request = UKRealityCheckResponsibleGamingRequest()
        request.dialogId = dialogId
        request.input = input
        return request
    }

    /**
     * Takes actions from the queue and runs them
     */
    private fun processQueue() {
        // All queued entries are taken while the instance is active, so each new message or
        // activate() call drains the whole queue.
        while (isActive && !realityCheckMessagesQueue.isEmpty()) {
            // poll() removes the entry before it runs, so each closure runs at most once.
            val function = realityCheckMessagesQueue.poll()
            function?.invoke()
        }
    }

    /**
     * Allows the instance to take actions from the queue and process them
     */
    open fun activate() {
        // Entries queued while inactive all run here.
        isActive = true
        processQueue()
    }

    /**
     * Stops processing of the queue
     */
    open fun deactivate(isActivityFinishing: Boolean) {
        // The entries already queued are kept, and they run on the next activate() call or the
        // next incoming message while active.
        isActive = false
        // Only a finishing activity unregisters the handlers. Otherwise, messages keep queuing
        // while inactive.
        if (isActivityFinishing) {
            eventManager.removeEventHandler(realityCheckResponseHandler, UKRealityCheckResponsibleGamingResponse::class.java)
            eventManager.removeEventHandler(
                realityCheckErrorResponseHandler,
                UKRealityCheckResponsibleGamingErrorResponse::class.java
            )
            eventManager.removeEventHandler(dialogMessageErrorResponse, DialogMessageErrorResponse::class.java)
            // Pending deferred display work is cancelled on whatever instance getDeferStrategy()
            // returns.
            getDeferStrategy().removeCallbacks()
        }
    }

    /**
     * Responsible for handling reality check button press.
     */
    open fun realityCheckDialogButtonClicked(dialogId: String?, buttonId: String) {
        // The pressed buttonId is sent as the request input together with the dialogId.
        connector.write(createRequest(dialogId, buttonId))
    }

    companion object {
        private const val TAG = "RealityCheck"
    }
}
