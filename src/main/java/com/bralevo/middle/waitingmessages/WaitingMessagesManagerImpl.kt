/*
 * Fetches pending messages from the UMS service and shows them one at a time on the current
 * activity, as dialogs or toaster popups. Changes in the user service's login state start a fetch
 * of login message types into messageQueue. onBeforeLogout prefetches logout types into
 * logoutQueue, which is moved into messageQueue shortly after the user becomes logged out.
 * processQueue shows the head of messageQueue only after onResume has set an activity with
 * messages enabled, and only while no dialog tagged FM_TAG is on screen. A shown dialog message
 * stays at the head until onAlertDialogClosed removes it and moves on to the next one.
 */
package com.bralevo.middle.waitingmessages

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bralevo.middle.Lobby
import com.bralevo.middle.data.Repository
import com.bralevo.middle.network.Network
import com.bralevo.middle.ums.UmsService
import com.bralevo.middle.userservice.LaunchGame
import com.bralevo.middle.userservice.UserService
import com.bralevo.unified.commons.WaitingMessagesManager
import com.bralevo.unified.commons.dialogs.CommonDialogs
import com.bralevo.unified.commons.model.RegulationConfig
import com.bralevo.unified.commons.model.RegulationType
import com.bralevo.unified.commons.model.message.Message
import com.bralevo.unified.commons.model.message.ToasterWaitingMessage
import com.bralevo.unified.commons.model.message.WaitingMessage
import com.bralevo.unified.commons.model.message.WaitingMessageType
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.utils.Logger
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.LinkedList
import java.util.Queue

