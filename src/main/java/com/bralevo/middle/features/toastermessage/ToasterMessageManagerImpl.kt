/*
 * Receives player toaster dialog notifications from the network, queues them and decides which
 * ones reach the common toaster dialog. New notifications are added to pendingMessage on the main
 * thread, then processPendingMessages runs processMessages on an IO thread. processMessages takes
 * the messages the current activity may show, checks each one's dialog JSON, and drops it, puts it
 * back in the queue, or passes its JSON to showToasterMessageDialog on the UI thread.
 * visibleMessages and postponedToaster track what the dialog holds, and the dialog callbacks keep
 * them current. Processing runs on each notification, on onResume, and whenever dialog status and
 * game-busy both become false.
 */
package com.bralevo.middle.features.toastermessage

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.bralevo.casino.gateway.game.messages.common.PlayerToasterDialogNotification
import com.bralevo.game.GameLayer
import com.bralevo.middle.data.Repository
import com.bralevo.middle.data.games.GamesRepository
import com.bralevo.middle.features.IMSMessagesManagerImpl
import com.bralevo.middle.features.krise.SuiteHelper
import com.bralevo.middle.features.toastermessage.json.DialogData
import com.bralevo.middle.features.toastermessage.json.DialogInfo
import com.bralevo.middle.features.utils.NonGameMessageUtils
import com.bralevo.middle.network.Network
import com.bralevo.middle.userservice.UserService
import com.bralevo.unified.commons.IMSEngagementMessagesListener
import com.bralevo.unified.commons.dialogs.AutoplayChangeHandler
import com.bralevo.unified.commons.dialogs.AutoplayStateInterface
import com.bralevo.unified.commons.dialogs.CommonDialogs
import com.bralevo.unified.commons.dialogs.MessageLifecycleListener
import com.bralevo.unified.commons.dialogs.MessageStateInterface
import com.bralevo.unified.commons.dialogs.Suspendable
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.multiple.MultipleGamesActivity
import com.bralevo.unified.utils.Logger
import com.bralevo.utils.Utils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.ArrayList
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * network and suspendable are also passed to the base class, while userService is used only in
 * init to watch the login state.
 */
