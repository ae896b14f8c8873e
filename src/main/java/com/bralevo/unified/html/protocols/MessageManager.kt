/*
 * Coordinates one HTML game's messaging: outgoing events go through the transmitter that
 * MessageSender picks for the integration type, and incoming ones through the receiver from
 * MessageHandler. Closing is a handshake: closeGameRequest sends a close request and arms a
 * ten-second timer, and closeGameCommand runs on the answer or on timeout, setting
 * closeRequestProcessed and closing the game. Recorded game errors feed isCloseRequestNeeded.
 */
package com.bralevo.unified.html.protocols

import com.bralevo.unified.commons.game.GameWrapper
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.utils.corouatines.flowTimer
import com.bralevo.unified.commons.utils.corouatines.uiScopeNonCancelable
import com.bralevo.unified.html.game.HtmlMessageView
import com.bralevo.unified.html.model.GameError
import com.bralevo.unified.html.model.Types
import com.bralevo.unified.utils.Logger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class MessageManager(val view: HtmlMessageView,
                     val gameWrapper: GameWrapper,
                     val integrationType: GameInfo.IntegrationType?,
                     val gameId: String,
                     jsExecutor: (String) -> Unit) {

    /**
     * Looked up on every access rather than stored, so handler is read only when used, after
     * construction.
     */
    private val receiver: BaseReceiver?
        get() = handler.getReceiver(integrationType)

    val sender = MessageSender(jsExecutor, gameWrapper, this)

    private val transmitter: BaseTransmitter?
        get() = sender.getTransmitter(integrationType)

    val handler = MessageHandler(view, gameWrapper, this, gameId)

    private var gameErrors: MutableList<GameError> = mutableListOf()
    private var customCloseGameCallback: (() -> Unit)? = null
    internal var closeRequestProcessed = false

    fun balanceUpdated(value: Long) {
        transmitter?.balanceUpdated(value)
    }

    fun closeGameCommand() {
        closeRequestProcessed = true
        // invoke() returns Unit, never null, so the view fallback runs only when no custom
        // callback was given.
        customCloseGameCallback?.invoke() ?: run {
            view.onCloseGameCommand()
        }
    }

    fun closeGameRequest(callback: (() -> Unit)? = null) {

        // Cleared first so a command from an earlier request cannot stop this request's timeout
        // from closing the game.
        closeRequestProcessed = false
        customCloseGameCallback = callback
        transmitter?.closeRequest()

        // Close the game anyway if the close request is still unanswered after the timeout
        flowTimer(10, TimeUnit.SECONDS)
                .flowOn(Dispatchers.IO)
                .onEach {
                    // Skipped when closeGameCommand already ran and set the flag, so the timer
                    // does not close the game a second time.
                    if (!closeRequestProcessed) closeGameCommand()
                }
                .onCompletion { }
                .catch { Logger.e(it) }
                .launchIn(uiScopeNonCancelable)
    }

    private fun hasConnectionError() = gameErrors.any { it.type == Types.CONNECTION_ERROR }

    fun isCloseRequestNeeded(): Boolean {
        // Compared with == true so a null integration type or receiver counts as false; all three
        // must hold, so any recorded connection error means no request.
        return integrationType?.isCloseRequestNeeded == true
                && receiver?.isMessagesRunning() == true
                && !hasConnectionError()
    }

    fun onGameError(error: GameError) {
        gameErrors.add(error)
    }

    fun onGameReady() {
        transmitter?.onGameReady()
    }

    fun onMessageShown(isShown: Boolean) {
        if (isShown)
            transmitter?.onPauseGame()
        else {
            transmitter?.onResumeGame()
        }
    }

    fun onPause() {
        transmitter?.onPauseGame()
    }

    fun onRealityCheckShown(isShown: Boolean) {
        transmitter?.onRealityCheckShown(isShown)
    }

    fun onResume() {
        transmitter?.onResumeGame()
    }

    fun stopAutoplay() {
        transmitter?.stopAutoPlay()
    }
}
