/*
 * Receives player dialog notifications from the network, checks each one, and either shows it as a
 * popup through CommonDialogs or queues it for later. Unless a dialog asks to show immediately,
 * only one popup is up at a time. messagesOnScreen tracks visible dialogs by id, and
 * pendingMessage holds the rest, which processPendingMessages drains one per call when a dialog
 * closes or the activity resumes. Close notifications from the server dismiss the matching dialog
 * and drop it from the queue, and logging out clears both. Under MultipleGamesActivity, non-game
 * messages are held back and messages whose games are all in foreground are dropped.
 */
package com.bralevo.middle.features.popupmessages

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.bralevo.casino.gateway.game.messages.common.PlayerDialogNotification
import com.bralevo.game.GameLayer
import com.bralevo.middle.data.Repository
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.features.IMSMessagesManagerImpl
import com.bralevo.middle.features.krise.SuiteHelper
import com.bralevo.middle.features.toastermessage.json.Action
import com.bralevo.middle.features.toastermessage.json.DialogInfo
import com.bralevo.middle.features.utils.NonGameMessageUtils
import com.bralevo.middle.network.Network
import com.bralevo.middle.userservice.UserService
import com.bralevo.ums.gateway.authentication.messages.UMSGW_NotifyActionClosedNotification
import com.bralevo.unified.commons.IMSEngagementMessagesListener
import com.bralevo.unified.commons.dialogs.CommonDialogs
import com.bralevo.unified.commons.dialogs.Suspendable
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.multiple.MultipleGamesActivity
import com.bralevo.unified.utils.Logger
import com.bralevo.utils.Utils

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Delivery, error reporting and the current activity come from IMSMessagesManagerImpl, which is
 * given the network and suspendable.
 */
