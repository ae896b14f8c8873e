/*
 * Queues bonus notifications from the window session service and shows them one at a time as
 * dialogs on the activity that is currently attached. onResume attaches an activity and drains the
 * queue, and onPause detaches it, so nothing is shown between a pause and the next resume. A
 * notification that does not need manual closing leaves the queue as soon as it is shown. A
 * manual-close notification stays at the head until removeCurrentNotificationFromQueue polls it.
 * isAnyMessageOnScreenFlow emits true when a dialog is shown and false when one is accepted or
 * removed.
 */
package com.bralevo.middle.windowsession

import android.annotation.SuppressLint
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.bralevo.middle.Lobby
import com.bralevo.middle.bonusdetails.BonusDetailsManager
import com.bralevo.middle.ums.UmsService
import com.bralevo.unified.commons.IWindowSessionManager
import com.bralevo.unified.commons.IWindowSessionManager.BonusListener
import com.bralevo.unified.commons.RegulationDialogPolicy
import com.bralevo.unified.commons.model.windowsession.WindowSessionNotification
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.notifications.ServerNotificationBlocker
import com.bralevo.unified.utils.Logger
import io.reactivex.functions.Consumer
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.rx2.rxSingle

class WindowSessionManager(
    private val windowSessionService: WindowSessionService,
    umsService: UmsService,
    private val lobby: Lobby
) : IWindowSessionManager {

    companion object {
        private const val DIALOG_TAG = "BonusDialogTag"
    }

    private var activity: FragmentActivity? = null
    private var regulationDialogPolicy: RegulationDialogPolicy? = null
    private val handler: Handler = Handler()

    //activity hash to Notification
    private var currentMessage: Pair<Int, BonusNotification>? = null
    /**
     * FIFO queue; while a manual-close dialog is open, its notification is the head element.
     */
    private val bonusNotificationQueue: Queue<BonusNotification> = LinkedList()

    private val bonusDetailsManager: BonusDetailsManager = BonusDetailsManager(umsService)
    override val isAnyMessageOnScreenFlow = MutableSharedFlow<Boolean>()

    /**
     * Queues the notification even when no activity is attached, so the next onResume can show it.
     */
    private val bonusNotificationAction = Consumer<BonusNotification> { bonusNotification ->
        if (ServerNotificationBlocker.shouldSkipBonusAndRealityCheck()) {
            return@Consumer
        }

        bonusNotificationQueue.offer(bonusNotification)
        if (activity == null) {
            return@Consumer
        }
        processQueue()
    }

    init {
        // Errors on either stream are only logged, and the subscription stays in place.
        windowSessionService.bonusNotificationObservable
            .subscribe( bonusNotificationAction, { it ->
                Logger.e(it)
            })
        // Each user-state emission, whatever its value, drops queued notifications that are not
        // manual-close, unless their params contain one of the lobby's persistent dialog types.
        // For example, [A auto, B manual, C auto with a persistent type] becomes [B, C].
        windowSessionService.userStateObservable
            .subscribe({
                val iterator: MutableIterator<BonusNotification> =
                    bonusNotificationQueue.iterator()
                while (iterator.hasNext()) {
                    val bonusNotification = iterator.next()
                    var needRemove = false
                    bonusNotification.params?.let {
                        for (type in lobby.getDialogPersistentType()) {
                            if (it.contains(type)) {
                                needRemove = true
                            }
                        }
                    }

                    if (!bonusNotification.isManualClose && !needRemove) {
                        // Removing through the iterator lets the queue change while it is being
                        // traversed.
                        iterator.remove()
                    }
                }
            }, {
                Logger.e(it)
            })
    }

    private fun canShowBonusMessage(canShowInGameBusyState: Boolean): Boolean {
        // An activity that does not implement BonusListener places no restriction on showing.
        val bonusListener = activity as? BonusListener ?: return true
        return bonusListener.allowMessageProcessingWSM(canShowInGameBusyState)
    }

    private fun canShowDialog(canShowInGameBusyState: Boolean): Boolean {
        val regulationDialogPolicy = this.regulationDialogPolicy
        // A null policy allows dialogs; a policy that refuses wins before the activity is asked.
        if (regulationDialogPolicy != null && !regulationDialogPolicy.canShowWindowSessionDialogs()) {
            return false
        }
        return canShowBonusMessage(canShowInGameBusyState)
    }

    override fun subscribeWindowSessionService() = windowSessionService.subscribe()


    override fun setRegulationDialogPolicy(regulationDialogPolicy: RegulationDialogPolicy?) {
        this.regulationDialogPolicy = regulationDialogPolicy
    }

    @SuppressLint("CheckResult")
    override fun acceptDialog(isAccept: Boolean, wsDialog: WindowSessionNotification) {
        Logger.d("acceptDialog")
        var needUIConfirmation = false
        var isDetailsList = false
        // Only a BonusNotification carries the confirmation and game flags; any other dialog gets
        // neither a server reply nor a game list.
        if (wsDialog is BonusNotification) {
            needUIConfirmation = wsDialog.isNeedConfirmation
            isDetailsList = wsDialog.hasGames
        }
        if (needUIConfirmation) {
            windowSessionService.acceptDialog(isAccept, wsDialog)
        }
        // Game codes are requested when no confirmation is needed, or when the user accepted. A
        // declined confirmation dialog therefore shows no game list.
        if (isDetailsList && (!needUIConfirmation || isAccept)) {
            rxSingle {
                bonusDetailsManager.requestBonusDetailsGameCodes(wsDialog.dialogId)
            }.subscribe(
                { gameCodesList ->
                    if (gameCodesList.isNotEmpty()) {
                        // The activity is read when the result arrives; if it was paused by then,
                        // no game list is shown.
                        activity?.let { activity ->
                            val fm = activity.supportFragmentManager
                            lobby.showBonusNotificationWithGames(fm, gameCodesList, DIALOG_TAG)
                        }
                    }
                },
                {
                    Logger.e(it)
                }
            )
        }

        isAnyMessageOnScreenFlow.onNext(false)
        // Posting runs the next queue pass on a later handler turn instead of inside this call.
        handler.post(::processQueue)
    }

    override fun showPendingMessages() = processQueue()

    /**
     * activityOnResume lets onResume show a dialog before the lifecycle reports RESUMED.
     */
    private fun processQueue(activityOnResume: Boolean = false) {
        Logger.d("processQueue bonusNotificationQueue size = ${bonusNotificationQueue.size}\"")
        if (activity == null) {
            return
        } else if (bonusNotificationQueue.isEmpty()) {
            return
        }

        val activity = activity
        // Only one dialog with this tag is shown at a time; the queue waits until it is gone.
        if (lobby.getCommonDialogs().isDialogShown(activity!!, DIALOG_TAG)) {
            return
        }

        if (activity != null) {

            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && !activityOnResume)
                return

            // When the activity asks to skip, the head notification is dropped without being
            // shown.
            if (skipBonusMessage()) {
                bonusNotificationQueue.poll()
                return
            }

            val bonusNotification = bonusNotificationQueue.peek()
            if (bonusNotification == null) {
                bonusNotificationQueue.poll()
                return
            }
            val activityHash = currentMessage?.first
            val notificationMessage = currentMessage?.second
            // The same activity and the same head notification mean this dialog is already on
            // screen.
            if (activityHash != null && activityHash == activity.hashCode()
                && notificationMessage == bonusNotification
            ) return
            val someDialogCanBeShown = canShowDialog(bonusNotification.canShowInGameBusyState())
            Logger.d("processQueue canShowDialog - $someDialogCanBeShown, bonusNotificationQueue size = ${bonusNotificationQueue.size}")

            if (someDialogCanBeShown) {
                currentMessage = Pair(activity.hashCode(), bonusNotification)
                // Non-manual-close notifications are dequeued and forgotten immediately.
                // Manual-close ones stay at the head and are tracked in currentMessage.
                if (!bonusNotification.isManualClose) {
                    bonusNotificationQueue.poll()
                    currentMessage = null
                }
                Logger.d("showBonusNotification getSupportFragmentManager")
                val notificationType = bonusNotification.getBonusNotificationDialogType()
                // The policy is told the dialog type before the dialog is shown.
                regulationDialogPolicy?.doBeforeShowingWindowSessionDialog(notificationType)

                isAnyMessageOnScreenFlow.onNext(true)
                val fragmentManager = activity.supportFragmentManager
                lobby.showBonusNotification(fragmentManager, bonusNotification, DIALOG_TAG)
            }
        }
    }

    /**
     * Polls the head, which is the manual-close notification on screen, and clears currentMessage
     * so the next notification can be shown. This method does not start a new queue pass.
     */
    override fun removeCurrentNotificationFromQueue() {
        Logger.d("removeCurrentNotificationFromQueue")
        isAnyMessageOnScreenFlow.onNext(false)
        bonusNotificationQueue.poll()
        currentMessage = null
    }

    override fun onPause(activityNew: FragmentActivity) {
        // Uses reference equality, so a pause from a different activity leaves the current one
        // attached.
        if (activity != null && activity === activityNew) {
            Logger.d("onPause")
            activity = null
        }
    }

    override fun onResume(activityNew: FragmentActivity) {
        // Resuming the already attached activity does nothing; a different activity replaces it
        // and drains the queue.
        if (activityNew !== activity) {
            Logger.d("onResume")
            activity = activityNew
            processQueue(true)
        }
    }

    /**
     * Returns false when no activity is attached or the activity is not a BonusListener.
     */
    private fun skipBonusMessage(): Boolean {
        return if (activity != null) {
            val bonusListener = activity as? BonusListener
            bonusListener?.skipMessageWSM() ?: false
        } else {
            false
        }
    }
}
