/*
 * Wraps the gateway's message-based user and casino calls in RxJava Singles and Completables and
 * in suspend functions: login by password, temporary token or external token, terms acceptance,
 * logout, temporary tokens, server time, waiting messages, bonus details, push registration and
 * dialog subscription. Most calls follow one pattern: check the connection, register handlers on
 * the shared network manager for each possible reply class, send the request through a service
 * proxy, and clear all of that request's handlers as soon as any reply arrives, so each request
 * settles once. Successful logins go through saveSessionTokenData, which writes the user name,
 * session token and currency into the caller's LoginCredentials. The temporary-token calls then
 * read umsToken from either the passed credentials or the repository's stored ones, so they need a
 * completed login first. Server time replies feed offset values that are pushed to
 * sessionTimerOffsetFlow or cached in serverTimeOffsetValue.
 */
package com.bralevo.middle.ums

import android.annotation.SuppressLint
import android.text.TextUtils
import com.akaita.java.rxjava2debug.RxJava2Debug
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.bralevo.casino.client.game.proxy.api.platform.IGameService
import com.bralevo.casino.gateway.authentication.messages.AcceptDialogRequest
import com.bralevo.casino.gateway.game.messages.BonusDetailResponse
import com.bralevo.casino.gateway.game.messages.ExtendedGameAdvisorResponse
import com.bralevo.casino.gateway.game.messages.WaitingMessagesErrorResponse
import com.bralevo.casino.gateway.game.messages.WaitingMessagesResponse
import com.bralevo.casino.gateway.game.messages.common.ConvertedServerTimeResponse
import com.bralevo.middle.data.Repository
import com.bralevo.middle.model.gameadvisor.GameAdvisorData
import com.bralevo.middle.model.user.LastLoginInfo
import com.bralevo.middle.network.Network
import com.bralevo.middle.settings.Settings
import com.bralevo.middle.ums.message.GetPlayerInfoErrorResponse
import com.bralevo.middle.ums.message.GetPlayerInfoRequest
import com.bralevo.middle.ums.message.GetPlayerInfoResponse
import com.bralevo.middle.ums.message.data.GetPlayerInfoData
import com.bralevo.middle.userservice.CredentialPolicy
import com.bralevo.middle.userservice.SessionToken
import com.bralevo.middle.userservice.login.TermsAndConditionsException
import com.bralevo.middle.userservice.pas.messages.Actions
import com.bralevo.system.gateway.security.authentication.ILoginService
import com.bralevo.ums.client.authentication.proxy.api.IAuthenticationService
import com.bralevo.ums.client.sso.proxy.api.ISSOService
import com.bralevo.ums.common.types.authentication.response.RegisterPushApplicationInfo
import com.bralevo.ums.gateway.authentication.messages.UMSGW_LogoutErrorResponse
import com.bralevo.ums.gateway.authentication.messages.UMSGW_LogoutResponse
import com.bralevo.ums.gateway.authentication.messages.UMSGW_RegisterPushApplicationErrorResponse
import com.bralevo.ums.gateway.authentication.messages.UMSGW_RegisterPushApplicationResponse
import com.bralevo.ums.gateway.authentication.messages.UMSGW_UMSLoginErrorResponse
import com.bralevo.ums.gateway.authentication.messages.UMSGW_UMSLoginResponse
import com.bralevo.ums.gateway.authentication.messages.UMSGW_UMSTermsAndCondsNotification
import com.bralevo.ums.gateway.sso.messages.UMSGW_GetTemporaryAuthenticationTokenErrorResponse
import com.bralevo.ums.gateway.sso.messages.UMSGW_GetTemporaryAuthenticationTokenResponse
import com.bralevo.unified.commons.model.LoginCredentials
import com.bralevo.unified.commons.model.message.Message
import com.bralevo.unified.commons.model.message.ToasterWaitingMessage
import com.bralevo.unified.commons.model.message.WaitingMessage
import com.bralevo.unified.commons.model.message.WaitingMessageType
import com.bralevo.unified.commons.model.servertime.ServerTimeOffsetInfo
import com.bralevo.unified.commons.utils.corouatines.onNext
import com.bralevo.unified.network.NCNetworkManager
import com.bralevo.unified.utils.Logger
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.rx2.await

/**
 * Every request goes through network.networkManager, and the licensee configuration and stored
 * login credentials come from repository; settings is read only as a fallback login time when the
 * stored credentials have none.
 */