class PopUpMessagesManagerImpl(private val network: Network,
                                        private val commonDialogs: CommonDialogs,
                                        userService: UserService,
                                        private val gamesRepository: GamesRepository,
                                        val gameLayer: GameLayer,
                                        suspendable: Suspendable,
                                        val repository: Repository) :
    IMSMessagesManagerImpl(network, suspendable) {

    /**
     * Read from an io-scheduler task in processPendingMessages and written by the network
     * handlers, hence a concurrent queue.
     */
    private val pendingMessage: Queue<PlayerDialogNotification> = ConcurrentLinkedQueue()
    override val isAnyMessageOnScreenFlow = MutableSharedFlow<Boolean>()
    /**
     * Keyed by dialogId; while non-empty, no pending message is pulled and only showImmediately
     * dialogs are shown.
     */
    private val messagesOnScreen = HashMap<String, PlayerDialogNotification>()

    init {
        // distinctUntilChanged means only a change of user state reaches the handler, so a logout
        // clears queued and visible messages once.
        userService.userStateObservable
            .distinctUntilChanged()
            .subscribe({
                if (!it.isLoggedIn) {
                    clearMessages()
                }
            }, {
                Logger.e(it)
            })
    }

    /**
     * Shows at most one pending message per call, and only when nothing is on screen and
     * canShowDialog allows it.
     */
    override fun processPendingMessages(skipVisibleMessages: Boolean) {
        if (!featureEnabled) return
        Logger.d("processPendingMessage")
        Completable.defer {
            if (pendingMessage.isNotEmpty() &&
                canShowDialog() &&
                messagesOnScreen.isEmpty()) {

                availableMessage
                    ?.let {
                        processMessage(it)
                        // If processMessage queued the message again, remove drops the earlier
                        // copy, so the message effectively moves to the tail.
                        pendingMessage.remove(it)
                    }
            }
            Completable.complete()
        }.subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Under MultipleGamesActivity this is the first queued message that is not a non-game message,
     * so non-game messages wait until another activity is current; elsewhere it is the queue head.
     */
    private val availableMessage: PlayerDialogNotification?
        get() = if (activity is MultipleGamesActivity)
            pendingMessage.find {
                val dialogInfo = Gson().fromJson<DialogInfo>(it.data.dialigInfoJson, DialogInfo::class.java)
                !NonGameMessageUtils.isNonGameMessage(dialogInfo)
            }
        else pendingMessage.peek()

    override fun subscribeOnMessage() {
        compositeDisposable.add(network.networkManager
            .registerEventHandlerRx(PlayerDialogNotification::class.java)
            .subscribe({
                Logger.d("PlayerToasterDialogNotification received: $it")
                val dialogInfo = it.data.dialigInfoJson
                if (!skipMessage(dialogInfo)) {
                    processMessage(it)
                }
            }, {
                Logger.e(it)
            }))

        compositeDisposable.add(network.networkManager
            .registerEventHandlerRx(UMSGW_NotifyActionClosedNotification::class.java)
            .subscribe({
                Logger.d("UMSGW_NotifyActionClosedNotification received: $it")
                // The server's actionId is matched against dialogId both for the visible dialog
                // and for queued ones.
                closePopupDialog(it)
                removeMessageFromPending(it)
            }, {
                Logger.e(it)
            }))
    }

    override fun clearMessages() {
        pendingMessage.clear()
        // Copying the keys first is needed because closeDialog removes entries from the map being
        // iterated.
        messagesOnScreen.keys.toList().forEach { closeDialog(activity, it) }
    }

    override fun onResume(activity: AppCompatActivity) {
        super.onResume(activity)
        processPendingMessages()
    }

    private fun processMessage(responseMessage: PlayerDialogNotification) {
        Logger.d("processMessage $responseMessage")

        val dialogInfoJson = responseMessage.data.dialigInfoJson
        val gameIds = mutableListOf<String>()
        // True when the licensee settings do not support the suite named by this action.
        fun Action.checkSuiteNotSupported(): Boolean {
            return !SuiteHelper.isSuiteActionSupported(
                repository.licenseeSettings,
                this@checkSuiteNotSupported.gameSuiteCode
            )
        }

        val dialogInfo: DialogInfo
        val wrongDialogData = try {
            dialogInfo = Gson().fromJson(dialogInfoJson, DialogInfo::class.java)
            // The dialog is invalid if its product type is invalid or any button action cannot be
            // served. An OpenGame button with gameCode "x" that the repository does not know,
            // outside the live product type, yields true. So does a missing or empty code, or a
            // blank URL. Because any stops at the first true, gameIds holds only codes up to that
            // button.
            val holSuiteNoSupported =
                !dialogInfo.hasValidProductType() || dialogInfo.dialogData?.buttons?.any {
                    it.action?.let { action ->
                        when (action.type) {
                            "com.pt.casino.platform.playermessage.DialogButtonActionOpenGameSuiteMap",
                            "com.pt.casino.platform.playermessage.DialogButtonActionOpenGameFeatureShop" ->
                                action.checkSuiteNotSupported()

                            "com.pt.casino.platform.playermessage.DialogButtonActionOpenGame" -> {
                                action.gameCode?.takeIf { it.isNotEmpty() }?.let {
                                    gameIds += it
                                    gamesRepository.getGame(it) == null && dialogInfo.productType != DialogInfo.PRODUCT_TYPE_LIVE
                                } ?: true
                            }

                            "com.pt.casino.platform.playermessage.DialogButtonActionOpenUrl" -> {
                                action.url.isNullOrBlank()
                            }

                            "com.pt.casino.platform.playermessage.DialogButtonActionOpenCashier" -> false

                            else -> false
                        }
                    } ?: false
                } == true

            when {
                holSuiteNoSupported -> {
                    true
                }
                // Also invalid when an image URL is given but Utils.isUrlAccessible reports it
                // unreachable, or when neither image nor message text is present.
                dialogInfo.dialogData?.imageUrl.isNullOrBlank()
                    .not() && !Utils.isUrlAccessible(dialogInfo.dialogData?.imageUrl)
                -> {
                    true
                }

                dialogInfo.dialogData?.imageUrl.isNullOrBlank() && dialogInfo.message.isNullOrBlank() -> {
                    true
                }

                else -> false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        if (wrongDialogData) {
            // Reports the rejected dialog with the first collected game code, or null when no
            // OpenGame button was seen.
            sendError(dialogInfo.dialogId, gameIds.firstOrNull())
            return
        }

        // find returns false if any game is not in foreground, null otherwise. With ["a","b"] both
        // in foreground the result is null, so it becomes isNotEmpty, which is true, and the
        // message is dropped. With b in background the result is false and it continues; with no
        // games it also continues.
        if ((gameIds.map {
                gameLayer.isGameInForeground(it)
            }.find { !it } ?: gameIds.isNotEmpty())
            && activity is MultipleGamesActivity)
            return

        // if not allow native messages
        (activity as? MultipleGamesActivity)?.let {
            if (it.canShowNativeIMSMessages.not()) {
                return
            }
        }

        // Under MultipleGamesActivity, non-game messages are only queued, and availableMessage
        // skips them there.
        val isNonGameMessage = NonGameMessageUtils.isNonGameMessage(dialogInfo)
        if (isNonGameMessage && activity is MultipleGamesActivity) {
            pendingMessage.add(responseMessage)
            return
        }

        // showImmediately bypasses the one-at-a-time rule; otherwise the message waits in the
        // queue, except in redirect mode, where it is discarded.
        if ((dialogInfo.dialogData?.showImmediately == true) || (canShowDialog() && messagesOnScreen.isEmpty())) {
            showMessagesOnScreen(responseMessage, dialogInfo)
        } else {
            if (!shouldSkipMessage) {
                pendingMessage.add(responseMessage) //toaster dialog isn't visible now
            }
        }
    }


    private fun closePopupDialog(responseMessage: UMSGW_NotifyActionClosedNotification) {
        val dialogInfo = responseMessage.data.actionId
        closeDialog(activity, dialogInfo)
    }

    private fun removeMessageFromPending(it: UMSGW_NotifyActionClosedNotification) {
        val iterator = pendingMessage.iterator()
        while (iterator.hasNext()) {
            if (Gson().fromJson(iterator.next().data.dialigInfoJson, DialogInfo::class.java).dialogId.equals(it.data.actionId)) {
                iterator.remove()
            }
        }
    }

    /**
     * True only when the current activity is an IMSEngagementMessagesListener in redirect mode.
     */
    private val shouldSkipMessage: Boolean
        get() = activity.let { it as? IMSEngagementMessagesListener }?.isRedirectMode() ?: false

    private fun showMessagesOnScreen(responseMessage: PlayerDialogNotification, dialogInfo: DialogInfo) {
        // The dialog counts as on screen at once, so a message that arrives before the UI thread
        // shows it waits; dialog display runs on the UI thread.
        messagesOnScreen[dialogInfo.dialogId!!] = responseMessage
        activity.runOnUiThread {
            isAnyMessageOnScreenFlow.onNext(true)
            // The listener is how the slot is freed; without onClose the map stays non-empty and
            // no pending message is shown again.
            commonDialogs.showPopupMessage(activity, responseMessage.data.dialigInfoJson, dialogInfo.dialogId!!, object : CommonDialogs.OnCloseListener {
                // Leaving the page hides every visible popup and requeues them, so they come back
                // on a later processPendingMessages.
                override fun onActivityChange(pageName: String?) {
                    isAnyMessageOnScreenFlow.onNext(false)
                    hideMessages()
                }

                override fun onClose(pageName: String?) {
                    Logger.d("onClose $pageName")
                    // Only the callback for this dialog's own id frees its slot and pulls the next
                    // pending message.
                    if (pageName == dialogInfo.dialogId) {
                        messagesOnScreen.remove(dialogInfo.dialogId)
                        isAnyMessageOnScreenFlow.onNext(false)
                        processPendingMessages() // show next pending dialog
                    }
                }
            })
        }
    }

    /**
     * Requeued dialogs go to the tail of pendingMessage, behind messages already waiting.
     */
    internal fun hideMessages() {
        messagesOnScreen.keys.toList().forEach {
            closeDialog(activity, it, true)
        }
    }

    /**
     * Removing from messagesOnScreen happens even if the dialog was never shown; with
     * moveToPending, only a dialog that was tracked is requeued.
     */
    private fun closeDialog(activity: FragmentActivity, dialogId: String, moveToPending: Boolean = false) {
        commonDialogs.closePopupMessage(activity, dialogId)
        val responseMessage = messagesOnScreen.remove(dialogId)
        if (moveToPending && responseMessage != null) {
            pendingMessage.add(responseMessage)
        }
    }

    companion object {
        private const val TAG = "PopUpMessagesManagerImpl"
    }
}