class ToasterMessageManagerImpl(
    private val network: Network,
    private val commonDialogs: CommonDialogs,
    userService: UserService,
    private val gamesRepository: GamesRepository,
    private val gameLayer: GameLayer,
    private val suspendable: Suspendable,
    val repository: Repository
) : IMSMessagesManagerImpl(
    network = network,
    suspendable = suspendable,
),
    MessageStateInterface,
    MessageLifecycleListener,
    AutoplayStateInterface,
    AutoplayChangeHandler {

    /**
     * Starts as false, so the combineLatest in subscribeOnMessage has a value for this side at
     * once; only changed values pass distinctUntilChanged.
     */
    private val gameBusy: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * A concurrent queue, because the network handler adds to it on the main thread while
     * processMessages drains it on an IO thread.
     */
    private val pendingMessage: Queue<PlayerToasterDialogNotification> = ConcurrentLinkedQueue()
    /**
     * Holds dialog JSON strings in the order they were given to the dialog; onMessageRemoved
     * removes entries by the dialog's index.
     */
    private val visibleMessages: MutableList<String> = mutableListOf()
    private var postponedToaster: PostponedToaster? = null
    override val isShown = MutableStateFlow(false)
    /**
     * The pair is (isBusy, isAutoplay) as set by changeBusyStatus; processMessages reads only the
     * second value.
     */
    override val busyState: MutableStateFlow<Pair<Boolean, Boolean>> = MutableStateFlow(false to false)
    override val stopAutoplay: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val isAnyMessageOnScreenFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

    init {
        // A logged-out state empties the queue, so messages received for the previous session are
        // never shown.
        userService.userStateObservable.subscribe({
            if (!it.isLoggedIn) {
                pendingMessage.clear()
            }
        }) {
            Logger.e(it)
        }
    }

    private fun getAvailableMessages(): Queue<PlayerToasterDialogNotification> {
        val availableMessages = LinkedList<PlayerToasterDialogNotification>()
        // Outside the multi-game activity every queued message is taken. Inside it, non-game
        // messages stay in pendingMessage until another activity processes them.
        if (activity !is MultipleGamesActivity) {
            availableMessages.addAll(pendingMessage)
            pendingMessage.clear()
        } else {
            val iterator = pendingMessage.iterator()
            while (iterator.hasNext()) {
                val message = iterator.next()
                val dialogInfoJson = message.data.dialogInfoJson
                val dialogInfo = Gson().fromJson(dialogInfoJson, DialogInfo::class.java)
                if (!NonGameMessageUtils.isNonGameMessage(dialogInfo)) {
                    availableMessages.add(message)
                    pendingMessage.remove(message)
                }
            }
        }
        return availableMessages
    }

    /**
     * When skipVisibleMessages is false, the dialog gets the messages already visible plus the new
     * ones. When it is true, only the new ones go into the list that is shown.
     */
    private fun processMessages(skipVisibleMessages: Boolean) {
        val pendingMessages: Queue<PlayerToasterDialogNotification> = LinkedList()
        val messageList = ArrayList<String>()
        pendingMessages.addAll(getAvailableMessages())
        if (!skipVisibleMessages) {
            messageList.addAll(visibleMessages)
        }
        while (pendingMessages.isNotEmpty()) {
            val message = pendingMessages.poll()
            val dialogInfoJson = message.data.dialogInfoJson
            val dialogInfo: DialogInfo
            var skipped: Boolean
            var gameCode = ""
            try {
                dialogInfo = Gson().fromJson(
                    dialogInfoJson,
                    DialogInfo::class.java
                )
                // A message is skipped when it has an image URL that cannot be reached, or when it
                // has no valid product type. A message with an empty image URL passes the image
                // check.
                skipped = (!TextUtils.isEmpty(dialogInfo.dialogData!!.imageUrl) &&
                        !Utils.isUrlAccessible(dialogInfo.dialogData!!.imageUrl)) ||
                        !dialogInfo.hasValidProductType()
                val dialogButtonAction = dialogInfo.dialogData!!.dialogAsButtonAction
                if (dialogButtonAction != null) {
                    // A button action with no type drops only this message; the messages still in
                    // the local queue are processed as usual.
                    val type = dialogButtonAction.type ?: continue
                    when (type) {
                        "com.pt.casino.platform.playermessage.DialogButtonActionOpenGame" -> {
                            // gameCode stays "" for every action type except open-game. An empty
                            // gameCode is then passed to isGameInForeground and sendError.
                            gameCode = dialogButtonAction.gameCode?.let { it } ?: ""
                            // An open-game action whose game code is not in the games repository
                            // skips the message.
                            skipped = skipped || gamesRepository.getGame(gameCode) == null
                        }

                        "com.pt.casino.platform.playermessage.DialogButtonActionOpenGameSuiteMap",
                        "com.pt.casino.platform.playermessage.DialogButtonActionOpenGameFeatureShop" -> {
                            // Suite-map and feature-shop actions are skipped when the licensee
                            // settings do not support the action's suite code.
                            skipped =
                                skipped || !SuiteHelper.isSuiteActionSupported(
                                    repository.licenseeSettings,
                                    dialogButtonAction.gameSuiteCode
                                )
                        }

                        "com.pt.casino.platform.playermessage.DialogButtonActionOpenUrl",
                        "com.pt.casino.platform.playermessage.DialogButtonActionOpenCashier" -> {
                        }

                        else -> continue
                    }
                }
            } catch (e: Exception) {
                // A parse or null failure ends the whole run. Messages left in the local queue are
                // not returned to pendingMessage, and nothing collected in messageList is shown.
                return Logger.e(e)
            }
            if (!skipped) {
                // These are context checks, and a message skipped by them is dropped without
                // sendError. In the multi-game activity, a message is dropped when its game is
                // already in the foreground or when the activity refuses native messages.
                skipped = (gameLayer.isGameInForeground(gameCode) && activity is MultipleGamesActivity) ||
                        (activity as? MultipleGamesActivity)?.canShowNativeIMSMessages == false
            } else {
                // sendError is only reached for messages that fail the content checks above.
                sendError(dialogInfo.dialogId, gameCode)
            }
            if (!skipped) {
                // A non-game message found while in the multi-game activity goes back to the
                // shared queue for a later run.
                if (NonGameMessageUtils.isNonGameMessage(dialogInfo) && activity is MultipleGamesActivity) {
                    pendingMessage.add(message)
                } else {
                    // During autoplay the message is shown at once, whatever canShowDialog
                    // returns.
                    if (busyState.value.second) {
                        messageList.add(dialogInfoJson)
                        visibleMessages.add(dialogInfoJson)
                    } else {
                        // Example: if canShowDialog() is false and displayBehavior is set but not
                        // Immediate, postpone is true and the message is queued again. A null
                        // displayBehavior counts as immediate.
                        var postpone = !canShowDialog() &&
                                dialogInfo.dialogData!!.displayBehavior != null &&
                                dialogInfo.dialogData!!.displayBehavior != DialogData.Behavior.Immediate
                        if (postpone || DialogsBehaviorUtil.getDialogStatusValue() == true && dialogInfo.dialogData == null) {
                            pendingMessage.add(message)
                        } else {
                            messageList.add(dialogInfoJson)
                            visibleMessages.add(dialogInfoJson)
                        }
                    }
                }
            }
        }
        if (messageList.isNotEmpty()) {
            // processMessages runs on an IO thread, so showing the dialog is moved to the UI
            // thread.
            activity.runOnUiThread {
                commonDialogs.showToasterMessageDialog(
                    activity,
                    messageList
                )
            }
        }
    }

    override fun changeBusyStatus(isBusy: Boolean, isAutoplay: Boolean) {
        Logger.d("AutoplayStateTryToBeChanged: $isAutoplay")
        // Only the stored value changes here; nothing is reprocessed until the next trigger.
        busyState.onNext(isBusy to isAutoplay)
    }

    override fun clearMessages() {
        commonDialogs.closeToasterMessageDialog(activity)
    }

    fun getPostponedToasterMessage(): PostponedToaster? {
        return postponedToaster
    }

    override fun onMessagePaused() {
        isShown.onNext(false)
    }

    fun onMessagePostponed(toaster: PostponedToaster) {
        postponedToaster = toaster
    }

    /**
     * Example: with postponedToaster.index 3, removing index 1 moves it to 2, removing 3 clears
     * it, and removing 5 leaves it as it is. visibleMessages is changed only when the index is
     * below its size.
     */
    fun onMessageRemoved(index: Int) {
        if (visibleMessages.size > index) {
            visibleMessages.removeAt(index)
        }
        postponedToaster?.let {
            if (it.index == index) {
                postponedToaster = null
            } else if (it.index > index) {
                postponedToaster = it.copy(index = it.index - 1)
            }
        }
    }

    override fun onMessageResumed() {
        isShown.onNext(true)
    }

    override fun onResume(activity: AppCompatActivity) {
        super.onResume(activity)
        // Activities that do not implement IMSEngagementMessagesListener use false, so already
        // visible messages are shown again together with new ones.
        processPendingMessages((activity as? IMSEngagementMessagesListener)?.skipMessageProcessing() ?: false)
    }

    override fun processPendingMessages(skipVisibleMessages: Boolean) {
        if (featureEnabled && canShow) {
            Logger.d("processPendingMessages")
            // defer means processMessages runs only at subscription time, which happens on the IO
            // scheduler, so the calling thread is not blocked. Nothing runs when the feature is
            // disabled or canShow is false, and messages then stay queued.
            Completable
                .defer {
                    processMessages(skipVisibleMessages)
                    return@defer Completable.complete()
                }
                .subscribeOn(Schedulers.io())
                .subscribe()
        }
    }

    override fun subscribeOnMessage() {
        // Handlers observe on the main thread, so notifications are added to the queue on that
        // thread before processing moves to IO.
        val eventHandler = network
            .networkManager
            .registerEventHandlerRx(PlayerToasterDialogNotification::class.java)
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            eventHandler.subscribe({
                Logger.d("PlayerToasterDialogNotification received: $it")
                val dialogInfoJson = it.data.dialogInfoJson
                // Messages rejected by skipMessage never enter the queue.
                if (!skipMessage(dialogInfoJson)) {
                    pendingMessage.add(it)
                    processPendingMessages()
                }
            }) {
                Logger.e(it)
            }
        )
        // Emits only after both sources have a value, and passes on only when dialog status and
        // game-busy are both false; each such emission triggers a new processing run.
        compositeDisposable.add(
            Observable.combineLatest(
                DialogsBehaviorUtil.getDialogStatus(),
                gameBusy.distinctUntilChanged(),
                { a, b -> !a && !b })
                .filter { it }
                .subscribe({
                    processPendingMessages()
                }, {
                    Logger.e(it)
                })
        )
    }

    companion object {
        private const val TAG = "ToasterMessageManagerImpl"
    }

}