class UmsService(
    internal val network: Network,
    internal val repository: Repository,
    private val settings: Settings
) {

    /**
     * Converts user names and passwords into the form the gateway expects, and builds the user
     * hash id, before login and token requests.
     */
    internal val credentialPolicy = CredentialPolicy()

    /**
     * Receives the user name and previous login time after a successful password or
     * temporary-token login; a missing previous time is sent as an empty string.
     */
    val lastLoginFlow = MutableSharedFlow<LastLoginInfo>()
    /**
     * Receives the absolute gap in milliseconds between login time and server time each time
     * getServerTimeLoginOffset or serverTimeLoginOffset computes it.
     */
    val sessionTimerOffsetFlow = MutableSharedFlow<Long>()

    val pasLoginMessagesFlow = MutableSharedFlow<Actions.PlayerActionShowMessage>()

    /**
     * Holds an empty ServerTimeOffsetInfo until getServerTimeOffset or serverTimeOffset succeeds,
     * after which it holds the latest server time result.
     */
    var serverTimeOffsetValue: ServerTimeOffsetInfo = ServerTimeOffsetInfo()

    /**
     * nextInt(899999999) returns 0 to 899999998, so adding 100000000 gives an id from 100000000 to
     * 999999998; the result always has nine digits and never overflows Int.
     */
    private fun getCorrelationId() =
        (CORRELATION_ID_MIN + Random().nextInt(CORRELATION_ID_MAX)).toString()

    /**
     * Sends the subscription only when the licensee has dialog subscription types configured, and
     * completes straight after sending without waiting for a reply; with no types configured it
     * completes without sending anything.
     */
    private fun getDialogSubscription(): Completable {
        return Completable.create { subscriber ->
            if (repository.licenseeSettings.dialogSubscriptionTypes != null) {
                val iGameService = network.networkManager.getServiceImplementation(IGameService::class.java)
                // The correlation id is fresh on each call, and the payload is the JSON object
                // built by getParsedDialogSubscription.
                iGameService.playerDialogSubscribe(null, getCorrelationId(), getParsedDialogSubscription())
            }
            subscriber.onComplete()
        }
    }

    /**
     * getTokenInfo("Casino")!! throws if the licensee config has no such entry; when this is
     * called inside getAuthToken's defer, that throw reaches the subscriber as an error instead of
     * escaping to the caller.
     */
    private fun getLoginTempToken(credentials: LoginCredentials): Single<String> =
        repository.licenseeEnvironmentConfig.getTokenInfo("Casino")!!.let {
            getTempToken(
                systemId = it.systemId,
                serviceType = it.serviceType,
                sessionToken = credentials.umsToken,
                casinoName = repository.licenseeEnvironmentConfig.casinoName,
                userName = credentials.loginName
            )
        }

    /**
     * Same as getLoginTempToken except that no systemId is passed, so the token request goes out
     * with a null system id.
     */
    private fun getNonIdTempToken(credentials: LoginCredentials): Single<String> =
        repository.licenseeEnvironmentConfig.getTokenInfo("Casino")!!.let { tokenInfo ->
            getTempToken(
                serviceType = tokenInfo.serviceType,
                sessionToken = credentials.umsToken,
                casinoName = repository.licenseeEnvironmentConfig.casinoName,
                userName = credentials.loginName,
            )
        }

    /**
     * Builds the JSON text by concatenation; with configured types a and b the result is
     * {"_type":"...","dialogSubscriptionTypes":["a", "b"]}, and with none configured the array is
     * empty.
     */
    private fun getParsedDialogSubscription(): String {
        return "{" +
                "\"_type\":\"com.pt.casino.platform.playermessage.PlayerDialogSubscribeRequest\"," +
                "\"dialogSubscriptionTypes\":[" + parseDialogSubscriptionToJson() + "]" +
                "}"
    }

    /**
     * Fails with UmsNoConnectionException when offline and with UmsNotAuthorizedException when no
     * session token is stored, so it can only succeed after a login; the reply's advisorTabs JSON
     * is parsed with Gson into GameAdvisorData.
     */
    suspend fun getGameAdvisorData(gameId: String?): GameAdvisorData {
        return Single.create<GameAdvisorData> { subscriber ->
            val networkManager = network.networkManager

            if (!networkManager.hasConnection()) {
                subscriber.onError(UmsNoConnectionException())
                return@create
            }

            if (repository.userInfo.loginCredentials.umsToken.isBlank()) {
                subscriber.onError(UmsNotAuthorizedException())
                return@create
            }

            val gameService = networkManager.getServiceImplementation(
                com.bralevo.casino.client.game.proxy.api.IGameService::class.java
            )
            // The handler is registered before the request is sent so that a quick reply is not
            // missed.
            networkManager.registerEventHandler<ExtendedGameAdvisorResponse>({ response ->
                networkManager.clearMessageHandlers(ExtendedGameAdvisorResponse::class.java)
                val gson = Gson()
                try {
                    // Malformed advisorTabs JSON throws JsonParseException, which is caught and
                    // becomes the Single's error; await() then rethrows it in the calling
                    // coroutine.
                    val gameAdvisorData = gson.fromJson(response.data.advisorTabs, GameAdvisorData::class.java)
                    subscriber.onSuccess(gameAdvisorData)
                } catch (e: JsonParseException) {
                    subscriber.onError(e)
                }
            }, ExtendedGameAdvisorResponse::class.java)

            // The first argument is the game window's id, which the lobby's advice has none of
            gameService.extendedGameAdvisor(null, 0, gameId)
        }.await()
    }

    /**
     * apiCall pairs the request with its success and error reply classes and suspends until one of
     * them arrives.
     */
    suspend fun getPlayerInfo(): GetPlayerInfoData {
        val networkManager = network.networkManager

        val infoResponse = networkManager.apiCall(
            GetPlayerInfoResponse::class.java,
            GetPlayerInfoErrorResponse::class.java,
            UmsServicePlayerInfoRequest
        )
        // The !! throws NullPointerException if the success reply carries no data.
        return infoResponse.data!!
    }

    /**
     * Returns the absolute gap in milliseconds between the login time, parsed as UTC, and the
     * server timestamp; for example a login time of 1,000,000 ms and a server time of 1,600,000 ms
     * give 600,000, which is also emitted to sessionTimerOffsetFlow.
     */
    suspend fun getServerTimeLoginOffset(): Long {
        val information = getServerTime().await()

        // The login time stored in the credentials is preferred; settings.loginTimer is used only
        // when that is empty, and if both are empty the call throws IllegalArgumentException.
        var loginTime = repository.userInfo.loginCredentials.loginTime
        if (TextUtils.isEmpty(loginTime)) {
            if (TextUtils.isEmpty(settings.loginTimer)) {
                throw IllegalArgumentException("Login time should not be empty")
            }
            loginTime = settings.loginTimer
        }

        var loginTimeMillis: Long = 0
        var serverLoginTime: Long = 0
        try {
            // TIME_FORMAT is one shared companion instance, so its time zone is set to UTC right
            // before each parse rather than relying on how it was created.
            TIME_FORMAT.timeZone = TimeZone.getTimeZone("UTC")
            loginTimeMillis = TIME_FORMAT.parse(loginTime).time
            serverLoginTime = information.serverTimestamp
        } catch (e: ParseException) {
            Logger.e(e)
        }

        // If parsing throws ParseException, serverLoginTime has not been assigned yet, so both
        // values stay 0 and the offset is 0.
        val offset = abs(loginTimeMillis - serverLoginTime)
        sessionTimerOffsetFlow.onNext(offset)

        return offset
    }

    /**
     * Delegates to restoreUsernameCoroutine with the date of birth and the optional email.
     */
    suspend fun restoreUsername(dateOfBirth: String, email: String?) = restoreUsernameCoroutine(dateOfBirth, email)

    /**
     * Computes how far the device clock and time zone are from the server's;
     * offsetFromCurrentTimezone is the clock gap plus the zone gap, both in milliseconds.
     */
    private fun getServerTime(): Single<ServerTimeOffsetInfo> {
        return Single.create { subscriber ->
            val networkManager = network.networkManager
            if (!networkManager.hasConnection()) {
                if (!subscriber.isDisposed) {
                    subscriber.onError(UmsNoConnectionException())
                }
                return@create
            }

            // The one handler is cleared on arrival, and onSuccess or onError is called only while
            // the subscriber is still active, so a disposed caller gets nothing.
            networkManager.registerEventHandler<ConvertedServerTimeResponse>({ responseMessage ->
                networkManager.clearMessageHandlers(ConvertedServerTimeResponse::class.java)

                try {
                    // The server's formatted zone string is kept only when the licensee enables
                    // the server time zone; otherwise, or when the reply has none, an empty string
                    // is stored.
                    val timeZone = if (repository.licenseeSettings.serverTimeZone.isEnabled)
                        responseMessage.data.formattedString ?: ""
                    else {
                        ""
                    }

                    val system = System.currentTimeMillis()

                    // The reply timestamp is in seconds and is scaled to milliseconds; for example
                    // now = 1,000,005,000 ms and timestamp = 1,000,000 s give timeDiff = 5,000.
                    val timeDiff = system - responseMessage.data.timestamp * 1000L

                    // The device's zone offset is taken at the current instant, so daylight saving
                    // in force now is included.
                    val offsetCurrentDiff = TimeZone.getDefault().getOffset(system)
                    val offsetNewDiff = responseMessage.data.offsetInSeconds * 1000L

                    // For example a device at UTC+2 (7,200,000 ms) and a server offset of 3,600 s
                    // (3,600,000 ms) give zoneDiff = 3,600,000; with the timeDiff above,
                    // offsetFromCurrentTimezone is 3,605,000.
                    val zoneDiff = offsetCurrentDiff - offsetNewDiff

                    val result = ServerTimeOffsetInfo(
                        offsetFromCurrentTimezone = timeDiff + zoneDiff,
                        serverTimeZone = timeZone,
                        serverTimestamp = responseMessage.data.timestamp.toLong() * 1000L
                    )

                    Logger.d("Timezone", "now: $system timeDiff:$timeDiff zoneDiff:$zoneDiff : timestampe:${responseMessage.data.timestamp} offsetInSeconds:${responseMessage.data.offsetInSeconds}")
                    Logger.d("Timezone", "result: ${result.offsetFromCurrentTimezone}")

                    if (!subscriber.isDisposed) {
                        subscriber.onSuccess(result)
                    }
                } catch (e: Exception) {
                    if (!subscriber.isDisposed) {
                        subscriber.onError(e)
                    }
                }
            }, ConvertedServerTimeResponse::class.java)

            // The request sends the licensee's configured server time zone string and id; the
            // reply is then handled by the handler registered above.
            val licenseeSettings = repository.configs.licenseeSettings
            networkManager.getServiceImplementation(IGameService::class.java).let {
                it.convertedServerTime(
                    licenseeSettings.serverTimeZone.formattedString,
                    licenseeSettings.serverTimeZone.id
                )
            }
        }
    }

    /**
     * Requests a temporary authentication token for another system through the SSO service and
     * emits only the token string; when there is no network manager, or no connection, it fails
     * with UmsNoConnectionException.
     */
    private fun getTempToken(
        systemId: String? = null,
        serviceType: String,
        sessionToken: String,
        casinoName: String,
        userName: String,
        realMode: Int = 1
    ): Single<String> {
        // The elvis branch covers a null networkManager, and the else branch below covers a
        // manager with no connection.
        return network.networkManager?.let { networkManager ->
            if (networkManager.hasConnection()) {
                // systemId is converted with toLong, so a non-numeric id throws
                // NumberFormatException while the request is being built, and a null id is sent as
                // null; realMode defaults to 1.
                networkManager.apiCallRx(
                    UMSGW_GetTemporaryAuthenticationTokenResponse::class.java,
                    UMSGW_GetTemporaryAuthenticationTokenErrorResponse::class.java
                ) { manager ->
                    manager.getServiceImplementation(ISSOService::class.java)
                        .PASAPI_GetTemporaryAuthenticationToken(
                            systemId?.toLong(),
                            serviceType,
                            sessionToken,
                            casinoName,
                            credentialPolicy.convertUsername(userName, repository.licenseeEnvironmentConfig),
                            realMode
                        )
                }.map { response -> response.data.token }
            } else Single.error(UmsNoConnectionException())
        } ?: Single.error(UmsNoConnectionException())
    }

    /**
     * Unlike the other calls, there is no connection check here; a null manager gives
     * UmsNoConnectionException, and otherwise the result depends on apiCallRx receiving the logout
     * reply or its error reply.
     */
    private fun logoutSingle(networkManager: NCNetworkManager?): Single<UMSGW_LogoutResponse> {
        return (networkManager?.apiCallRx(
            UMSGW_LogoutResponse::class.java,
            UMSGW_LogoutErrorResponse::class.java
        ) { manager ->
            manager.getServiceImplementation(IAuthenticationService::class.java).logout()
        }
            ?: Single.error(UmsNoConnectionException()))
    }

    /**
     * Joins the configured subscription types as quoted items separated by ", ", with no separator
     * after the last; for example [a, b, c] becomes "a", "b", "c", and a null or empty list gives
     * an empty string.
     */
    private fun parseDialogSubscriptionToJson(): String {

        var quotedItems = ""
        var cnt = 0
        if (repository.licenseeSettings.dialogSubscriptionTypes != null) {
            for (item in repository.licenseeSettings.dialogSubscriptionTypes) {
                cnt++
                if (cnt < repository.licenseeSettings.dialogSubscriptionTypes?.size!!) {
                    quotedItems += "\"$item\", "
                } else {
                    quotedItems += "\"$item\""
                }
            }
        }
        return quotedItems
    }

    /**
     * Sends acceptance of the terms version given by versionReference and settles on the login
     * reply or the login error reply; this flow has no terms notification handler, unlike the
     * login methods.
     */
    private fun acceptTermsAndConditions(
        networkManager: NCNetworkManager?,
        versionReference: String,
    ): Single<SessionToken> {
        return Single.create { emitter ->
            if (networkManager == null || networkManager.hasConnection().not()) {
                if (!emitter!!.isDisposed) {
                    emitter.onError(UmsNoConnectionException())
                }
                return@create
            }

            // The service proxy is looked up before the handlers are registered, and the request
            // is sent only after both handlers are in place.
            val service = networkManager.getServiceImplementation(IAuthenticationService::class.java)

            networkManager.apply {
                // A successful reply turns into a SessionToken holding the session token, user
                // name and currency code that saveSessionTokenData copies into the credentials.
                registerEventHandler<UMSGW_UMSLoginResponse>({
                    clearMessageHandlers(UMSGW_UMSLoginResponse::class.java)
                    clearMessageHandlers(UMSGW_UMSLoginErrorResponse::class.java)
                    if (emitter != null) {
                        emitter.onSuccess(
                            SessionToken(
                                token = it.data.sessionToken,
                                userName = it.data.username,
                                currencyId = it.data.currencyCode
                            )
                        )
                    }
                }, UMSGW_UMSLoginResponse::class.java)

                // Both handlers clear each other, so whichever reply arrives first settles the
                // Single and the other can no longer fire; the gateway's error message becomes a
                // plain Exception.
                registerEventHandler<UMSGW_UMSLoginErrorResponse>({
                    clearMessageHandlers(UMSGW_UMSLoginResponse::class.java)
                    clearMessageHandlers(UMSGW_UMSLoginErrorResponse::class.java)
                    if (!emitter!!.isDisposed) {
                        emitter.onError(Exception(it.data.errorMessage))
                    }
                }, UMSGW_UMSLoginErrorResponse::class.java)

                // The first argument is true, sent together with the version reference taken from
                // the terms notification.
                service.acceptTermsAndConds(true, versionReference)
            }
        }
    }

    /**
     * Logs in with an external token; the Single succeeds with a SessionToken, fails with
     * TermsAndConditionsException when the gateway asks for terms acceptance, or fails with the
     * gateway's error message.
     */
    private fun loginByExternalToken(networkManager: NCNetworkManager?, userName: String, externalToken: String) =
        Single.create<SessionToken> { emitter ->
            if (networkManager == null || networkManager.hasConnection().not()) {
                if (!emitter!!.isDisposed) {
                    emitter.onError(UmsNoConnectionException())
                }
                return@create
            }

            val service = networkManager.getServiceImplementation(IAuthenticationService::class.java)

            networkManager.apply {
                // Each of the three handlers clears all three reply classes, so only the first
                // reply of a login attempt is acted on.
                registerEventHandler<UMSGW_UMSLoginResponse>({
                    clearMessageHandlers(UMSGW_UMSLoginResponse::class.java)
                    clearMessageHandlers(UMSGW_UMSTermsAndCondsNotification::class.java)
                    clearMessageHandlers(UMSGW_UMSLoginErrorResponse::class.java)
                    if (emitter != null) {
                        emitter.onSuccess(
                            SessionToken(
                                token = it.data.sessionToken,
                                userName = it.data.username,
                                currencyId = it.data.currencyCode
                            )
                        )
                    }
                }, UMSGW_UMSLoginResponse::class.java)

                // The exception carries the terms URL and the version reference that
                // acceptTermsAndConditions(credentials, versionReference) takes, so the caller can
                // show the terms and then accept that version.
                registerEventHandler<UMSGW_UMSTermsAndCondsNotification>({
                    clearMessageHandlers(UMSGW_UMSLoginResponse::class.java)
                    clearMessageHandlers(UMSGW_UMSTermsAndCondsNotification::class.java)
                    clearMessageHandlers(UMSGW_UMSLoginErrorResponse::class.java)
                    if (emitter?.isDisposed?.not() == true) {
                        emitter.onError(
                            TermsAndConditionsException(
                                url = it.data.tcVersionUrl,
                                versionReference = it.data.termVersionReference
                            )
                        )
                    }
                }, UMSGW_UMSTermsAndCondsNotification::class.java)

                registerEventHandler<UMSGW_UMSLoginErrorResponse>({
                    clearMessageHandlers(UMSGW_UMSLoginResponse::class.java)
                    clearMessageHandlers(UMSGW_UMSTermsAndCondsNotification::class.java)
                    clearMessageHandlers(UMSGW_UMSLoginErrorResponse::class.java)
                    if (!emitter!!.isDisposed) {
                        emitter.onError(Exception(it.data.errorMessage))
                    }
                }, UMSGW_UMSLoginErrorResponse::class.java)

                // After the user name and token, the client details from the network configuration
                // are passed, with fixed values of 1, five empty strings and false for the
                // remaining arguments.
                service.loginByExternalToken(
                    userName,
                    externalToken,
                    network.networkConfiguration.clientPlatform,
                    network.networkConfiguration.clientType,
                    network.networkConfiguration.clientVersion,
                    1,
                    network.networkConfiguration.language,
                    network.networkConfiguration.casinoName,
                    network.networkConfiguration.deviceId,
                    network.networkConfiguration.deviceFamily,
                    "",
                    "",
                    "",
                    "",
                    "",
                    false
                )
            }
        }

    /**
     * Password login with the same three outcomes as the external-token login; it also stores a
     * user hash id and emits the previous login time on success.
     */
    private fun loginWithPassword(networkManager: NCNetworkManager?, userName: String, password: String) =
        Single.create<SessionToken> { emitter ->
            if (networkManager == null || networkManager.hasConnection().not()) {
                if (!emitter!!.isDisposed) {
                    emitter.onError(UmsNoConnectionException())
                }
                return@create
            }

            val service = networkManager.getServiceImplementation(IAuthenticationService::class.java)

            networkManager.apply {
                registerEventHandler<UMSGW_UMSLoginResponse>({
                    clearMessageHandlers(UMSGW_UMSLoginResponse::class.java)
                    clearMessageHandlers(UMSGW_UMSTermsAndCondsNotification::class.java)
                    clearMessageHandlers(UMSGW_UMSLoginErrorResponse::class.java)
                    if (emitter != null) {
                        emitter.onSuccess(
                            SessionToken(
                                token = it.data.sessionToken,
                                userName = it.data.username,
                                currencyId = it.data.currencyCode
                            )
                        )
                        // The last-login info is emitted after the Single has already succeeded,
                        // so subscribers to the Single may see success before lastLoginFlow
                        // receives the value.
                        lastLoginFlow.onNext(LastLoginInfo(it.data.username, it.data.previousLoginTime ?: ""))
                    }
                }, UMSGW_UMSLoginResponse::class.java)

                registerEventHandler<UMSGW_UMSTermsAndCondsNotification>({
                    clearMessageHandlers(UMSGW_UMSLoginResponse::class.java)
                    clearMessageHandlers(UMSGW_UMSTermsAndCondsNotification::class.java)
                    clearMessageHandlers(UMSGW_UMSLoginErrorResponse::class.java)
                    if (emitter?.isDisposed?.not() == true) {
                        emitter.onError(
                            TermsAndConditionsException(
                                url = it.data.tcVersionUrl,
                                versionReference = it.data.termVersionReference
                            )
                        )
                    }
                }, UMSGW_UMSTermsAndCondsNotification::class.java)

                registerEventHandler<UMSGW_UMSLoginErrorResponse>({
                    clearMessageHandlers(UMSGW_UMSLoginResponse::class.java)
                    clearMessageHandlers(UMSGW_UMSTermsAndCondsNotification::class.java)
                    clearMessageHandlers(UMSGW_UMSLoginErrorResponse::class.java)
                    if (!emitter!!.isDisposed) {
                        emitter.onError(Exception(it.data.errorMessage))
                    }
                }, UMSGW_UMSLoginErrorResponse::class.java)

                // The user name is converted first because convertPassword takes the converted
                // name, not the raw one.
                with(credentialPolicy) {
                    val convertedUserName = convertUsername(userName, repository.licenseeEnvironmentConfig)
                    val convertedPassword = convertPassword(
                        convertedUserName,
                        password,
                        repository.licenseeEnvironmentConfig
                    )

                    // The hash id is written into the repository's stored credentials before the
                    // request is sent, so it is set even if the login then fails.
                    repository
                        .userInfo
                        .loginCredentials
                        .userHashId = generateUserHashId(convertedUserName, convertedPassword)

                    // Fixed arguments are 1, 0, three nulls and a final false; the rest come from
                    // the network configuration.
                    service.login(
                        convertedUserName,
                        convertedPassword,
                        network.networkConfiguration.clientPlatform,
                        network.networkConfiguration.clientType,
                        network.networkConfiguration.clientVersion,
                        1,
                        network.networkConfiguration.language,
                        network.networkConfiguration.casinoName,
                        network.networkConfiguration.deviceId,
                        0,
                        network.networkConfiguration.deviceType,
                        network.networkConfiguration.deliveryPlatform,
                        network.networkConfiguration.deviceBrowser,
                        network.networkConfiguration.osName,
                        network.networkConfiguration.osVersion,
                        null,
                        null,
                        null,
                        network.networkConfiguration.deviceFamily,
                        false
                    )
                }
            }
        }

    /**
     * Logs in with the UMS auth token from the credentials; outcomes and handlers match the
     * password login, but the request goes through ILoginService with the converted user name and
     * the token unchanged.
     */
    private fun loginWithTempToken(
        networkManager: NCNetworkManager?,
        userName: String,
        token: String,
    ): Single<SessionToken> =
        Single.create { emitter ->
            if (networkManager == null || networkManager.hasConnection().not()) {
                if (!emitter!!.isDisposed) {
                    emitter.onError(UmsNoConnectionException())
                }
                return@create
            }

            // This flow uses ILoginService, while the other login flows use
            // IAuthenticationService.
            val service = networkManager.getServiceImplementation(ILoginService::class.java)

            networkManager.apply {
                registerEventHandler<UMSGW_UMSLoginResponse>({
                    clearMessageHandlers(UMSGW_UMSLoginResponse::class.java)
                    clearMessageHandlers(UMSGW_UMSTermsAndCondsNotification::class.java)
                    clearMessageHandlers(UMSGW_UMSLoginErrorResponse::class.java)
                    if (emitter != null) {
                        emitter.onSuccess(
                            SessionToken(
                                token = it.data.sessionToken,
                                userName = it.data.username,
                                currencyId = it.data.currencyCode
                            )
                        )

                        // A missing previous login time is sent as an empty string.
                        lastLoginFlow.onNext(LastLoginInfo(it.data.username, it.data.previousLoginTime ?: ""))
                    }
                }, UMSGW_UMSLoginResponse::class.java)

                registerEventHandler<UMSGW_UMSTermsAndCondsNotification>({
                    clearMessageHandlers(UMSGW_UMSLoginResponse::class.java)
                    clearMessageHandlers(UMSGW_UMSTermsAndCondsNotification::class.java)
                    clearMessageHandlers(UMSGW_UMSLoginErrorResponse::class.java)
                    if (emitter?.isDisposed?.not() == true) {
                        emitter.onError(
                            TermsAndConditionsException(
                                url = it.data.tcVersionUrl,
                                versionReference = it.data.termVersionReference
                            )
                        )
                    }
                }, UMSGW_UMSTermsAndCondsNotification::class.java)

                registerEventHandler<UMSGW_UMSLoginErrorResponse>({
                    clearMessageHandlers(UMSGW_UMSLoginResponse::class.java)
                    clearMessageHandlers(UMSGW_UMSTermsAndCondsNotification::class.java)
                    clearMessageHandlers(UMSGW_UMSLoginErrorResponse::class.java)
                    if (!emitter!!.isDisposed) {
                        emitter.onError(Exception(it.data.errorMessage))
                    }
                }, UMSGW_UMSLoginErrorResponse::class.java)

                // Only the user name passes through credentialPolicy; the token is sent as given.
                val convertedUserName = credentialPolicy.convertUsername(userName, repository.licenseeEnvironmentConfig)

                service.loginByToken(
                    convertedUserName,
                    token,
                    network.networkConfiguration.clientPlatform,
                    network.networkConfiguration.clientType,
                    network.networkConfiguration.clientVersion,
                    1,
                    network.networkConfiguration.language,
                    network.networkConfiguration.casinoName,
                    network.networkConfiguration.deviceFamily,
                    false,
                    network.networkConfiguration.deviceId,
                    network.networkConfiguration.deviceType,
                    network.networkConfiguration.deliveryPlatform,
                    network.networkConfiguration.deviceBrowser,
                    network.networkConfiguration.osName,
                    network.networkConfiguration.osVersion
                )
            }
        }

    /**
     * Once the login Single succeeds, the token's user name, session token and currency are copied
     * into the given credentials object, which is changed in place; an error from the login Single
     * passes through as the Completable's error and leaves the credentials untouched.
     */
    private fun saveSessionTokenData(
        credentials: LoginCredentials,
        getSessionToken: Single<SessionToken>,
    ) = getSessionToken
        .flatMapCompletable {
            credentials.apply {
                userName = it.userName
                umsToken = it.token
                currencyId = it.currencyId
            }
            Completable.complete()
        }

    /**
     * Defer builds the request only when the Completable is subscribed, so each subscription reads
     * the current network manager and sends its own acceptance.
     */
    fun acceptTermsAndConditions(credentials: LoginCredentials, versionReference: String): Completable {
        return Completable.defer {
            acceptTermsAndConditions(
                networkManager = network.networkManager,
                versionReference = versionReference
            ).run {
                saveSessionTokenData(credentials, this)
            }
        }
    }

    /**
     * On success the temporary casino token is stored in credentials.casinoAuthToken; a missing
     * Casino token entry or a failed request becomes the Completable's error through defer.
     */
    fun getAuthToken(credentials: LoginCredentials): Completable {
        return Completable.defer {
            getLoginTempToken(credentials)
                .flatMapCompletable {
                    credentials.apply {
                        casinoAuthToken = it
                    }
                    Completable.complete()
                }
        }
    }

    /**
     * Uses the repository's stored session token and login name, so a login must have completed;
     * there is no defer here, so a missing Cashier token entry throws at call time instead of
     * inside the Single.
     */
    fun getCashierTempToken(): Single<String> =
        repository.licenseeEnvironmentConfig
            .getTokenInfo(CASHIER_SYSTEM_TYPE)!!
            .let {
                getTempToken(
                    systemId = it.systemId,
                    serviceType = it.serviceType,
                    sessionToken = repository.userInfo.loginCredentials.umsToken,
                    casinoName = repository.licenseeEnvironmentConfig.casinoName,
                    userName = repository.userInfo.loginCredentials.loginName
                )
            }

    /**
     * The system id comes from the network configuration's Live entry, but the service type is
     * always GamePlay; the session token and name come from the repository's stored credentials.
     */
    fun getLive2Token(): Single<String> {
        return network.networkConfiguration
            .getTokenInfo("Live")!!
            .let {
                getTempToken(
                    systemId = it.systemId,
                    serviceType = GAME_PLAY_SYSTEM_TYPE,
                    sessionToken = repository.userInfo.loginCredentials.umsToken,
                    casinoName = repository.licenseeEnvironmentConfig.casinoName,
                    userName = repository.userInfo.loginCredentials.loginName
                )
            }
    }

    /**
     * Defer delays building the request, and any throw from the missing-entry !! becomes an error,
     * until subscription.
     */
    fun getNonIdToken(credentials: LoginCredentials): Single<String> {
        return Single.defer {
            getNonIdTempToken(credentials)
        }
    }

    /**
     * Same calculation and fallbacks as getServerTimeLoginOffset, run on the io scheduler with the
     * result delivered on the Android main thread; a missing login time throws inside map and
     * reaches the subscriber as an error.
     */
    @Deprecated("use coroutine getServerTimeLoginOffset()")
    val serverTimeLoginOffset: Single<Long>
        get() {
            return getServerTime()
                .map { serverTimeInfo ->

                    var loginTime = repository.userInfo.loginCredentials.loginTime
                    if (loginTime.isNullOrEmpty()) {
                        if (settings.loginTimer.isNullOrEmpty()) {
                            throw IllegalArgumentException("Login time should not be empty")
                        }
                        loginTime = settings.loginTimer
                    }

                    var loginTimeMillis: Long = 0
                    var serverLoginTime: Long = 0
                    // As in the coroutine version, a ParseException leaves both values at 0, so
                    // the emitted offset is 0.
                    try {
                        TIME_FORMAT.timeZone = TimeZone.getTimeZone("UTC")
                        loginTimeMillis = TIME_FORMAT.parse(loginTime!!).time
                        serverLoginTime = serverTimeInfo.serverTimestamp
                    } catch (e: ParseException) {
                        Logger.e(e)
                    }

                    val offset = abs(loginTimeMillis - serverLoginTime)
                    sessionTimerOffsetFlow.onNext(offset)

                    return@map offset
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

    /**
     * Also caches the result in serverTimeOffsetValue before returning it to the caller.
     */
    suspend fun getServerTimeOffset() = getServerTime().await().also {
        serverTimeOffsetValue = it
    }

    /**
     * Rx form of getServerTimeOffset; the cache is updated on success before the result is
     * observed on the main thread.
     */
    @Deprecated("use coroutine", ReplaceWith("this.getServerTimeOffset()"))
    val serverTimeOffset: Single<ServerTimeOffsetInfo>
        get() {
            return getServerTime()
                .doOnSuccess {
                    serverTimeOffsetValue = it
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

    /**
     * Asks for waiting messages of the given types and flattens every kind in the reply into one
     * list, in the order logins, alerts, dialog messages, dialogs, then always one
     * ToasterWaitingMessage last; a reply with no data fails with WaitingMessagesException, and an
     * error reply fails with its error code.
     */
    fun getWaitingMessages(vararg messageTypes: WaitingMessageType): Single<List<Message>> {
        return Single.create { subscriber ->
            val networkManager: NCNetworkManager = network.networkManager
            if (!networkManager.hasConnection()) {
                if (!subscriber.isDisposed) {
                    subscriber.onError(UmsNoConnectionException())
                }
                return@create
            }

            // Both handlers clear each other, so only the first reply is handled, and nothing is
            // emitted once the subscriber is disposed.
            networkManager.registerEventHandler<WaitingMessagesResponse>({ responseMessage ->
                networkManager.clearMessageHandlers(WaitingMessagesResponse::class.java)
                networkManager.clearMessageHandlers(WaitingMessagesErrorResponse::class.java)

                if (!subscriber.isDisposed) {
                    // Each list in the data may be null and is then skipped, so a reply with data
                    // but no lists gives a list holding only an empty ToasterWaitingMessage.
                    if (responseMessage.data != null) {
                        val messages: MutableList<Message> = ArrayList()
                        if (responseMessage.data.waitingLogins != null) {
                            for (data in responseMessage.data.waitingLogins) {
                                messages.add(
                                    WaitingMessage(
                                        data.templateId,
                                        data.message,
                                        data.type
                                    )
                                )
                            }
                        }
                        if (responseMessage.data.waitingAlerts != null) {
                            for (data in responseMessage.data.waitingAlerts) {
                                messages.add(
                                    WaitingMessage(
                                        data.messageId,
                                        data.message,
                                        data.displayType
                                    )
                                )
                            }
                        }
                        if (responseMessage.data.waitingDialogMessages != null) {
                            for (data in responseMessage.data.waitingDialogMessages) {
                                messages.add(
                                    WaitingMessage(
                                        data.messageId,
                                        data.message,
                                        data.displayType
                                    )
                                )
                            }
                        }
                        if (responseMessage.data.waitingDialogs != null) {
                            for (data in responseMessage.data.waitingDialogs) {
                                // Extra params hold the message text and an optional "with games" key/value pair
                                if (data.extraParams != null && data.extraParams.size > MESSAGE_INDEX) {
                                    // Dialogs whose extraParams has fewer than two entries are
                                    // skipped entirely; the cast throws if index 1 is not a
                                    // String.
                                    val message = data.extraParams[MESSAGE_INDEX] as String
                                    var withGames = false

                                    // withGames stays false unless index 2 parses to 2 and index 3
                                    // parses to 1; for example ["x", "Hi", "2", "1"] gives true,
                                    // ["x", "Hi", "5", "1"] gives false, and ["x", "Hi"] throws
                                    // IndexOutOfBoundsException here, which is logged and leaves
                                    // false.
                                    try {
                                        val withGamesKey =
                                            Integer.valueOf(data.extraParams[WITH_GAMES_KEY_INDEX] as String)
                                        if (withGamesKey == WITH_GAMES_KEY) {
                                            val withGamesValue =
                                                Integer.valueOf(data.extraParams[WITH_GAMES_VALUE_INDEX] as String)
                                            withGames = withGamesValue == WITH_GAMES
                                        }
                                    } catch (e: Exception) {
                                        Logger.e(e)
                                    }

                                    messages.add(
                                        WaitingMessage(
                                            data.dialogId,
                                            message,
                                            data.dialogType,
                                            withGames
                                        )
                                    )
                                }
                            }
                        }
                        // Toaster entries are passed on as their raw JSON strings and grouped into
                        // one message, which is added even when there are none.
                        val toasterMessages: ArrayList<String> = ArrayList()
                        if (responseMessage.data.waitingToasterMessages != null) {
                            for (data in responseMessage.data.waitingToasterMessages) {
                                toasterMessages.add(data.toasterInfoJson)
                            }
                        }
                        messages.add(ToasterWaitingMessage(toasterMessages))
                        subscriber.onSuccess(messages)
                    } else {
                        // Data being null counts as failure even though the success reply class
                        // arrived.
                        subscriber.onError(WaitingMessagesException())
                    }
                }
            }, WaitingMessagesResponse::class.java)

            // The error reply's code is carried in WaitingMessagesException so callers can tell
            // failures apart.
            networkManager.registerEventHandler<WaitingMessagesErrorResponse>({ responseMessage ->
                networkManager.clearMessageHandlers(WaitingMessagesResponse::class.java)
                networkManager.clearMessageHandlers(WaitingMessagesErrorResponse::class.java)
                if (!subscriber.isDisposed) {
                    subscriber.onError(WaitingMessagesException(responseMessage.data.errorCode))
                }
            }, WaitingMessagesErrorResponse::class.java)

            // The gateway takes the string ids of the types; with no types given, an empty list is
            // sent.
            val types: MutableList<String> = ArrayList(messageTypes.size)
            for (messageType in messageTypes) {
                types.add(messageType.id)
            }
            networkManager.getServiceImplementation(com.bralevo.casino.client.game.proxy.api.IGameService::class.java)
                .getWaitingMessages(types)
        }
    }

    /**
     * Completes after the external-token login succeeds and its token data has been copied into
     * credentials; the error cases of the private login pass through unchanged.
     */
    fun loginByExternalToken(credentials: LoginCredentials, externalToken: String): Completable {
        return Completable.defer {
            saveSessionTokenData(
                credentials,
                loginByExternalToken(
                    network.networkManager,
                    credentials.loginName,
                    externalToken
                )
            )
        }
    }

    /**
     * Reads the raw login name and password from credentials; the conversion happens inside the
     * private login.
     */
    fun loginWithPassword(credentials: LoginCredentials): Completable {
        return Completable.defer {
            saveSessionTokenData(
                credentials,
                loginWithPassword(
                    network.networkManager,
                    credentials.loginName,
                    credentials.password
                )
            )
        }
    }

    /**
     * Uses credentials.umsAuthToken as the login token and, on success, overwrites umsToken and
     * the user name in the same credentials object.
     */
    fun loginWithTempToken(credentials: LoginCredentials): Completable {
        return Completable.defer {
            saveSessionTokenData(
                credentials,
                loginWithTempToken(
                    network.networkManager,
                    credentials.loginName,
                    credentials.umsAuthToken
                )
            )
        }
    }

    /**
     * Drops the logout reply's content and keeps only completion or error.
     */
    fun logout(): Completable =
        logoutSingle(network.networkManager).toCompletable()

    /**
     * Registers the device's push id for the given application, always sending platform "android"
     * and 0, and succeeds with the gateway's RegisterPushApplicationInfo.
     */
    fun registerPushApplication(
        application: String,
        deviceId: String,
        pushId: String,
    ) = Single.create<RegisterPushApplicationInfo> { emitter ->
        val networkManager = network.networkManager
        // Unlike the login flows, there is no null check on the network manager here; only the
        // connection state is checked.
        if (networkManager.hasConnection().not()) {
            if (emitter.isDisposed.not()) {
                emitter.onError(UmsNoConnectionException())
            }
            return@create
        }

        emitter.apply {
            networkManager.apply {
                registerEventHandler<UMSGW_RegisterPushApplicationResponse>({
                    clearMessageHandlers(UMSGW_RegisterPushApplicationResponse::class.java)
                    clearMessageHandlers(UMSGW_RegisterPushApplicationErrorResponse::class.java)
                    if (isDisposed.not()) {
                        onSuccess(it.data)
                    }
                }, UMSGW_RegisterPushApplicationResponse::class.java)

                registerEventHandler<UMSGW_RegisterPushApplicationErrorResponse>({
                    clearMessageHandlers(UMSGW_RegisterPushApplicationResponse::class.java)
                    clearMessageHandlers(UMSGW_RegisterPushApplicationErrorResponse::class.java)
                    if (isDisposed.not()) {
                        onError(Exception(it.data.errorMessage))
                    }
                }, UMSGW_RegisterPushApplicationErrorResponse::class.java)

                // The handlers above are registered before this request is sent, so the reply
                // cannot arrive unhandled.
                getServiceImplementation(IAuthenticationService::class.java)
                    .registerPushApplication(
                        application,
                        deviceId,
                        pushId,
                        "android",
                        0
                    )
            }
        }
    }

    /**
     * Only a success handler is registered, so the Single ends only on a BonusDetailResponse or,
     * when offline, on UmsNoConnectionException.
     */
    fun requestBonusDetails(remoteBonusId: String): Single<BonusDetailResponse> {
        return Single.create { subscriber ->
            val networkManager: NCNetworkManager = network.networkManager
            if (!networkManager.hasConnection()) {
                if (!subscriber.isDisposed) {
                    subscriber.onError(UmsNoConnectionException())
                }
                return@create
            }

            // The response is emitted whole, and a success log line is written only when the
            // subscriber is still active.
            networkManager.registerEventHandler<BonusDetailResponse>({ responseMessage ->
                networkManager.clearMessageHandlers(BonusDetailResponse::class.java)
                if (!subscriber.isDisposed) {
                    subscriber.onSuccess(responseMessage!!)
                    Logger.d("requestBonusDetails(dialogId = $remoteBonusId) SUCCESS")
                }
            }, BonusDetailResponse::class.java)

            networkManager.getServiceImplementation(com.bralevo.casino.client.game.proxy.api.IGameService::class.java)
                .getBonusDetails(remoteBonusId)
        }
    }

    /**
     * Fire-and-forget: the request is built and written on the io scheduler, and the result is
     * only logged, so callers are not told whether it succeeded.
     */
    @SuppressLint("CheckResult")
    fun sendBonusMessageResponse(
        dialogId: String,
        userInput: String,
    ) {
        Completable.fromAction {
            val request = AcceptDialogRequest()
            request.dialogID = dialogId
            request.userInput = userInput
            // The request is written straight to the connector, without a service proxy or a reply
            // handler.
            network.networkManager.connector.write(request)
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    Logger.d("sendBonusMessageResponse(dialogId = $dialogId, userInput = $userInput) SUCCESS")
                },
                {
                    Logger.e(RxJava2Debug.getEnhancedStackTrace(it))
                    Logger.e("sendBonusMessageResponse(dialogId = $dialogId, userInput = $userInput) FAIL")
                }
            )
    }

    /**
     * Resumes at once with 1 and never suspends.
     */
    suspend fun test(): Int = suspendCoroutine { continuation ->
        continuation.resume(1)
    }

    /**
     * Returns getDialogSubscription's Completable, which sends nothing until it is subscribed.
     */
    fun updateDialogSubscription(): Completable =
        getDialogSubscription()

    companion object {
        const val LAST_LOGIN_KEY = "lastLoginDate"
        const val LAST_LOGIN_INDEX = 10

        private const val CASHIER_SYSTEM_TYPE = "Cashier"
        private const val GAME_PLAY_SYSTEM_TYPE = "GamePlay"

        // With CORRELATION_ID_MAX as the bound of nextInt, correlation ids fall in 100000000 to
        // 999999998.
        private const val CORRELATION_ID_MIN = 100000000
        private const val CORRELATION_ID_MAX = 899999999

        // Parses login times such as "yyyy-MM-dd HH:mm:ss"; the zone is set to UTC before each
        // parse.
        private val TIME_FORMAT: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        // withGames is true only when the parsed key at WITH_GAMES_KEY_INDEX equals 2 and the
        // parsed value at WITH_GAMES_VALUE_INDEX equals 1.
        private const val WITH_GAMES_KEY = 2
        private const val WITH_GAMES = 1

        // Positions in a waiting dialog's extraParams: the text at 1, the with-games key at 2 and
        // its value at 3.
        private const val WITH_GAMES_KEY_INDEX = 2
        private const val WITH_GAMES_VALUE_INDEX = 3
        private const val MESSAGE_INDEX = 1
    }
}
