/*
 * Turns the server's dialog and message notifications into BonusNotification items on one stream,
 * and starts a window session once the user logs in. At construction the class watches login
 * events: each change is echoed to userStateSubject as a boolean, and each LoggedIn event starts a
 * window session. A successful start sets wasSubscribed and calls subscribe(), which registers
 * four network handlers. Those handlers pass each message shape to an overloaded handleMessage,
 * which builds a BonusNotification and pushes it to openNotificationSubject, observed on the
 * Android main thread. A network resubscribe event re-registers the handlers only after a session
 * has started, and acceptDialog sends the user's answer back.
 */
package com.bralevo.middle.windowsession

import com.bralevo.casino.common.types.game.response.WaitingDialogData
import com.bralevo.casino.common.types.game.response.WaitingDialogMessageData
import com.bralevo.casino.gateway.authentication.messages.AcceptDialogNotification
import com.bralevo.casino.gateway.game.messages.DialogMessageResponse
import com.bralevo.casino.gateway.game.messages.WaitingMessagesResponse
import com.bralevo.core.client.api.IEventHandler
import com.bralevo.middle.data.Repository
import com.bralevo.middle.network.Network
import com.bralevo.middle.ums.message.data.PlayerInfo
import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.middle.userservice.LoginState
import com.bralevo.middle.userservice.UserService
import com.bralevo.ums.client.authentication.proxy.api.IAuthenticationService
import com.bralevo.ums.common.types.authentication.notification.NotifyActionOpenInfo
import com.bralevo.ums.gateway.authentication.messages.UMSGW_NotifyActionOpenNotification
import com.bralevo.ums.gateway.authentication.messages.UMSGW_ShowMessageNotification
import com.bralevo.ums.gateway.authentication.messages.UMSGW_StartWindowSessionErrorResponse
import com.bralevo.ums.gateway.authentication.messages.UMSGW_StartWindowSessionResponse
import com.bralevo.unified.commons.model.windowsession.WindowSessionNotification
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.utils.Logger

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.UUID

/**
 * userService is a plain constructor parameter, not a property, so it can be read only in property
 * initializers and the init block, as the event handler lambdas and init do.
 */