class WaitingMessagesManagerImpl(
    network: Network,
    private val umsService: UmsService,
    private val userService: UserService,
    private val lobby: Lobby,
    private val repository: Repository

) : WaitingMessagesManager {

    private var activity: FragmentActivity? = null
    private val commonDialogs: CommonDialogs = lobby.getCommonDialogs()
    /**
     * The no-argument Handler binds to the looper of the thread that builds this manager, which is
     * where onAlertDialogClosed posts its queue step.
     */
    private val handler = Handler()
    /**
     * Starts true, so queued messages wait until onResume supplies an activity and enables
     * display.
     */
    private var isDisabled = true
    private var disposable: Disposable? = null
    private var umsSubscription: Disposable? = null
    /**
     * While a WaitingMessage is on screen it stays at the head of this queue; it is removed only
     * in onAlertDialogClosed.
     */
    private val messageQueue: Queue<Message> = LinkedList()
    /**
     * Filled by onBeforeLogout and drained into messageQueue by onAfterLogOut; resetMessages does
     * not clear it, so these messages outlive the reset done on logout.
     */
    private val logoutQueue: Queue<Message> = LinkedList()
    override val isAnyMessageOnScreenFlow = MutableSharedFlow<Boolean>()

    /**
     * Starts false, so a first emission of logged-out is ignored and only a real change runs
     * handleUserStateChange. Because this field survives resubscription, a repeated state after a
     * network resubscribe does not reset the queue.
     */
    private var currentLoggedInState = false

    init {
        subscribe()

        // On each network resubscribe event the user-state subscription is rebuilt; subscribe
        // disposes the previous one first so only one stays active.
        network.reSubscribeEventObservable.subscribe({
            subscribe()
        }, {
            Logger.e(it)
        })
    }

    private fun handleUserStateChange(loginState: Boolean) {
        // Cancels any fetch still pending and drops queued messages from the previous state before
        // new ones are requested.
        resetMessages()

        if (loginState) {
            requestWaitingMessages(getLogInMessages(lobby.getRegulationConfig(), userService, repository)) {
                messageQueue.addAll(it)
                processQueue()
            }
        } else if (!loginState) {
            // The logout messages are queued 200 ms after the logged-out state is seen.
            Handler().postDelayed({
                onAfterLogOut()
            }, 200)
        }
    }

    private fun onAfterLogOut() {
        // The contents are copied before the clear, so each prefetched logout message is queued
        // once.
        messageQueue.addAll(logoutQueue)
        logoutQueue.clear()
        processQueue()
    }


    @SuppressLint("CheckResult")
    private fun subscribe() {
        disposable?.dispose()
        disposable = userService.userStateObservable
            .map { it.isLoggedIn }
            .distinctUntilChanged()
            .subscribe({
                if (currentLoggedInState != it) {
                    currentLoggedInState = it
                    handleUserStateChange(it)
                }
            }, { Logger.e(it) })
    }


    override fun onAlertDialogClosed() {
        // The message is reported off screen at once, but removing it and showing the next is
        // posted to the handler, after the current call has returned.
        isAnyMessageOnScreenFlow.onNext(false)

        handler.post {
            // Removes the head that processQueue left in place while it was displayed.
            messageQueue.poll()
            processQueue()
        }
    }

    override fun onBeforeLogout(force: Boolean) {
        // Also drops any login messages still queued, because after logout only logout messages
        // are meant to show.
        resetMessages()

        requestWaitingMessages(getLogOutMessages(lobby.getRegulationConfig(), force, repository)) {
            // Replacing rather than appending means a repeated onBeforeLogout keeps only the
            // latest fetch.
            logoutQueue.clear()
            logoutQueue.addAll(it)

        }
    }

    override fun onPause() {
        activity = null
        // Setting isDisabled on pause holds queued messages until onResume sets an activity
        // again; with no activity set, nothing is shown.
        isDisabled = true
    }

    override fun onRealModeLaunch() {
        requestWaitingMessages(getRealModeLaunchMessages(lobby.getRegulationConfig())) {
            messageQueue.addAll(it)
            processQueue()
        }
    }

    override fun onResume(activity: FragmentActivity, disableMessages: Boolean) {
        this.activity = activity
        // Passing true keeps the queue on hold even while an activity is set.
        isDisabled = disableMessages
        processQueue()
    }

    /**
     * Does nothing for an empty type array, so the callback never runs. Results are posted to the
     * main looper, so the queues are changed on the main thread. Only the latest subscription is
     * kept for resetMessages to cancel. A failure is only logged, and nothing is queued.
     */
    private fun requestWaitingMessages(types: Array<WaitingMessageType>, process: (it: List<Message>) -> Unit) {
        when {
            types.isNotEmpty() -> {
                umsSubscription = umsService.getWaitingMessages(*types)
                    .subscribe(
                        { waitingMessages ->
                            Handler(Looper.getMainLooper()).post {
                                process.invoke(waitingMessages)
                            }
                        },
                        { error ->
                            Logger.w(LOG_TAG, "Cannot get UMS pending messages", error)
                        }
                    )
            }
        }
    }

    private fun processQueue(messageQueue: Queue<Message> = this.messageQueue) {
        if (isDisabled) {
            return
        }

        // With no activity, isFinishing is null and the check passes; the show calls below then do
        // nothing, since each needs an activity.
        val isFinishing = activity?.isFinishing
        if (isFinishing is Boolean && isFinishing) {
            return
        }

        if (messageQueue.isEmpty()) {
            return
        }

        // A WaitingMessage dialog still open blocks the next one, which keeps the display to one
        // at a time.
        val isDialogShown = activity?.let { commonDialogs.isDialogShown(it, FM_TAG) }
        if (isDialogShown is Boolean && isDialogShown) {
            return
        }

        // The head is peeked, not removed, so a dialog message stays queued until it is closed. A
        // toaster is removed right away and the queue is processed again, so toasters in a row
        // show back to back until a dialog message or the end of the queue is reached.
        val peek = messageQueue.peek()
        if (peek is WaitingMessage) {
            isAnyMessageOnScreenFlow.onNext(true)
            processWaitingMessage(peek)
        } else if (peek is ToasterWaitingMessage) {
            if (peek.toasterWaitingMessages.isNotEmpty()) {
                showToasterMessage(peek)
                messageQueue.poll()
                processQueue()
            }
        }
    }

    private fun showToasterMessage(toasterWaitingMessage: ToasterWaitingMessage) {
        activity?.let {
            commonDialogs.showToasterMessageDialog(it, toasterWaitingMessage.toasterWaitingMessages)
        }
    }

    private fun processWaitingMessage(message: WaitingMessage) {
        // The bonusConfirmation type gets the bonus dialog, which also receives the message id;
        // every other type gets the generic dialog.
        if (message.type == DIALOG_CONFIRMATION_BONUS) {
            showBonusAcceptableDialog(message)
        } else {
            showMessageDialog(message)
        }
    }

    private fun resetMessages() {
        val subscription = umsSubscription
        // Disposes only a subscription that is still live; a null or finished one is left alone.
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }
        messageQueue.clear()
    }

    private fun showBonusAcceptableDialog(message: WaitingMessage) {
        val creationParams = Bundle()
        creationParams.putString(EXTRA_DIALOG_ID, message.id)
        creationParams.putParcelable(EXTRA_WAITING_MESSAGE, message)

        activity?.let { commonDialogs.showBonusMessageAcceptableDialog(it, FM_TAG, message.message, creationParams) }
    }

    private fun showMessageDialog(message: WaitingMessage) {
        val creationParams = Bundle()
        creationParams.putParcelable(EXTRA_WAITING_MESSAGE, message)

        // A plain substring match that is case-sensitive: "<html><body>Hi</body></html>" is
        // rendered as HTML, but "<HTML>" alone is not.
        val isHtml = message.message.contains(DOCTYPE_HTML) || message.message.contains(HTML_TAG)

        activity?.let {
            commonDialogs.builder()
                .message(message.message)
                .requestId(5)
                .html(isHtml)
                .extras(creationParams)
                .tag(FM_TAG)
                .show(it)
        }
    }

    companion object {
        private const val LOG_TAG = "WaitingMessagesManager"
        private const val DOCTYPE_HTML = "DOCTYPE HTML PUBLIC"
        private const val HTML_TAG = "<html>"
        private const val FM_TAG = "WaitingMessageFragment"
        private const val DIALOG_CONFIRMATION_BONUS = "bonusConfirmation"
        const val EXTRA_WAITING_MESSAGE = "waitingMessage"
        const val EXTRA_DIALOG_ID = "dialogId"

        private fun getLogInMessages(
            regulationConfig: RegulationConfig,
            userService: UserService,
            repository: Repository
        ): Array<WaitingMessageType> {
            // The licensee settings may lack message types; a null list becomes empty, and
            // requestWaitingMessages then skips the request.
            var messageTypes = repository.licenseeSettings.messageTypes?.loggedInTypes?.map { WaitingMessageType(it) }?.toMutableList()

            if (messageTypes == null) {
                messageTypes = mutableListOf()
            }

            // The rg:limits-setting type is kept only under NL regulation when the last
            // after-login action is not a LaunchGame; otherwise an equal entry is removed.
            if (RegulationType.findRegulationType(regulationConfig.type) == RegulationType.NL &&
                userService.lastAfterLoginAction !is LaunchGame) {
                // leave the message
            } else {
                messageTypes.remove(WaitingMessageType("rg:limits-setting"))
            }

            return messageTypes.toTypedArray()
        }

        private fun getLogOutMessages(
            regulationConfig: RegulationConfig,
            force: Boolean,
            repository: Repository
        ): Array<WaitingMessageType> {
            var messageTypes = repository.licenseeSettings.messageTypes?.loggedOutTypes?.map { WaitingMessageType(it) }?.toMutableList()

            if (messageTypes == null) {
                messageTypes = mutableListOf()
            }

            // On logout the rg:limits-setting type is kept only under NL regulation for a logout
            // that is not forced.
            if (RegulationType.findRegulationType(regulationConfig.type) == RegulationType.NL && !force) {
                // leave the message
            } else {
                messageTypes.remove(WaitingMessageType("rg:limits-setting"))
            }

            return messageTypes.toTypedArray()
        }

        private fun getRealModeLaunchMessages(regulationConfig: RegulationConfig): Array<WaitingMessageType> {
            val messageTypes = arrayListOf<WaitingMessageType>()

            if (RegulationType.findRegulationType(regulationConfig.type) != RegulationType.NL) {
                messageTypes.remove(WaitingMessageType("rg:limits-setting"))
            }

            return messageTypes.toTypedArray()
        }
    }
}
