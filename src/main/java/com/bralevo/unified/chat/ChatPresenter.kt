/*
 * Drives a chat screen. On resume it builds the chat's view off the main thread under a 20-second
 * timeout, shows it, and starts listening for chat events. A CLOSED event, or the user dismissing
 * the error, resets the chat and closes the screen. isErrorShown blocks further starts once a
 * failure was shown, isChatStarted allows one start per created view, and isChatObserved allows
 * one event collector per presenter.
 */
package com.bralevo.unified.chat

import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.chat.Chat
import com.bralevo.middle.chat.ChatEvent
import com.bralevo.unified.ui.BasePresenter
import com.bralevo.unified.utils.Logger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class ChatPresenter(
    view: ChatContract.View,
    private val uiScope: CoroutineScope,
    navigator: ChatContract.Navigator,
    middleLayer: IMiddleLayer,
    private var isErrorShown: Boolean
) : BasePresenter<ChatContract.View, ChatContract.Navigator>(view, navigator),
    ChatContract.Presenter {

    private val chat: Chat = middleLayer.chat

    /**
     * Set when onResume starts a chat and cleared only by onViewCreated.
     */
    private var isChatStarted = false

    /**
     * Never cleared.
     */
    private var isChatObserved = false

    private fun initChat() {
        uiScope.launch {
            try {
                // The fresh Job() means this block is not a child of the launched coroutine, so
                // cancelling uiScope does not cancel chat creation directly.
                val chatView = withContext(Dispatchers.IO + Job()) {
                    // Past 20 000 ms, withTimeout throws TimeoutCancellationException.
                    withTimeout(TIMEOUT) {
                        chat.createChatView()
                    }
                }
                view.showChat(chatView)
                onChatInitialized()
            } catch (error: Throwable) {
                // A timeout lands in the TimeoutCancellationException branch, so both error branches flag
                // the error and hide progress; other cancellation is passed on.
                when (error) {
                    is TimeoutCancellationException -> CancellationException(
                        "Cancellation of ${Thread.currentThread().stackTrace[2].className}", error
                    ).let {
                        isErrorShown = true
                        view.showError()
                        view.hideProgress()
                    }
                    is CancellationException -> throw error
                    else -> {
                        isErrorShown = true
                        view.showError()
                        view.hideProgress()
                    }
                }
                // Runs after either error branch; a rethrown plain cancellation skips it.
                chat.reset()
            }
        }
    }

    private fun observeChatEvents() {
        // flowOn moves only the upstream to IO; onEach and catch run on uiScope's dispatcher.
        chat.chatEvents
            .flowOn(Dispatchers.IO)
            .onEach { chatEvent ->
                when (chatEvent) {
                    // Only CLOSED is acted on; other events are ignored.
                    ChatEvent.CLOSED -> onChatClose()
                    else -> {}
                }
            }
            .onCompletion { }
            .catch { Logger.e(it) }
            .launchIn(uiScope)
    }

    private fun onChatClose() {
        chat.reset()
        // If navigator is null, the !! throws after the chat was already reset.
        navigator!!.closeCurrentScreen()
    }

    private fun onChatInitialized() {
        view.hideProgress()
    }

    /**
     * Dismissing the error takes the same path as a CLOSED event.
     */
    override fun onErrorClosed() {
        onChatClose()
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // A new view has no chat in it yet, so the next resume shows one again.
        isChatStarted = false
    }

    override fun onResume() {
        super.onResume()
        // Nothing shown here clears isErrorShown once it is true, so later resumes never retry.
        if (!isErrorShown && !isChatStarted) {
            isChatStarted = true
            view.showProgress()
            initChat()
            // The first qualifying resume launches the collector in uiScope, which outlives the
            // view.
            if (!isChatObserved) {
                isChatObserved = true
                observeChatEvents()
            }
        }
    }

    companion object {
        /**
         * 20 seconds, which is 20 000 milliseconds.
         */
        private val TIMEOUT = TimeUnit.SECONDS.toMillis(20)
    }
}