class WindowSessionServiceImpl(private val network: Network, userService: UserService, private val repository: Repository) :
    WindowSessionService {
    /**
     * Being a PublishSubject, it does not replay, so a subscriber to bonusNotificationObservable
     * receives only notifications emitted after it subscribes.
     */
    private val openNotificationSubject: PublishSubject<BonusNotification> = PublishSubject.create()
    private val userStateSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Set to true after the first successful session start and never reset, so from then on every
     * resubscribe event re-registers the handlers.
     */
    private var wasSubscribed = false

    /**
     * Each call makes a new random session id, so every login asks for a distinct window session;
     * gameType and subBonusEvents are left as the builder's defaults.
     */
    private fun createWindowSessionData(): WindowSessionData {
        return WindowSessionData.Builder()
            .setSessionId(UUID.randomUUID().toString())
            .setName("Lobby")
            .setSubActionTypes(listOf("bonus:2", "alert", "rg:realitycheck", "acl-rules-failed"))
            .setSubBalanceTypes(balanceTypes)
            .setSubRequestedPlayerData(listOf(106))
            .setPlayerTagsData(getPlayerTags())
            .createData()
    }

    /**
     * Computed again on each access: the licensee default balance type comes first, then every key
     * of the balances map. The default is not removed from the keys, so it can appear twice.
     */
    private val balanceTypes: List<String>
        get() {
            val list: MutableList<String> = ArrayList()
            list.add(repository.configs.licenseeSettings.defaultBalanceType)
            list.addAll(repository.configs.licenseeSettings.getBalances().keys)
            return list
        }

    private fun getPlayerTags(): List<String>? {
        // An empty tag list becomes null, so the builder gets null both when tags are missing and
        // when none are configured.
        return repository.regulationConfig.playerTags?.takeIf { it.isNotEmpty() }
    }

    private fun getUserEventFilter(loginState: LoginState): Predicate<LoginEvent> {
        return Predicate { loginEvent: LoginEvent ->
            loginEvent.loginState == loginState
        }
    }

    /**
     * Notifications from this source are never confirmations, and they pass a sixth constructor
     * argument of true that the other overloads leave out. The response is logged before the null
     * check, so a null one is logged too.
     */
    private fun handleMessage(messageResponse: DialogMessageResponse?) {
        Logger.d(messageResponse.toString())
        if (messageResponse?.data != null) {
            openNotificationSubject.onNext(
                BonusNotification(
                    messageResponse.data!!.dialogId,
                    false,
                    isPersistentType(messageResponse.data!!.params),
                    messageResponse.data!!.message,
                    true,
                    messageResponse.data!!.params
                )
            )
        }
    }

    private fun isPersistentType(params: List<String>): Boolean {
        // True when any configured persistent type appears in params. For example, persistent
        // ["p"] with params ["a", "p"] gives true; a null config, a null list or empty params give
        // false.
        return repository.licenseeSettings.messageTypes?.persistent?.find { params.contains(it) } != null
    }

    private fun handleMessage(messageResponse: AcceptDialogNotification?) {
        // At least four parameters are needed because the highest index read is 3; shorter or
        // missing lists emit nothing.
        if (messageResponse?.data != null && messageResponse.data!!.parameters != null && messageResponse.data!!.parameters!!.size >= MESSAGE_WITH_GAMES_PARAMS_SIZE) {
            val message = messageResponse.data!!.parameters!![MESSAGE_POSITION]
            var isConfirmation = false
            var hasGame = false
            // For params ["Hi", "x", "0", "1"], index 2 equals 0, so isConfirmation is true, and
            // index 3 equals 1, so hasGame is true. If index 2 fails to parse, hasGame is never
            // assigned and stays false as well.
            try {
                isConfirmation =
                    messageResponse.data!!.parameters!![MESSAGE_CONFIRMATION_POSITION].toInt() == MESSAGE_CONFIRMATION
                hasGame =
                    messageResponse.data!!.parameters!![MESSAGE_WITH_GAMES_POSITION].toInt() == MESSAGE_HAS_GAMES
            } catch (e: Exception) {
                Logger.e(e)
            }
            // hasGames is set through apply because the constructor called here has no parameter
            // for it.
            openNotificationSubject.onNext(
                BonusNotification(
                    messageResponse.data!!.dialogID,
                    isConfirmation,
                    isPersistentType(messageResponse.data!!.parameters!!),
                    message,
                    messageResponse.data!!.parameters!!)
                    .apply

                    {
                        hasGames = hasGame
                    })
        }
    }

    private fun handleMessage(messageResponse: UMSGW_ShowMessageNotification?) {
        if (messageResponse?.data != null) {
            // Messages with empty text are dropped. The id comes from templateId, and the
            // parameter list is empty, so isPersistentType always returns false here.
            if (messageResponse.data!!.message.length > 0) {
                val message = messageResponse.data!!.message
                val list = ArrayList<String>()
                val id = messageResponse.data!!.templateId
                openNotificationSubject.onNext(
                    BonusNotification(
                        id, false,
                        isPersistentType(list),
                        message, list
                    )
                )
            }
        }
    }

    private fun handleMessage(messageResponse: WaitingDialogData?) {
        // Only a list with at least two extra params is used; the text at index 1 is cast to
        // String, and that cast throws if the element is some other type. These dialogs are always
        // marked as confirmations.
        if (messageResponse?.extraParams != null && messageResponse.extraParams!!.size > 1) {
            val message = messageResponse.extraParams!![1] as String
            openNotificationSubject.onNext(
                BonusNotification(
                    messageResponse.dialogId,
                    true,
                    isPersistentType(messageResponse.extraParams!!),
                    message,
                    messageResponse.extraParams!!
                )
            )
        }
    }

    private fun handleMessage(messageResponse: WaitingDialogMessageData?) {
        if (messageResponse != null) {
            // An empty list is passed, so these waiting messages are never persistent and never
            // confirmations.
            val list: List<String> = ArrayList()
            openNotificationSubject.onNext(
                BonusNotification(
                    messageResponse.messageId,
                    false,
                    isPersistentType(list),
                    messageResponse.message,
                    list
                )
            )
        }
    }

    /**
     * One action can hold both infos and then yields two notifications, the confirmation one
     * first. Both get an empty parameter list, so neither is persistent.
     */
    private fun handleMessage(messageResponse: NotifyActionOpenInfo?) {
        if (messageResponse != null && messageResponse.action != null) {
            if (messageResponse.action.bonusNotificationInfo != null) {
                val message = messageResponse.action.bonusNotificationInfo.message
                val id = messageResponse.action.bonusNotificationInfo.dialogId
                val list: List<String> = ArrayList()
                openNotificationSubject.onNext(
                    BonusNotification(
                        id, true, isPersistentType(list),
                        message, ArrayList()
                    )
                )
            }
            if (messageResponse.action.bonusNoConfirmationNotificationInfo != null) {
                val message = messageResponse.action.bonusNoConfirmationNotificationInfo.message
                val id = messageResponse.action.bonusNoConfirmationNotificationInfo.dialogId
                val list: List<String> = ArrayList()
                openNotificationSubject.onNext(
                    BonusNotification(
                        id, false,
                        isPersistentType(list),
                        message, list
                    )
                )
            }
        }
    }

    private fun startWindowSession(): Single<WindowSessionData> {
        // Without a connection the block returns before touching the emitter, so the Single
        // neither succeeds nor fails and that login starts no session.
        return Single.create { singleSubscriber: SingleEmitter<WindowSessionData> ->
            if (!network.networkManager.hasConnection()) {
                return@create
            }
            val authenticationService: WindowSessionAuthService =
                network.networkManager.getServiceImplementation(WindowSessionAuthService::class.java)
            val windowSessionData = createWindowSessionData()
            // Both response handlers are registered before the request is sent, so a fast reply
            // cannot arrive unhandled. Success emits the locally built WindowSessionData, not data
            // from the response.
            network.networkManager.registerEventHandler(
                {

                    // Clears every handler for this response type on the first reply, so a later
                    // session start does not also fire this emitter.
                    network.networkManager.clearMessageHandlers(UMSGW_StartWindowSessionResponse::class.java)
                    singleSubscriber.onSuccess(windowSessionData)
                },
                UMSGW_StartWindowSessionResponse::class.java)

            network.networkManager.registerEventHandler(
                {
                    network.networkManager.clearMessageHandlers(UMSGW_StartWindowSessionErrorResponse::class.java)
                    singleSubscriber.onError(WindowSessionService.WindowSessionException(it.data.toString()))
                },
                UMSGW_StartWindowSessionErrorResponse::class.java
            )

            authenticationService.startWindowSession(
                windowSessionData.sessionId,
                windowSessionData.name,
                windowSessionData.gameType,
                windowSessionData.subBalanceTypes,
                windowSessionData.subActionTypes,
                windowSessionData.subRequestedPlayerData,
                windowSessionData.subBonusEvents,
                windowSessionData.subPlayerTagsData
            )
        }
    }

    /**
     * Each read wraps the subject in a new observeOn, so subscribers always receive notifications
     * on the main thread whichever thread the network handler ran on.
     */
    override val bonusNotificationObservable: Observable<BonusNotification>
        get() = openNotificationSubject.observeOn(AndroidSchedulers.mainThread())

    override val userStateObservable: Observable<Boolean>
        get() = userStateSubject

    /**
     * Removing each handler before registering it keeps repeated calls, from later logins or
     * resubscribe events, from stacking duplicate handlers. This works because the handlers are
     * val instances, so removal finds the same objects.
     */
    override fun subscribe() {
        network.networkManager.removeHandler(
            actionOpenNotificationIEventHandle,
            UMSGW_NotifyActionOpenNotification::class.java
        )
        network.networkManager.removeHandler(
            acceptDialogNotificationIEventHandler,
            AcceptDialogNotification::class.java
        )
        network.networkManager.removeHandler(
            dialogMessageResponseIEventHandler,
            DialogMessageResponse::class.java
        )
        network.networkManager.removeHandler(
            showMessageNotificationEventHandler,
            UMSGW_ShowMessageNotification::class.java
        )

        network.networkManager.registerEventHandler(
            actionOpenNotificationIEventHandle,
            UMSGW_NotifyActionOpenNotification::class.java
        )
        network.networkManager.registerEventHandler(
            acceptDialogNotificationIEventHandler,
            AcceptDialogNotification::class.java
        )
        network.networkManager.registerEventHandler(
            dialogMessageResponseIEventHandler,
            DialogMessageResponse::class.java
        )
        network.networkManager.registerEventHandler(
            showMessageNotificationEventHandler,
            UMSGW_ShowMessageNotification::class.java
        )
    }

    override fun acceptDialog(accept: Boolean, dialog: WindowSessionNotification) {
        // Without a connection the answer is dropped without error or retry.
        if (!network.networkManager.hasConnection()) {
            return
        }
        val authService =
            network.networkManager.getServiceImplementation(IAuthenticationService::class.java)
        authService.submitDialog(accept, dialog.dialogId)
    }

    /**
     * Bonus notifications in the action become dialogs. The ACCOUNT_BUSINESS_PHASE value is pushed
     * only when actionPlayerInfoChangeInfo exists and
     * its playerData has that key. The other three fields are forwarded independently, so one
     * notification can feed several user service streams.
     */
    private val actionOpenNotificationIEventHandle =
        IEventHandler<UMSGW_NotifyActionOpenNotification> { notification ->
            handleMessage(notification.data)
            notification.data?.action
                ?.takeIf { it.actionPlayerInfoChangeInfo != null }
                ?.run { actionPlayerInfoChangeInfo?.playerData }
                ?.let { it[PlayerInfo.ACCOUNT_BUSINESS_PHASE.infoName] }
                ?.also { userService.accountBusinessPhaseStateFlow.onNext(it) }

            notification.data?.notification?.notificationPlayerTagChangeInfo?.also {
                userService.playerTagsChangeSubject.onNext(it)
            }
            notification.data?.action?.actionIpChangedInfo?.also {
                userService.ipChangedSubject.onNext(it)
            }
            notification.data?.action
                ?.actionAclRulesFailedInfo
                ?.also(userService.aclRulesFailed::onNext)
        }

    private val acceptDialogNotificationIEventHandler =
        IEventHandler<AcceptDialogNotification> { acceptDialogNotification ->
            Logger.i("AcceptDialogNotification: $acceptDialogNotification")
            handleMessage(acceptDialogNotification)
        }


    private val showMessageNotificationEventHandler =
        IEventHandler<UMSGW_ShowMessageNotification> { showMessageNotification ->
            Logger.i("ShowMessageNotification: $showMessageNotification")
            handleMessage(
                showMessageNotification
            )
        }

    private val dialogMessageResponseIEventHandler =
        IEventHandler<DialogMessageResponse> { dialogMessageResponse ->
            Logger.i("DialogMessageResponse: $dialogMessageResponse")
            handleMessage(
                dialogMessageResponse
            )
        }

    private val waitingMessagesResponseIEventHandler =
        IEventHandler<WaitingMessagesResponse> { waitingMessageResponse ->
            if (waitingMessageResponse.data != null) {
                // Waiting dialogs are emitted before waiting dialog messages, so subscribers see
                // confirmations from this batch first.
                for (messageWaitingDialogData in waitingMessageResponse.data!!.waitingDialogs) {
                    handleMessage(messageWaitingDialogData)
                }
                for (messageWaitingDialogMessageData in waitingMessageResponse.data!!.waitingDialogMessages) {
                    handleMessage(messageWaitingDialogMessageData)
                }
            }
        }

    /**
     * On every LoginEvent that differs from the previous one, userStateSubject emits whether the
     * state is LoggedIn. Only LoggedIn events go on to start a window session, and only a
     * successful start sets wasSubscribed and registers the notification handlers. An error from
     * startWindowSession is logged and the chain keeps waiting for the next login.
     */
    init {
        // distinctUntilChanged compares whole LoginEvent objects with equals, so two LoggedIn
        // events that differ in other fields both start a session. This init block sits after the
        // handler properties; initializers run in source order, so the handlers already exist if
        // the login stream emits during construction.
        userService.loginEventObservable.distinctUntilChanged()
            .doOnNext { userStateSubject.onNext((it.loginState == LoginState.LoggedIn)) }
            .filter(getUserEventFilter(LoginState.LoggedIn))
            .flatMap {
                // flatMap lets overlapping logins run their session starts at the same time, and
                // each success calls subscribe. Turning errors into an empty Observable keeps one
                // failed start from ending the whole login subscription.
                startWindowSession().toObservable()
                    .doOnError { Logger.e(it) }
                    .onErrorResumeNext(Observable.empty<WindowSessionData>())
            }
            .subscribe(
                {
                    wasSubscribed = true
                    subscribe()
                },
                { Logger.e(it) })

        network.reSubscribeEventObservable
            .subscribe(
                {
                    // Resubscribe events that come before the first successful session are
                    // ignored, because no handlers have been registered yet.
                    if (wasSubscribed) {
                        subscribe()
                    }
                },
                { Logger.e(it) })
    }

    companion object {
        // Positions and expected values within AcceptDialogNotification parameters
        private const val MESSAGE_POSITION = 0
        private const val MESSAGE_CONFIRMATION_POSITION = 2
        private const val MESSAGE_WITH_GAMES_POSITION = 3
        /**
         * Equals the highest position read, 3, plus one, so the size check in handleMessage covers
         * every indexed read.
         */
        private const val MESSAGE_WITH_GAMES_PARAMS_SIZE = 4
        private const val MESSAGE_CONFIRMATION = 0
        private const val MESSAGE_HAS_GAMES = 1
    }
}
