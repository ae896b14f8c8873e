/*
 * Runs the player's session lifecycle: logging in by password, external token, temp token or
 * cookies, re-login, password change, terms acceptance and logout, and publishes the outcome as
 * login events and user state. Each login entry point fills the LoginCredentials held by
 * repository.userInfo and emits Loading. It then builds a Completable chain through either the Pas
 * service or UMS, depending on isPassEnabled, and a casino-gateway login with the token that chain
 * produced. The chain is wrapped by checkForceUpdate and ends in loginResponseAction or
 * exceptionAction. Network connect events drive subscribe(), which sets authService and registers
 * logout-notification handlers, so it must run before any casino login. Every logout path ends in
 * switchStateToLoggedOut, which resets the shared user info, credentials, cookies, balances and
 * published state.
 */
package com.bralevo.middle.userservice

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import com.akaita.java.rxjava2debug.RxJava2Debug
import com.facebook.FacebookSdk
import com.bralevo.casino.client.authentication.proxy.api.IAuthenticationService
import com.bralevo.system.common.types.api.game.GameMode
import com.bralevo.core.client.api.IEventHandler
import com.bralevo.middle.IMiddleLayer
import com.bralevo.middle.R
import com.bralevo.middle.analytics.Analytics
import com.bralevo.middle.analytics.statistics.Statistics
import com.bralevo.middle.cookie.Cookies
import com.bralevo.middle.data.Repository
import com.bralevo.middle.features.krise.SuiteHelper
import com.bralevo.middle.fingerprint.FingerprintLogin
import com.bralevo.middle.frontend.multidomain.MultiDomain
import com.bralevo.middle.geturls.GetUrls
import com.bralevo.middle.model.config.LicenseeSdkConfig
import com.bralevo.middle.network.Network
import com.bralevo.middle.regulation.LobbyRegulationManager
import com.bralevo.middle.settings.Settings
import com.bralevo.middle.ums.UmsNoConnectionException
import com.bralevo.middle.ums.UmsService
import com.bralevo.middle.ums.message.data.GetPlayerInfoData
import com.bralevo.middle.update.UpdateManager
import com.bralevo.middle.userservice.external.ExternalAuthService
import com.bralevo.middle.userservice.external.GamStopSelfExcludedException
import com.bralevo.middle.userservice.facebook.Facebook
import com.bralevo.middle.userservice.login.ChangePasswordException
import com.bralevo.middle.userservice.login.PasMessagesException
import com.bralevo.middle.userservice.login.TermsAndConditionsException
import com.bralevo.middle.userservice.login.UserAuthService
import com.bralevo.middle.userservice.nickname.NicknameManager
import com.bralevo.middle.userservice.nickname.NicknameManagerImpl
import com.bralevo.middle.userservice.pas.Pas
import com.bralevo.middle.userservice.pas.messages.GeocomplyResponseMessage
import com.bralevo.system.gateway.security.authentication.messages.LoginErrorResponse
import com.bralevo.system.gateway.security.authentication.messages.LoginResponse
import com.bralevo.system.gateway.security.authentication.messages.LogoutNotification
import com.bralevo.ums.common.types.authentication.notification.pojo.ActionAclRulesFailedInfo
import com.bralevo.ums.common.types.authentication.notification.pojo.ActionIpChangedInfo
import com.bralevo.ums.common.types.authentication.notification.pojo.NotificationPlayerTagChangeInfo
import com.bralevo.ums.gateway.authentication.messages.UMSGW_UMSLogoutNotification
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.WaitingMessagesManager
import com.bralevo.unified.commons.analytics.AnalyticsEvent
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.game.user.UserGameService
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.BalanceState
import com.bralevo.unified.commons.model.LoginCredentials
import com.bralevo.unified.commons.model.NetPosition
import com.bralevo.unified.commons.model.UserInfo
import com.bralevo.unified.commons.model.UserState
import com.bralevo.unified.commons.utils.corouatines.cancelChildren
import com.bralevo.unified.commons.utils.corouatines.newIoScope
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.network.NCNetworkManager
import com.bralevo.unified.utils.Logger
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

/**
 * Implements UserService on top of the network layer, UMS, the Pas authentication service and the
 * repository's user info. The network, umsService, repository and analytics dependencies are
 * internal so that code in the same module can reach them.
 */
class UserServiceImpl(
    private val context: Context,
    internal val network: Network,
    internal val umsService: UmsService,
    private val cookies: Cookies,
    multiDomain: MultiDomain,
    internal val repository: Repository,
    private val settings: Settings,
    internal val analytics: Analytics,
    private val statistics: Statistics,
    private val getUrls: GetUrls,
    private val updateManager: UpdateManager,
    private val regulationManager: LobbyRegulationManager,
    private val userGameService: UserGameService,
    private val beforeLogoutCallback: WaitingMessagesManager.OnBeforeLogoutCallback?,
    private val fingerprintLogin: FingerprintLogin,
    private val middleLayer: IMiddleLayer
) : UserService {

    companion object {
        const val LOGOUT_CLOSE_THIS_SESSION_TYPE = 0
        const val LOGOUT_CLOSE_ALL_SESSIONS_TYPE = 1

        /**
         * Matched against a gateway LoginErrorResponse message in getErrorMessage, together with
         * the error code 20001, to swap that message for a localized generic text.
         */
        private const val ERROR_ALREADY_LOGIN = "ERR_ALREADY_LOGIN"
        /**
         * Compared case-insensitively with each SDK name in initSdks.
         */
        private const val FACEBOOK_SDK: String = "Facebook"
    }

    /**
     * Stays null until subscribe() fetches the gateway authentication implementation from the
     * network manager. loginToCasinoWithToken dereferences it with !!, so a casino login before
     * the first connect event throws. backendLogout uses ?. and skips the gateway logout in that
     * case.
     */
    private var authService: IAuthenticationService? = null
    override var currentState: LoginState? = null
        private set

    override var lastAfterLoginAction: AfterLoginAction? = null

    /**
     * Kept in step with umsService.lastLoginFlow by a subscription in init.
     */
    override var lastUserLogin: String? = null

    /**
     * Assigned by the loginEventSubject subscriber in init. Reading it before the first login
     * event has been emitted throws UninitializedPropertyAccessException.
     */
    override lateinit var latestLoginEvent: LoginEvent
    /**
     * Created lazily in loginResponseAction and reused afterwards. stopLogin cancels its children,
     * which drops a pending deferred onEndOfLogin.
     */
    private var scope: CoroutineScope? = null
    /**
     * Measured on the SystemClock.elapsedRealtime() base. It is set at construction, on each
     * successful login that asks for it, and whenever UMS reports a session-timer offset. Example:
     * elapsedRealtime 500000 and offset 120000 give 380000, so the session appears to have started
     * 120000 earlier.
     */
    override var lastUserSessionStartTime = 0L
    /**
     * Each login entry point replaces this with a deferred UMS request over the current
     * credentials. The getter hands out an empty-string Single whenever userState is not logged
     * in, so no UMS call is made for a logged-out user.
     */
    override var nonIdToken: Single<String> = Single.just("")
        get() = if (userState.isLoggedIn) field else Single.just("")
    /**
     * A BehaviorSubject, so userState can read the latest value synchronously. It is fed by
     * subscribe(), by balance changes, by a successful login and by switchStateToLoggedOut.
     */
    private val userStateEventSubject = BehaviorSubject.create<UserState>()
    /**
     * A PublishSubject: subscribers only see events emitted after they subscribe, and
     * latestLoginEvent keeps the most recent one for late readers.
     */
    private val loginEventSubject = PublishSubject.create<LoginEvent>()
    /**
     * Fed by updatePlayerInfo after every successful player-info fetch and exposed on the main
     * thread through playerInfoObservable.
     */
    private val playerInfoDataPublishSubject = PublishSubject.create<GetPlayerInfoData>()

    /**
     * Holds the account business phase from the last player-info fetch and is reset to an empty
     * string on logout.
     */
    override val accountBusinessPhaseStateFlow = MutableStateFlow("")

    override val playerTagsChangeSubject = PublishSubject.create<NotificationPlayerTagChangeInfo>()
    override val ipChangedSubject = PublishSubject.create<ActionIpChangedInfo>()
    /**
     * getInstance may return null here. init guards with ?., but onActivityResult,
     * facebookRegistration and loginViaFacebook use !! and therefore require a non-null instance.
     */
    private val facebook: Facebook? =
        Facebook.getInstance(context.getString(R.string.facebook), analytics, middleLayer)
    private val externalAuthService = ExternalAuthService(getUrls)
    /**
     * Its black box is read and sent with each PAS login built by loginWithPAS.
     */
    private val devicePrint = middleLayer.devicePrint
    private val credentialPolicy = CredentialPolicy()
    /**
     * The PAS path for login, tokens and terms. Logout, the cookie login and several token getters
     * call it whether or not isPassEnabled is set.
     */
    private val pas: UserAuthService =
        Pas(
            cookies,
            network.networkConfiguration,
            multiDomain,
            repository,
            credentialPolicy,
            middleLayer.analytics
        )
    internal val landingPageHelper = middleLayer.landingPageHelper
    /**
     * Holds the balances that createUserState reads. It is cleared on connect and on logout, and
     * it is re-subscribed to the network manager in subscribe().
     */
    override var balanceManager = BalanceManager(repository, analytics)
    override val nicknameManager: NicknameManager = NicknameManagerImpl(network)

    init {
        // Gives the session clock a defined start before any login or UMS offset arrives.
        lastUserSessionStartTime = SystemClock.elapsedRealtime()
    }

    override val unreadMessagesCountFlow = MutableStateFlow(0)

    override val aclRulesFailed = PublishSubject.create<ActionAclRulesFailedInfo>()

    init {
        // Prepares the Facebook helper when one was created; with no instance, nothing happens.
        facebook?.init()

        // On (re)connect the balances are cleared before subscribing again.
        network
            .connectEventObservable
            .subscribe({
                balanceManager.onLogout()
                // Re-reads authService, re-registers the logout handlers and pushes a fresh
                // UserState built from the just-cleared balances.
                subscribe()
            }, {
                Logger.e(it)
            })

        network
            .reSubscribeEventObservable
            .subscribe({
                // Unlike the connect event, a re-subscribe keeps the existing balances and only
                // re-registers handlers and services.
                subscribe()
            }, {
                Logger.e(it)
            })

        balanceManager
            .getBalanceStateObservable()
            .subscribe({
                // Every balance change rebuilds the UserState from repository.userInfo, so
                // subscribers see new balances without any change in login status.
                userStateEventSubject.onNext(createUserState(repository.userInfo))
            }, {
                Logger.e(it)
            })

        loginEventSubject
            .subscribe({
                // Caches each login event so latestLoginEvent always reflects the last one
                // emitted.
                latestLoginEvent = it
            }, {
                Logger.e(it)
            })

        umsService
            .lastLoginFlow
            .asObservable()
            .subscribe({
                // Only the lastLoginDate field of the emitted item is kept.
                lastUserLogin = it.lastLoginDate
            }, {
                Logger.e(it)
            })

        umsService
            .sessionTimerOffsetFlow
            .asObservable()
            .subscribe {
                // Shifts the session start back by the reported offset, so the elapsed session
                // time shown matches the server's timer.
                lastUserSessionStartTime = SystemClock.elapsedRealtime() - it
            }
    }

    /**
     * The last step of every login chain before loginResponseAction. A BrokenGames value with at
     * least one game passes through unchanged. An empty list, or any other BrokenGamesInfo type,
     * is replaced by the KRise pending games that SuiteHelper fetches.
     */
    private val getKriseGames: Function<BrokenGamesInfo, SingleSource<BrokenGamesInfo>> =
        Function { brokenGamesInfo: BrokenGamesInfo ->
            if (brokenGamesInfo is BrokenGames && !brokenGamesInfo.games.isEmpty()) {
                Single.just(brokenGamesInfo)
            } else {
                SuiteHelper.getKRisePendingGames(middleLayer)
                    .toSingle()
            }
        }

    override fun forceLogout() {
        // Read before logoutRx, because logoutRx marks the user logged out immediately when it is
        // called.
        val loggedIn = repository.userInfo.isLoggedIn
        // Only completion is handled; the reset runs a second time after completion, and only when
        // the user was logged in at the time of the call.
        logoutRx(true)
            .subscribe {
                if (loggedIn) {
                    switchStateToLoggedOut()
                }
            }
    }

    @SuppressLint("CheckResult")
    override fun changePassword(oldPassword: String, newPassword: String) {
        val credentials = loginCredentials
        // The shared credentials receive the new password before the server has accepted it, so
        // later re-logins use it.
        credentials.password = newPassword
        loginEventSubject.onNext(LoginEvent(LoginState.Loading))
        // Deferred, so the UMS request runs only when subscribed and reads the credentials as they
        // are at that moment.
        nonIdToken = Single.defer { umsService.getNonIdToken(loginCredentials) }
        val revertFunc = checkForceUpdate(
            Unit.let {
                pas.changePassword(credentials.loginName, oldPassword, newPassword)
                    .andThen(pas.getAuthTokens(credentials))
                    .andThen(loginToCasinoWithToken(credentials))
                    .andThen(umsService.loginWithTempToken(credentials))
                    .andThen(updatePlayerInfo())
                    .andThen(updateDialogSubscription())
                    .andThen(middleLayer.reloadExternalJsonCompletable())
                    .subscribeOn(Schedulers.io())
            }
        )
        // After the force-update check it loads predefined URLs and fetches broken games with
        // forceUpdate true. The KRise fallback follows, then the shared success or error handling.
        val disposable = revertFunc
            .andThen(getUrls.loadPredefinedUrls())
            .andThen(rxSingle { userGameService.getBrokenGames(forceUpdate = true) })
            .flatMap(getKriseGames)
            .subscribe(
                {
                    loginResponseAction(it, true)
                },
                exceptionAction
            )
    }

    @SuppressLint("CheckResult")
    override fun forgotPassword(userName: String, dateOfBirth: String, email: String) {
        val credentials = loginCredentials
        credentials.loginName = userName
        loginEventSubject.onNext(LoginEvent(LoginState.Loading))
        pas.forgotPassword(userName, dateOfBirth, email)
            .subscribeOn(Schedulers.io())
            .subscribe(
                forgotPasswordAction,
                exceptionAction
            )
    }

    /**
     * Initialized after forgotPassword is declared, but it is read only when that method runs,
     * which is after construction.
     */
    private val forgotPasswordAction = Action {
        loginEventSubject.onNext(LoginEvent(LoginState.ForgotPasswordSuccessResponse))
    }

    @SuppressLint("CheckResult")
    override fun acceptTermsAndConditions() {
        loginEventSubject.onNext(LoginEvent(LoginState.Loading))
        val credentials = loginCredentials
        nonIdToken = Single.defer { umsService.getNonIdToken(loginCredentials) }

        // The UMS variant reads tcVersionReference with !! while the chain is being built. That
        // value is set by handleTermsAndConditionsExceptions before either caller gets here.
        val tempToken = if (isPassEnabled) {
            acceptTermsAndConditionsWithPAS(credentials)
        } else {
            acceptTermsAndConditionsWithoutPAS(credentials)
        }

        // subscribeOn is applied before the force-update check, so the terms chain itself runs on
        // the io scheduler.
        val revertFunc = checkForceUpdate(tempToken.subscribeOn(Schedulers.io()))

        revertFunc
            .andThen(getUrls.loadPredefinedUrls())
            .andThen(rxSingle { userGameService.getBrokenGames(forceUpdate = true) })
            .flatMap(getKriseGames)
            .subscribe(
                {
                    loginResponseAction(it, true)
                },
                exceptionAction
            )
    }

    @SuppressLint("CheckResult")
    override fun login(userName: String, password: String, customTokens: Map<String, String>) {
        val credentials = loginCredentials
        credentials.loginName = userName
        credentials.password = password
        credentials.passToken = ""
        credentials.addCustomTokens(customTokens)

        loginEventSubject.onNext(LoginEvent(LoginState.Loading))
        nonIdToken = Single.defer { umsService.getNonIdToken(credentials) }

        // The connection check comes first, so an offline device fails before any PAS or UMS
        // request. isPassEnabled is evaluated once, when the chain is built, not when it is
        // subscribed.
        var loginCompletable =
            network.checkNetworkConnection()
                .andThen(
                    if (isPassEnabled) {
                        loginWithPAS(credentials)
                    } else {
                        loginWithoutPAS(credentials)
                    }
                )
                .subscribeOn(Schedulers.io())

        loginCompletable = checkForceUpdate(loginCompletable)

        // Once login and the force-update check have completed, predefined URLs are reloaded.
        loginCompletable
            .andThen(getUrls.loadPredefinedUrls())
            .andThen(
                if (repository.licenseeSettings.leaderBoards.isEnabled)
                    Completable.fromSingle(umsService.serverTimeOffset)
                else
                    Completable.complete()
            )
            .doOnComplete(killGameSessions)
            .andThen(rxSingle { userGameService.getBrokenGames(forceUpdate = true) })
            .flatMap(getKriseGames)
            .subscribe({
                loginResponseAction(it, true)
            }, exceptionAction)
    }

    @SuppressLint("CheckResult")
    override fun loginByExternalToken(
        userName: String,
        externalToken: String,
        customTokens: Map<String, String>
    ) {
        val credentials = loginCredentials
        credentials.loginName = userName
        credentials.externalToken = externalToken
        credentials.addCustomTokens(customTokens)

        loginEventSubject.onNext(LoginEvent(LoginState.Loading))

        nonIdToken = Single.defer { umsService.getNonIdToken(loginCredentials) }

        var loginCompletable =
            network.checkNetworkConnection()
                .andThen(
                    if (isPassEnabled)
                        loginWithPAS(loginCredentials)
                    else
                        umsService.loginWithTempToken(loginCredentials)
                )
                .andThen(
                    if (isPassEnabled)
                        Completable.complete()
                    else
                        umsService.getAuthToken(loginCredentials)
                )
                .andThen(
                    if (isPassEnabled)
                        Completable.complete()
                    else
                        loginToCasinoWithToken(loginCredentials)
                )
                .andThen(
                    if (isPassEnabled)
                        Completable.complete()
                    else
                        updatePlayerInfo()
                )
                .andThen(
                    if (isPassEnabled)
                        Completable.complete()
                    else
                        updateDialogSubscription()
                )
                .andThen(
                    if (isPassEnabled)
                        Completable.complete()
                    else
                        middleLayer.reloadExternalJsonCompletable()
                )
                .subscribeOn(Schedulers.io())
        // Only a forced update fails the chain at this point; any other version-check error lets
        // it continue.
        loginCompletable = checkForceUpdate(loginCompletable)

        loginCompletable
            .andThen(getUrls.loadPredefinedUrls())
            .doOnComplete(killGameSessions)
            .andThen(rxSingle { userGameService.getBrokenGames(forceUpdate = true) })
            .flatMap(getKriseGames)
            .subscribe({
                loginResponseAction(it, true)
            }, exceptionAction)
    }

    @SuppressLint("CheckResult")
    override fun loginByTempToken(
        userName: String,
        token: String,
        customTokens: Map<String, String>
    ) {
        val credentials = loginCredentials
        credentials.loginName = userName
        credentials.password = ""
        credentials.umsAuthToken = token
        credentials.addCustomTokens(customTokens)
        loginEventSubject.onNext(LoginEvent(LoginState.Loading))
        nonIdToken = Single.defer { umsService.getNonIdToken(credentials) }
        var revertFunc: Completable = network.checkNetworkConnection()
            .andThen(if (isPassEnabled) loginWithPAS(credentials) else umsService.loginWithTempToken(credentials))
            .andThen(if (isPassEnabled) Completable.complete() else umsService.getAuthToken(credentials))
            .andThen(if (isPassEnabled) Completable.complete() else loginToCasinoWithToken(credentials))
            .andThen(if (isPassEnabled) Completable.complete() else updatePlayerInfo())
            .andThen(if (isPassEnabled) Completable.complete() else updateDialogSubscription())
            .andThen(if (isPassEnabled) Completable.complete() else middleLayer.reloadExternalJsonCompletable())
            .subscribeOn(Schedulers.io())
        revertFunc = checkForceUpdate(revertFunc)

        val disposable = revertFunc
            .andThen(getUrls.loadPredefinedUrls())
            .doOnComplete(killGameSessions)
            .andThen(rxSingle { userGameService.getBrokenGames(forceUpdate = true) })
            .flatMap(getKriseGames)
            .subscribe({ loginResponseAction(it, true) }, exceptionAction)
    }

    /**
     * Run through doOnComplete in the password, external-token and temp-token logins. The cookie
     * login, reLogin and terms acceptance do not run it.
     */
    private val killGameSessions = Action {
        userGameService.killAllWindowSessions()
    }

    override fun requestKRiseBalanceUpdate() {
        // Does nothing unless the licensee enables KRise. The balance arrives through
        // SuiteHelper's own handling, not through a return value.
        if (repository.licenseeSettings.isKriseEnabled) {
            SuiteHelper.makeBalanceRequest(network)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards activity results to the Facebook helper; this requires that getInstance
        // returned an instance.
        facebook!!.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("CheckResult")
    override fun loginWithCookies(userName: String, customTokens: Map<String, String>) {
        val credentials = loginCredentials
        credentials.loginName = userName
        credentials.addCustomTokens(customTokens)
        nonIdToken = Single.defer { umsService.getNonIdToken(loginCredentials) }
        loginEventSubject.onNext(LoginEvent(LoginState.Loading))
        val disposable = network.checkNetworkConnection()
            .andThen(loginWithCookies(credentials))
            .andThen(rxSingle { userGameService.getBrokenGames(forceUpdate = true) })
            .flatMap(getKriseGames)
            .subscribeOn(Schedulers.io())
            .subscribe({ loginResponseAction(it, true) }, exceptionAction)
    }

    override suspend fun logout(force: Boolean) {
        // Suspends until the Completable from logoutRx completes, and throws if it errors.
        logoutRx(force).await()
    }

    /**
     * The local effects run at call time, not at subscription: the analytics event, setLoggedOut,
     * the tracker notification and the before-logout callback. Only the server logout waits for a
     * subscriber. If the user is not logged in, the result completes with no effects. Example:
     * calling this while logged in and never subscribing still marks the user logged out, but
     * contacts no server.
     */
    override fun logoutRx(force: Boolean): Completable {
        val result: Completable
        if (repository.userInfo.isLoggedIn) {
            analytics.sendEvent(Events.just("on_logout"))
            repository.userInfo.setLoggedOut()
            middleLayer.analytics.tracker.onLogout()
            if (beforeLogoutCallback != null) {
                beforeLogoutCallback.onBeforeLogout(force)
            }
            result =
                if (network.isConnected) {
                    backendLogout()
                } else {
                    // Logout from server was not possible.
                    Completable.fromAction {
                        // The PAS logout is fired and not awaited; the local reset follows at
                        // once.
                        pas.logout().subscribe()
                        switchStateToLoggedOut()
                    }
                }
        } else {
            result = Completable.complete()
        }
        return result
    }

    override fun stopLogin() {
        // Only coroutines launched in scope are cancelled. Rx login chains that are already
        // running continue to their handlers.
        landingPageHelper.resetLoginFromHome()
        scope.cancelChildren()
    }

    /**
     * The PAS arguments and the device black box are read when the chain is built. The later steps
     * read the credentials at subscription, because loginToCasinoWithToken, updatePlayerInfo and
     * updateDialogSubscription are deferred. That is how the casino login sees the casinoAuthToken
     * written by pas.getAuthTokens.
     */
    private fun loginWithPAS(credentials: LoginCredentials): Completable {
        return pas.login(
            credentials.loginName,
            credentials.password,
            credentials.umsAuthToken,
            credentials.externalToken,
            devicePrint.getBlackBox()
        )
            .andThen(pas.getAuthTokens(credentials))
            .andThen(loginToCasinoWithToken(credentials))
            .andThen(umsService.loginWithTempToken(credentials))
            .andThen(updatePlayerInfo())
            .andThen(updateDialogSubscription())
            .andThen(middleLayer.reloadExternalJsonCompletable())
    }

    /**
     * The UMS password login. The auth-token step must complete first, because it provides the
     * token that the deferred casino login reads.
     */
    private fun loginWithoutPAS(credentials: LoginCredentials): Completable {
        return umsService.loginWithPassword(credentials)
            .andThen(umsService.getAuthToken(credentials))
            .andThen(loginToCasinoWithToken(credentials))
            .andThen(updatePlayerInfo())
            .andThen(updateDialogSubscription())
            .andThen(middleLayer.reloadExternalJsonCompletable())
    }

    private fun loginWithCookies(credentials: LoginCredentials): Completable {
        // This flag is set when the chain is built, before any subscription, and it stays set
        // after the chain ends.
        pas.setLoginWithCookies(true)
        // Deferred, so the PAS token request happens only after the connection check in the caller
        // has passed.
        return Completable.defer { pas.getAuthTokens(credentials) }
            .andThen(loginToCasinoWithToken(credentials))
            .andThen(umsService.loginWithTempToken(credentials))
            .andThen(updatePlayerInfo())
            .andThen(updateDialogSubscription())
            .andThen(middleLayer.reloadExternalJsonCompletable())
    }

    private fun loginToCasinoWithToken(credentials: LoginCredentials): Completable {
        // Deferred, so loginName and casinoAuthToken are read at subscription time, after the
        // earlier token step has filled them in.
        return Completable.defer {
            loginToCasinoWithToken(
                network.networkManager,
                authService,
                credentials.loginName,
                credentials.casinoAuthToken
            )
                .flatMapCompletable { loginResponse ->
                    // keep the casino session data from the login response
                    credentials.secretKey = loginResponse.token.secretKey
                    // loginTime is later copied to settings.loginTimer by loginResponseAction, and
                    // currencyId to the balance info.
                    credentials.currencyId = loginResponse.token.currency
                    credentials.loginTime = loginResponse.token.loginTime
                    credentials.playerJurisdictions = loginResponse.token.playerJurisdictions
                    Completable.complete()
                }
        }
    }

    private fun loginToCasinoWithToken(
        networkManager: NCNetworkManager,
        authenticationService: IAuthenticationService?,
        userName: String,
        sessionToken: String
    ): Single<LoginResponse> {
        // Bridges the gateway's event-handler API to a Single. Success and error handlers are
        // registered before the request is sent, and whichever response arrives first unregisters
        // both and settles the emitter.
        return Single.create(object : SingleOnSubscribe<LoginResponse> {

            private var errorHandler: IEventHandler<LoginErrorResponse>? = null
            private var successHandler: IEventHandler<LoginResponse>? = null

            override fun subscribe(emitter: SingleEmitter<LoginResponse>) {
                // Wall-clock time at subscription, passed to the multi-step analytics event as the
                // start of the request.
                val eventStartTime = System.currentTimeMillis()
                successHandler = object : IEventHandler<LoginResponse> {
                    override fun onEvent(loginResponse: LoginResponse) {
                        networkManager.removeHandler(this, LoginResponse::class.java)
                        networkManager.removeHandler(errorHandler!!, LoginErrorResponse::class.java)
                        // The emitter is settled before the analytics and statistics calls. The
                        // login chain therefore continues regardless of those calls, while an
                        // exception from them still propagates out of this handler.
                        emitter.onSuccess(loginResponse)
                        // This requires the connector to have a host address once a login response
                        // has arrived.
                        val hostAddress = networkManager.connector.hostAddress!!
                        val event = Events.multiStepEvent(
                            AnalyticsEvent.OGW_SYSTEM_LOGIN_REQUEST_SUCCESS,
                            eventStartTime
                        )
                            .withPlaceholder(AnalyticsEvent.PLACEHOLDER_FLOW_ID, flowId)
                            .withPlaceholder(AnalyticsEvent.PLACEHOLDER_TARGET_HOST, hostAddress.hostName)
                            .withPlaceholder(AnalyticsEvent.PLACEHOLDER_TARGET_IP, hostAddress.hostAddress)
                        analytics.sendEvent(event)
                        // authService is passed in, so the statistics go to the same service that
                        // handled the login.
                        sendStats(authenticationService!!)
                    }
                }
                errorHandler = object : IEventHandler<LoginErrorResponse> {
                    override fun onEvent(responseMessage: LoginErrorResponse) {
                        networkManager.removeHandler(this, LoginErrorResponse::class.java)
                        networkManager.removeHandler(successHandler!!, LoginResponse::class.java)
                        // The gateway error text goes through getErrorMessage; see there for how a
                        // null or already-logged-in message ends up.
                        emitter.onError(
                            Exception(
                                getErrorMessage(
                                    responseMessage.error.errorCode,
                                    responseMessage.error.message
                                )
                            )
                        )
                        backendLogout()
                    }
                }
                networkManager.registerEventHandler(successHandler, LoginResponse::class.java)
                networkManager.registerEventHandler(errorHandler, LoginErrorResponse::class.java)
                // Marks the manager online before the request is sent.
                networkManager.isOffline = false

                val networkConfiguration = network.networkConfiguration
                // The casino name comes from the licensee environment config, and the broken-game
                // version is optional and may be null. Everything else is taken from the current
                // network configuration.
                authenticationService!!.loginWithToken(
                    userName,
                    sessionToken,
                    repository.licenseeEnvironmentConfig.casinoName,
                    GameMode.REAL_MONEY,
                    networkConfiguration.clientVersion,
                    networkConfiguration.language,
                    networkConfiguration.deviceId,
                    networkConfiguration.clientPlatform,
                    networkConfiguration.clientType,
                    networkConfiguration.multiDialogSupport,
                    networkConfiguration.deliveryPlatform,
                    networkConfiguration.deviceFamily,
                    networkConfiguration.osName,
                    false,
                    "",
                    repository.configs.licenseeSettings.brokenGameConfig?.brokenGameVersion
                )
            }
        })
    }

    /**
     * Only the pair of error code 20001 and message ERR_ALREADY_LOGIN is replaced. Example:
     * (20001, "ERR_ALREADY_LOGIN") gives the localized generic message, while (20001, "other")
     * gives "other". A null message stays null; the resulting Exception then has no message, and
     * handleException shows the generic localized text for it.
     */
    internal fun getErrorMessage(errorCode: Int, errorMessage: String?): String? {
        return if (errorCode == 20001 && ERROR_ALREADY_LOGIN == errorMessage) {
            I18N.get("LOBBY_SOMETHING_WENT_WRONG_MESSAGE")
        } else {
            errorMessage
        }
    }

    /**
     * Collects the processor count, memory totals, screen resolution, app version name, OS release
     * and the current date. It sends them with fixed literals and zeros in the remaining
     * statCollect fields.
     */
    internal fun sendStats(service: IAuthenticationService) {
        val totalMemoryInMb = AndroidUtils.getTotalMemoryInMb()
        val freeMemoryInMb = AndroidUtils.getFreeMemoryInMb()
        val resolution = AndroidUtils.getResolution(context)
        val versionName = AndroidUtils.getVersionName(context)
        service.statCollect(
            "none",
            Runtime.getRuntime().availableProcessors(),
            "",
            "",
            "Mobile Native Android",
            0,
            totalMemoryInMb,
            freeMemoryInMb,
            "",
            "",
            "Android Webview",
            "",
            0,
            Build.VERSION.RELEASE,
            resolution,
            versionName,
            Date().toString(),
            "",
            0,
            ""
        )
    }

    /**
     * Unlike the UI login entry points, this emits no Loading. Success still runs
     * loginResponseAction and errors still run handleException through the doOn operators, and the
     * error is then passed on to the caller. Nothing happens until the caller subscribes. Passing
     * false keeps the current session start time.
     */
    override fun reLogin(updateUserSession: Boolean): Completable {
        val credentials = loginCredentials
        nonIdToken = Single.defer { umsService.getNonIdToken(loginCredentials) }
        return checkForceUpdate(
            if (isPassEnabled) {
                reLoginWithPAS(
                    credentials
                )
            } else {
                reLoginWithoutPAS(
                    credentials
                )
            }
        )
            .andThen(getUrls.loadPredefinedUrls())
            .andThen(rxSingle { userGameService.getBrokenGames(forceUpdate = true) })
            .flatMap(getKriseGames)
            .doOnSuccess { loginResponseAction(it, updateUserSession) }
            .doOnError(exceptionAction)
            .ignoreElement()
            .subscribeOn(Schedulers.io())
    }

    private fun reLoginWithoutPAS(credentials: LoginCredentials): Completable {
        // The same as a fresh UMS password login, so it depends on the password still stored in
        // the credentials.
        return loginWithoutPAS(credentials)
    }

    private fun reLoginWithPAS(credentials: LoginCredentials): Completable {
        // Starts at pas.getAuthTokens without calling pas.login, so it builds on whatever PAS
        // session pas currently holds.
        return pas.getAuthTokens(credentials)
            .andThen(loginToCasinoWithToken(credentials))
            .andThen(umsService.loginWithTempToken(credentials))
            .andThen(updatePlayerInfo())
            .andThen(updateDialogSubscription())
            .andThen(middleLayer.reloadExternalJsonCompletable())
    }

    private fun acceptTermsAndConditionsWithoutPAS(credentials: LoginCredentials): Completable {
        // The !! is evaluated when this method is called, so a missing reference throws while
        // acceptTermsAndConditions is still building the chain. This path ends after the casino
        // login and does not refresh player info or the dialog subscription.
        return umsService.acceptTermsAndConditions(
            credentials,
            repository.userInfo.tcVersionReference!!
        )
            .andThen(umsService.getAuthToken(credentials))
            .andThen(loginToCasinoWithToken(credentials))
    }

    private fun acceptTermsAndConditionsWithPAS(credentials: LoginCredentials): Completable {
        // After PAS records the acceptance, the full token, casino, UMS, player-info, dialog and
        // JSON sequence follows, as in loginWithPAS.
        return pas.acceptTermsAndConditions()
            .andThen(pas.getAuthTokens(credentials))
            .andThen(loginToCasinoWithToken(credentials))
            .andThen(umsService.loginWithTempToken(credentials))
            .andThen(updatePlayerInfo())
            .andThen(updateDialogSubscription())
            .andThen(middleLayer.reloadExternalJsonCompletable())
    }

    private fun updateDialogSubscription(): Completable {
        // Any failure is turned into completion, so a dialog-subscription error never fails a
        // login.
        return Completable.defer {
            umsService
                .updateDialogSubscription()
                .doOnComplete {}
                .onErrorComplete()
        }
    }

    private fun updatePlayerInfo(): Completable {
        return Completable.defer {
            // The logged-in flag is set at subscription, before the player-info request, so it
            // remains set even if that request fails. Request errors are swallowed by
            // onErrorComplete.
            repository.userInfo.setLoggedIn()
            rxSingle { umsService.getPlayerInfo() }
                .doOnSuccess {
                    repository.userInfo.advertiser = it.advertiser
                    repository.userInfo.playerInfoData = it
                    playerInfoDataPublishSubject.onNext(it)
                    accountBusinessPhaseStateFlow.onNext(it.accountBusinessPhase)
                    sendPlayerInfoDataBasedEvents(it)
                }.ignoreElement().onErrorComplete()
        }
    }

    /**
     * A null value sends nothing; otherwise a single event is sent with the value filled into the
     * given placeholder.
     */
    private fun sendEventIfValueNotNull(eventAction: String, eventPlaceholder: String, placeholderValue: String?) {
        if (placeholderValue != null) {
            analytics.sendEvent(Events.just(eventAction).withPlaceholder(eventPlaceholder, placeholderValue))
        }
    }

    /**
     * Each field that is not null becomes its own analytics event. Two conversions are wrapped so
     * that a failure only logs and skips that one event, leaving the rest unaffected.
     */
    private fun sendPlayerInfoDataBasedEvents(playerInfoData: GetPlayerInfoData) {
        sendEventIfValueNotNull("player_info_advertiser", "{advertiser}", playerInfoData.advertiser)
        sendEventIfValueNotNull("player_info_banner_id", "{bannerId}", playerInfoData.bannerId)
        sendEventIfValueNotNull("player_info_client_type", "{clientType}", playerInfoData.clientType)
        sendEventIfValueNotNull("player_info_currency", "{currency}", playerInfoData.currency)
        sendEventIfValueNotNull("player_info_frozen", "{frozen}", playerInfoData.frozen)
        try {
            sendEventIfValueNotNull(
                "player_info_is_internal_player",
                "{isInternalPlayer}",
                playerInfoData.isInternalPlayer.toString()
            )
        } catch (e: Exception) {
            Logger.e(e)
        }
        sendEventIfValueNotNull("player_info_language", "{language}", playerInfoData.language)
        sendEventIfValueNotNull(
            "player_info_mark_email_verified",
            "{markEmailVerified}",
            playerInfoData.markEmailVerified
        )
        sendEventIfValueNotNull("player_info_no_bonus", "{noBonus}", playerInfoData.noBonus)
        sendEventIfValueNotNull("player_info_sex", "{sex}", playerInfoData.sex)
        try {
            // On success, the parsed date is sent as epoch milliseconds in string form. Any parse
            // failure is logged together with the raw value.
            val signupDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.FFF", Locale.getDefault())
                .parse(playerInfoData.signupDate)
            sendEventIfValueNotNull("player_info_signup_date", "{signupDate}", signupDate.time.toString())
        } catch (e: Exception) {
            Logger.e(
                "Signup date is in wrong format. Expected : yyyy-mm-dd HH:MM:SS.FFF but got " +
                    playerInfoData.signupDate
            )
            Logger.e(e)
        }
        sendEventIfValueNotNull("player_info_suspended", "{suspended}", playerInfoData.suspended)
        sendEventIfValueNotNull("player_info_tc_version", "{tcVersion}", playerInfoData.tcVersion)
        sendEventIfValueNotNull("player_info_vip_level", "{vipLevel}", playerInfoData.vipLevel)
        sendEventIfValueNotNull("player_info_want_mail", "{wantMail}", playerInfoData.wantMail)
        sendEventIfValueNotNull("player_info_custom_01", "{custom01}", playerInfoData.custom01)
        sendEventIfValueNotNull("player_info_custom_02", "{custom02}", playerInfoData.custom02)
        sendEventIfValueNotNull("player_info_custom_03", "{custom03}", playerInfoData.custom03)
        sendEventIfValueNotNull("player_info_custom_04", "{custom04}", playerInfoData.custom04)
        sendEventIfValueNotNull("player_info_custom_05", "{custom05}", playerInfoData.custom05)
        sendEventIfValueNotNull("player_info_custom_06", "{custom06}", playerInfoData.custom06)
        sendEventIfValueNotNull("player_info_custom_07", "{custom07}", playerInfoData.custom07)
        sendEventIfValueNotNull("player_info_custom_08", "{custom08}", playerInfoData.custom08)
    }

    @SuppressLint("CheckResult")
    internal fun backendLogout(): Completable =
        Completable.fromAction {
            authService?.logout(0)
            val disposableLogoutPas = pas.logout().subscribe({}, { Logger.e(it) })
            val disposableLogoutUms = externalAuthService.logout().subscribe({}, { Logger.e(it) })
        }.andThen(
            CompletableSource { observer: CompletableObserver ->
                if (AndroidUtils.hasConnection(context)) {
                    network.networkManager
                        .removeHandler(
                            logoutNotificationHandler,
                            LogoutNotification::class.java
                        )
                    network.networkManager
                        .removeHandler(
                            umsLogoutNotificationIEventHandler,
                            UMSGW_UMSLogoutNotification::class.java
                        )

                    val disposable =
                        umsService.logout()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                {
                                    getUrls.loadPredefinedUrls().subscribe({}, { Logger.e(it) })
                                    network.networkManager.registerEventHandler(
                                        logoutNotificationHandler,
                                        LogoutNotification::class.java
                                    )
                                    network.networkManager.registerEventHandler(
                                        umsLogoutNotificationIEventHandler,
                                        UMSGW_UMSLogoutNotification::class.java
                                    )
                                    switchStateToLoggedOut()
                                    // The result completes on both success and error of the UMS
                                    // logout, so this Completable does not fail because of UMS.
                                    observer.onComplete()
                                },
                                {
                                    network.networkManager.registerEventHandler(
                                        logoutNotificationHandler,
                                        LogoutNotification::class.java
                                    )
                                    network.networkManager.registerEventHandler(
                                        umsLogoutNotificationIEventHandler,
                                        UMSGW_UMSLogoutNotification::class.java
                                    )
                                    switchStateToLoggedOut()
                                    observer.onComplete()
                                }
                            )
                } else {
                    // With no connection, the local reset runs and the result completes without
                    // calling UMS.
                    switchStateToLoggedOut()
                    observer.onComplete()
                }
            }
        )

    /**
     * success action for login, re-login and accepting new Terms&Conditions
     */
    private val loginResponseAction = { brokenGamesInfo: BrokenGamesInfo, updateLastUserSessionStartTime: Boolean ->
        val credentials = loginCredentials
        settings.loginTimer = credentials.loginTime

        // Get the user info
        val info = repository.userInfo

        if (updateLastUserSessionStartTime) {
            // Fresh logins pass true, and reLogin passes its caller's choice, which may keep the
            // existing start time.
            lastUserSessionStartTime = SystemClock.elapsedRealtime()
        }

        info.setLoggedIn()
        info.balanceInfo.currencyId = credentials.currencyId
        userStateEventSubject.onNext(createUserState(info))

        if (!landingPageHelper.shouldObtainLoadingPage) {
            // No landing page is needed, so login ends synchronously on the thread that delivered
            // the success.
            landingPageHelper.resetLoginFromHome()
            onEndOfLogin(brokenGamesInfo, credentials)
        } else {
            // The same scope is reused across logins; stopLogin cancels only its children.
            if (scope == null) {
                scope = newIoScope
            }
            scope?.launch {
                withContext(Dispatchers.IO + Job()) {
                    // When the landing page must be obtained, the reset and the LoggedIn event run
                    // in a coroutine, so stopLogin can still cancel them.
                    landingPageHelper.resetLoginFromHome()
                    onEndOfLogin(brokenGamesInfo, credentials)
                }
            }
        }
    }
    /**
     * Emits LoggedIn with the broken games filtered by userGameService, then records the sign-in
     * in analytics by userName and starts statistics by loginName.
     */
    internal fun onEndOfLogin(brokenGamesInfo: BrokenGamesInfo, credentials: LoginCredentials) {
        loginEventSubject.onNext(
            LoginEvent(
                LoginState.LoggedIn,
                userGameService.getFilteredBrokenGames(brokenGamesInfo),
                loginCredentials
            )
        )
        analytics.sendEvent(Events.just("on_sign_in").withPlaceholder("{username}", credentials.userName))
        statistics.onSessionStart(credentials.loginName)
    }

    /**
     * The shared error handler for every login chain and for reLogin.
     */
    private val exceptionAction = Consumer<Throwable> { throwable: Throwable ->
        handleException(throwable)
    }

    /**
     * The type checks run in order, and the first match decides the outcome. Only the
     * no-connection branch and the generic branch send failed_login analytics.
     */
    private fun handleException(throwable: Throwable) {
        if (throwable is TermsAndConditionsException) {
            handleTermsAndConditionsExceptions(throwable)
        } else if (throwable is PasMessagesException) {
            // Each PAS message is forwarded to UMS, and then the login resumes. If that reLogin
            // fails, its doOnError routes the error through this method again.
            for (message in throwable.messages) {
                umsService.pasLoginMessagesFlow.onNext(message)
            }
            resumeLogin()
        } else if (throwable is ChangePasswordException) {
            loginEventSubject.onNext(
                LoginEvent(
                    LoginState.NeedToResetPassword,
                    throwable.message
                )
            )
        } else if (throwable is IOException || throwable is UmsNoConnectionException) {
            loginEventSubject.onNext(
                LoginEvent(
                    LoginState.Error,
                    I18N.get("LOBBY_NO_INTERNET_MESSAGE")
                )
            )
            analytics.sendEvent(Events.just("failed_login"))
        } else if (throwable is UpdateManager.ForceUpdateAvailableException) {
            loginEventSubject.onNext(
                LoginEvent(
                    LoginState.ForceUpdate,
                    throwable.message ?: "UpdateManager.ForceUpdateAvailableException"
                )
            )
        } else if (throwable is GamStopSelfExcludedException) {
            loginEventSubject.onNext(
                LoginEvent(
                    LoginState.GamStopSelfExcluded,
                    throwable.message ?: "GamStopSelfExcludedException"
                )
            )
        } else {
            // A null or empty message falls back to the localized generic text. Example:
            // Exception(null) from the gateway error handler is shown as
            // LOBBY_SOMETHING_WENT_WRONG_MESSAGE.
            val errorMessage = if (TextUtils.isEmpty(throwable.message)) {
                I18N.get("LOBBY_SOMETHING_WENT_WRONG_MESSAGE")
            } else {
                throwable.message ?: "error"
            }
            loginEventSubject.onNext(LoginEvent(LoginState.Error, errorMessage))
            analytics.sendEvent(Events.just("failed_login"))
        }
    }

    /**
     * Accepts terms and conditions right away when the licensee skips the dialog,
     * otherwise asks the user to accept them.
     */
    private fun handleTermsAndConditionsExceptions(tcException: TermsAndConditionsException) {
        // Both branches store the version reference, which the UMS terms path later requires. When
        // the dialog is skipped, acceptance starts a new login chain at once.
        if (repository.configs.licenseeSettings.isSkipTermsAndConditionsDialog) {
            repository.userInfo.tcVersionReference = tcException.versionReference
            acceptTermsAndConditions()
        } else {
            repository.userInfo.tcVersionReference = tcException.versionReference
            loginEventSubject.onNext(
                LoginEvent(LoginState.ShowTermsAndConditions, tcException.url)
            )
        }
    }

    /**
     * Re-read from the environment config on each access. Login chains fix its value at the moment
     * they are built.
     */
    private val isPassEnabled: Boolean
        get() {
            return repository.licenseeEnvironmentConfig.isPassEnabled
        }

    /**
     * Every login path reads and writes the credentials through this getter, and
     * switchStateToLoggedOut resets them through it.
     */
    private val loginCredentials: LoginCredentials
        get() {
            return repository.userInfo.loginCredentials
        }

    private fun resumeLogin() {
        // Errors are only logged here; handleException has already processed them through
        // reLogin's doOnError.
        reLogin(true).subscribe({}, { Logger.e(it) })
    }

    /**
     * Handles a gateway-pushed logout. It reloads predefined URLs, then resets the session on the
     * main thread whether the reload succeeds or fails.
     */
    private val logoutNotificationHandler =
        IEventHandler<LogoutNotification> {
            val disposable =
                getUrls.loadPredefinedUrls()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            switchStateToLoggedOut()
                        },
                        {
                            switchStateToLoggedOut()
                        }
                    )
        }

    /**
     * The same handling as logoutNotificationHandler, for the UMS gateway's logout notification.
     */
    private val umsLogoutNotificationIEventHandler =
        IEventHandler<UMSGW_UMSLogoutNotification> {
            val disposable =
                getUrls.loadPredefinedUrls()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            switchStateToLoggedOut()
                        },
                        {
                            switchStateToLoggedOut()
                        }
                    )
        }

    private fun switchStateToLoggedOut() {
        val info = repository.userInfo
        // The logout event is sent only if the flag is still set. logoutRx clears the flag before
        // it gets here, so that path does not send the event twice.
        if (info.isLoggedIn) {
            analytics.sendEvent(Events.just("on_logout"))
        }
        info.setLoggedOut()
        loginCredentials.reset()
        statistics.onSessionEnd()
        cookies.clear()
        val disposableLogoutServicePas = pas.logout().subscribe()
        regulationManager.onLogout()

        // The new UserState and the LoggedOut event are published before the balances are cleared
        // and the middle layer is notified.
        userStateEventSubject.onNext(createUserState(info))
        loginEventSubject.onNext(LoginEvent(LoginState.LoggedOut))
        balanceManager.onLogout()
        fingerprintLogin.resetFingerprintState()
        // Clears the timer that loginResponseAction sets from the credentials' loginTime.
        settings.loginTimer = ""

        middleLayer.onLogout()
        accountBusinessPhaseStateFlow.onNext("") // reset value for logout state
    }

    /**
     * Runs on every connect and re-subscribe event. It binds authService, registers both logout
     * handlers, publishes the current UserState, subscribes the balance and regulation managers to
     * the network manager, and gives SuiteHelper the user-state subject.
     */
    private fun subscribe() {
        val networkManager = network.networkManager
        authService = networkManager.getServiceImplementation(IAuthenticationService::class.java)
        networkManager.registerEventHandler(logoutNotificationHandler, LogoutNotification::class.java)
        networkManager.registerEventHandler(
            umsLogoutNotificationIEventHandler,
            UMSGW_UMSLogoutNotification::class.java
        )
        userStateEventSubject.onNext(createUserState(repository.userInfo))
        balanceManager.subscribe(networkManager)
        regulationManager.subscribe(networkManager)
        SuiteHelper.setUserStateSubject(userStateEventSubject)
    }

    override fun formatMoney(cents: Long): String {
        return balanceManager.formatMoney(cents)
    }

    /**
     * Each read asks pas for a new Single.
     */
    override val cashierPassToken: Single<String>
        get() = pas.getCashierTempToken()

    override val casinoPopPassToken: Single<String>
        get() = pas.getPopToken()

    override val casinoAuthPassToken: Single<String>
        get() = pas.getSessionTokenCasinoAuth()

    /**
     * Included as the flow-id placeholder in the login-success analytics event.
     */
    override val flowId: String?
        get() = pas.flowId

    override val gameBalanceStateObservable: Observable<BalanceState>
        get() = balanceManager.getGameBalanceStateObservable()

    /**
     * Built from loginEventObservable, so events arrive on the main thread under the same LATEST
     * strategy.
     */
    override val loginEventFlow: Flow<LoginEvent>
        get() = loginEventObservable.asFlow()

    /**
     * If the main thread falls behind far enough to fill observeOn's buffer, older login events
     * are dropped and the newest is kept. userStateObservable uses BUFFER instead.
     */
    @Deprecated("use flow", replaceWith = ReplaceWith("loginEventFlow"))
    override val loginEventObservable: Observable<LoginEvent>
        get() = loginEventSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()

    override val netPositionObservable: Observable<NetPosition>
        get() = balanceManager.getNetPositionObservable()

    /**
     * Delivered on the main thread; only fetches made after subscribing are seen.
     */
    override val playerInfoObservable: Observable<GetPlayerInfoData>
        get() = playerInfoDataPublishSubject.observeOn(AndroidSchedulers.mainThread())

    override suspend fun getToken(): String? {
        return pas.getToken()
    }

    /**
     * Does nothing when logged out. Otherwise it asks the UMS authentication proxy, not the
     * gateway authService, for the licensee's default balance type. The answer arrives through the
     * network handlers rather than as a return value.
     */
    override fun getRealGameBalance() {
        if (userState.isLoggedIn) {
            val list = ArrayList<String>()
            list.add(repository.licenseeSettings.defaultBalanceType)
            network.networkManager.getServiceImplementation(com.bralevo.ums.client.authentication.proxy.api.IAuthenticationService::class.java)
                .getDynamicBalances(list)
        }
    }

    override val totalBalanceObservable: Observable<Long>
        get() = balanceManager.getTotalBalanceObservable()

    /**
     * Before the subject has emitted anything, a UserState is built on the fly from
     * repository.userInfo.
     */
    override val userState: UserState
        get() = userStateEventSubject.value ?: createUserState(repository.userInfo)

    override val userStateFlow: Flow<UserState>
        get() = userStateObservable.asFlow()

    @Deprecated("use flow", replaceWith = ReplaceWith("userStateFlow"))
    override val userStateObservable: Observable<UserState>
        get() = userStateEventSubject
            .toFlowable(BackpressureStrategy.BUFFER)
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()

    override val webChatTempToken: Single<String>
        get() = pas.getWebChatTempToken()

    override val liveTempToken: Single<String>
        get() = pas.getLiveToken()

    /**
     * The only token getter that chooses between PAS and UMS by configuration.
     */
    override val live2TempToken: Single<String>
        get() = if (repository.licenseeEnvironmentConfig.isPassEnabled) {
            pas.getSessionTokenLive2()
        } else {
            umsService.getLive2Token()
        }

    override val htmlTempToken: Single<String>
        get() = pas.getHtmlTempToken()

    override fun sendValidateLocation(
        longitude: Double?,
        latitude: Double?,
        error: Int?,
        transactionId: String?,
        geopacket: String?
    ): GeocomplyResponseMessage {
        // Passes the geolocation data straight to pas and returns its response message as it is.
        return pas.sendValidateLocation(longitude, latitude, error, transactionId, geopacket)
    }

    /*
     * The app version is checked after login; only a forced update fails the chain.
     */
    private fun checkForceUpdate(loginAction: Completable): Completable {
        // The version check is deferred, so it starts only after the login action has completed.
        // Example: a network error from checkAppVersion is logged and the chain continues, while
        // ForceUpdateAvailableException reaches handleException and becomes the ForceUpdate state.
        return loginAction
            .andThen(
                Completable.defer {
                    updateManager.checkAppVersion()
                        .onErrorResumeNext { throwable ->
                            Logger.e(RxJava2Debug.getEnhancedStackTrace(throwable))
                            if (throwable is UpdateManager.ForceUpdateAvailableException) {
                                Completable.error(throwable)
                            } else {
                                Completable.complete()
                            }
                        }
                }
            )
    }

    /**
     * Takes the login flag, user name and user id from the given user info and the balances from
     * balanceManager; the second argument is always false here.
     */
    private fun createUserState(userInfo: UserInfo) =
        UserState(
            userInfo.isLoggedIn,
            false,
            userInfo.loginCredentials.userName,
            userInfo.userId,
            balanceManager.getButtonBalances(),
            balanceManager.getPopUpHeaderBalances(),
            balanceManager.getSplitBalances()
        )

    /**
     * Suspends for the Facebook registration result; this requires that getInstance returned an
     * instance.
     */
    override suspend fun facebookRegistration(activity: Activity): Facebook.FacebookLoginResult =
        facebook!!.doRegistration(activity)

    override fun initSdks(sdkConfig: LicenseeSdkConfig) {
        // Every entry named Facebook, in any letter case, sets the application id and initializes
        // the SDK. If there are several, the last one's id stays in place.
        for (info in sdkConfig.values) {
            if (info.name.equals(FACEBOOK_SDK, ignoreCase = true)) {
                FacebookSdk.setApplicationId(info.id)
                FacebookSdk.sdkInitialize(context.applicationContext)
            }
        }
    }

    /**
     * Emits Loading, then hands the Facebook user name and session token to loginByExternalToken
     * with no custom tokens, which emits Loading again. A failure emits Error with the localized
     * message, or an empty string.
     */
    override fun loginViaFacebook(activity: Activity) {
        loginEventSubject.onNext(LoginEvent(LoginState.Loading))
        facebook!!.doLogin(activity)
            .subscribe({ result: Facebook.FacebookLoginResult ->
                loginByExternalToken(
                    result.userName,
                    result.sessionToken,
                    HashMap()
                )
            }, { e: Throwable ->
                loginEventSubject.onNext(
                    LoginEvent(LoginState.Error, e.localizedMessage ?: "")
                )
            })
    }

    /**
     * Delegates to UMS; any exception propagates to the caller.
     */
    override suspend fun restoreUsername(dateOfBirth: String, email: String) {
        umsService.restoreUsername(dateOfBirth, email)
    }
}
