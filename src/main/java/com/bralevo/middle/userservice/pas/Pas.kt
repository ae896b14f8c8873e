/*
 * Implements UserAuthService by posting form-encoded requests to PAS scripts with OkHttp and
 * parsing the JSON replies with Gson. Every request starts from createUrlBuilder, which sets the
 * host and a fresh flow id, and ends in sendRequest, which posts, parses, records flowId, turns
 * any non-zero error code into a thrown Throwable and fires analytics events. Cookies are shared
 * state: the client's cookie jar keeps the cookies from each response and sends them back, while
 * login and logout clear them. The public methods wrap the blocking private senders in deferred
 * Completable or Single values, so the network work runs only when subscribed.
 * acceptTermsAndConditions depends on terms data that an earlier login stored when it threw
 * TermsAndConditionsException.
 */
package com.bralevo.middle.userservice.pas

import android.net.Uri
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.bralevo.middle.analytics.Analytics
import com.bralevo.middle.cookie.Cookies
import com.bralevo.middle.data.Repository
import com.bralevo.middle.frontend.multidomain.MultiDomain
import com.bralevo.middle.model.config.TokenInfo
import com.bralevo.middle.network.NetworkConfiguration
import com.bralevo.middle.userservice.CredentialPolicy
import com.bralevo.middle.userservice.SessionToken
import com.bralevo.middle.userservice.external.GamStopUtil
import com.bralevo.middle.userservice.login.ChangePasswordException
import com.bralevo.middle.userservice.login.PasMessagesException
import com.bralevo.middle.userservice.login.TermsAndConditionsException
import com.bralevo.middle.userservice.login.UserAuthService
import com.bralevo.middle.userservice.pas.messages.Actions
import com.bralevo.middle.userservice.pas.messages.GeocomplyResponseMessage
import com.bralevo.middle.userservice.pas.messages.LoginResponseMessage
import com.bralevo.middle.userservice.pas.messages.PassResponseMessage
import com.bralevo.middle.userservice.pas.messages.SessionTokenResponseMessage
import com.bralevo.middle.userservice.pas.messages.SessionValidationByTCVersionData
import com.bralevo.middle.userservice.pas.messages.SessionValidationData
import com.bralevo.middle.userservice.pas.messages.SessionValidationDataVer1
import com.bralevo.middle.userservice.pas.messages.SessionValidationDataVer2
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.model.LoginCredentials
import com.bralevo.unified.utils.Logger
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.math.BigInteger
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The cookies argument is not kept as a property; only the cookie jar built in init uses it, to
 * mirror received cookies and to add stored cookies for each URL.
 */
class Pas(
    cookies: Cookies,
    private val networkConfiguration: NetworkConfiguration,
    private val multiDomain: MultiDomain,
    private val repository: Repository,
    private val credentialPolicy: CredentialPolicy,
    private val analytics: Analytics
) : UserAuthService {

    /**
     * Query parameter names and script names shared by all request builders below.
     */
    companion object {
        private val LOG_TAG = Pas::class.java.name
        /**
         * Used in seconds for both the connect and the read timeout of the single client.
         */
        private const val TIMEOUT = 60
        /**
         * A reply counts as successful only when errorCode equals this value; a missing (null)
         * errorCode is handled as an error too.
         */
        private const val RESPONSE_CODE_OK = 0

        /**
         * Added to every URL by createUrlBuilder and read back from the URL by sendRequest, so the
         * id logged and stored always matches the request that was sent.
         */
        private const val FLOW_ID = "flowId"

        private const val CASINO_NAME = "casinoname"
        private const val CLIENT_PLATFORM = "clientPlatform"
        private const val CLIENT_TYPE = "clientType"
        private const val CLIENT_VERSION = "clientVersion"
        private const val DELIVERY_PLATFORM = "deliveryPlatform"
        private const val DEVICE_BROWSER = "deviceBrowser"
        private const val DEVICE_ID = "deviceId"
        private const val DEVICE_TYPE = "deviceType"
        private const val ERROR_LEVEL = "errorLevel"
        private const val IOVATION_BLACKBOX = "iovationBlackbox"
        private const val LANGUAGE_CODE = "languageCode"
        private const val MULTIDIALOG_SUPPORT = "multiDialogSupport"
        private const val OS_NAME = "osName"
        private const val OS_VERSION = "osVersion"
        private const val REAL_MODE = "realMode"
        private const val RESPONSE_TYPE = "responseType"
        private const val SERVICE_TYPE = "serviceType"
        private const val SOFT_SERIAL = "softSerial"
        private const val SYSTEM_ID_PARAM = "systemId"
        private const val VALIDATION_TYPE = "validationType"

        /**
         * These two constants and SYSTEM_ID_PARAM hold the same text, so whichever one a token
         * request passes, the URL carries the same parameter name.
         */
        private const val SYSTEM_ID_LIVE2 = "systemId"
        private const val SYSTEM_ID_UMS_PARAM = "systemId"

        /**
         * Names the same script as VALIDATE_LOGIN_SESSION_SCRIPT; the password change is told
         * apart from other validations only by its validationType query parameter.
         */
        private const val CHANGE_PASSWORD_SCRIPT = "ValidateLoginSession.php"
        private const val FORGOT_PASSWORD_SCRIPT = "ForgotPassword.php"
        /**
         * sendTokenRequest posts to this script for every token type; the kind of token is chosen
         * by the serviceType and systemId query parameters.
         */
        private const val GET_TEMP_AUTH_TOKEN_SCRIPT = "GetTemporaryAuthenticationToken.php"
        private const val GET_TEMP_AUTH_LIVE2_TOKEN_SCRIPT = "GetTemporaryAuthenticationToken.php"
        private const val GET_TEMP_AUTH_UMS_TOKEN_SCRIPT = "GetTemporaryAuthenticationToken.php"
        private const val LOGIN_SCRIPT = "Login.php"
        private const val VALIDATE_LOGIN_SESSION_SCRIPT = "ValidateLoginSession.php"
    }

    /**
     * All PAS calls post form-encoded bodies. Values are inserted into these bodies by formatting,
     * and some fields are form-encoded first.
     */
    private val mediaType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
    /**
     * Declared lateinit because the deserializer registered in init calls gson itself; the lambda
     * runs only inside later fromJson calls, by which time the field is assigned.
     */
    private lateinit var gson: Gson
    /**
     * Built once in init with the cookie jar and the logging interceptor; every request in this
     * class goes through it.
     */
    private val httpClient: OkHttpClient
    /**
     * The list handed to OkHttp by loadForRequest. It is rebuilt for each request unless
     * isLoginWithCookies is true, in which case it keeps the cookies gathered by earlier requests.
     */
    private val allCookies = CopyOnWriteArrayList<Cookie>()
    /**
     * Cookies received from PAS responses, holding at most the latest one for each name, domain
     * and path; cleared by clearCookies on login and logout.
     */
    private val currentCookies = mutableSetOf<Cookie>()
    /**
     * Stored by sendLoginRequest when the login reply asks for terms acceptance, and read by
     * sendAcceptTermsAndConditionsRequest, which must therefore follow such a login.
     */
    private var sessionValidationByTCVersionData: SessionValidationByTCVersionData? = null

    /**
     * Set by sendRequest to the flow id of the latest request whose reply parsed, error replies
     * included, and reset to null by logout.
     */
    override var flowId: String? = null
        private set
    /**
     * Switched by setLoginWithCookies; when true, loadForRequest stops clearing allCookies between
     * requests.
     */
    private var isLoginWithCookies = false

    init {
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
            .cookieJar(object : CookieJar {
                // Runs after each response with its cookies; it both updates the local set and
                // forwards each cookie, as text with the request URL, to the shared Cookies store.
                override fun saveFromResponse(url: HttpUrl, cookiesList: List<Cookie>) {
                    // Removes any held cookie that has the same name, domain and path as a new
                    // one, so a reply setting session=b replaces a held session=a instead of
                    // sending both.
                    currentCookies.removeAll { old -> cookiesList.any { it.name() == old.name() && it.domain() == old.domain() && it.path() == old.path() } }
                    currentCookies.addAll(cookiesList)
                    for (cookie in cookiesList) {
                        cookies.addCookie(url.toString(), cookie.toString())
                    }
                }

                // Runs before each request and returns the cookies to attach: the local set plus
                // whatever the shared Cookies store adds for this URL.
                override fun loadForRequest(url: HttpUrl): List<Cookie> {
                    // Without cookie login the list starts empty here, so only the current set and
                    // the store's cookies for this URL are sent.
                    if (!isLoginWithCookies) allCookies.clear()
                    allCookies.addAll(currentCookies)
                    cookies.appendUrlCookiesToList(url, allCookies)
                    // Builds a readable list of the cookies being sent, one per line, for the
                    // debug log.
                    val builder = StringBuilder()
                    builder.append("Cookies: [\n")
                    allCookies.forEach { cookie ->
                        builder.append("    ").append(cookie.toString()).append("\n")
                    }
                    builder.append("]")
                    Logger.d(LOG_TAG, builder.toString())
                    return allCookies
                }
            })

        // BASIC level logs only the request and response lines, so bodies holding passwords or
        // tokens are not written by this interceptor.
        val interceptor = HttpLoggingInterceptor { message: String ->
            Logger.d(LOG_TAG, message)
        }
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        builder.addInterceptor(interceptor)
        httpClient = builder.build()

        // SessionValidationData replies come in two shapes: the deserializer tries
        // SessionValidationDataVer1 first and falls back to SessionValidationDataVer2 on any
        // exception. Parsing those concrete classes does not re-enter this adapter, because it is
        // registered for the base type only.
        gson = GsonBuilder()
            .registerTypeAdapter(SessionValidationData::class.java,
                JsonDeserializer<SessionValidationData> { json, _, _ ->
                    try {
                        gson.fromJson(json, SessionValidationDataVer1::class.java)
                    } catch (e: Exception) {
                        // If the second shape fails as well, its exception leaves fromJson and
                        // reaches the callers of sendRequest.
                        gson.fromJson(json, SessionValidationDataVer2::class.java)
                    }
                }).create()
    }

    /**
     * Clears only the cookies held here; the shared Cookies store is left as it is.
     */
    private fun clearCookies() {
        allCookies.clear()
        currentCookies.clear()
    }

    /**
     * Only the scheme and host of passAddress (after multiDomain.processUrl) are kept; callers add
     * the script as the path. Each call creates a new flow id, so no two requests share one.
     */
    private fun createUrlBuilder(): HttpUrl.Builder {
        val url = Uri.parse(multiDomain.processUrl(networkConfiguration.passAddress))
        val builder = HttpUrl.Builder()
            .scheme(url.scheme)
            .host(url.host)
            .addQueryParameter(FLOW_ID, generateFlowId())
        return builder
    }

    private fun generateFlowId(): String {
        // The seed is 42 random bits shifted left by 17, joined with the low 17 bits of the
        // current epoch second. For example random 5 and seconds ending in 100 give 5 × 131072 +
        // 100 = 655460.
        val flowIdSeedValue = BigInteger(42, Random())
            .shiftLeft(17)
            .or(BigInteger.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) and 0x1FFFF))
            .toString()
        // The ":0" suffix is the marker sendRequest cuts at to recover the bare seed for
        // analytics.
        val value = "$flowIdSeedValue:0"
        var flowIdHash: String?
        try {
            // The hash covers the seed with ":0" plus the logged-in user name, or "UNKNOWN" when
            // no user is logged in, so the same seed hashes differently per user.
            val userName = if (repository.userInfo.isLoggedIn) repository.userInfo.loginCredentials.userName else "UNKNOWN"
            // BigInteger(1, ...) reads the digest as a positive number, and %064x pads it with
            // leading zeros to the full 64 hex digits of SHA-256.
            flowIdHash = String.format(
                "%064x",
                BigInteger(1, MessageDigest.getInstance("SHA-256").digest((value + userName).toByteArray()))
            )
        } catch (e: NoSuchAlgorithmException) {
            Logger.e(e)
            // With no SHA-256 provider the id still forms, ending in the text "null" after the
            // bar.
            flowIdHash = null
        }
        // <randomSeedValue>:0|<hexEncodedSHA256HashValue>
        return "$value|$flowIdHash"
    }

    /**
     * The body key for an external token comes from the licensee configuration, with
     * "externalToken" used when the configuration gives none.
     */
    private fun getExternalTokenParameter(): String {
        val parameter = repository.licenseeEnvironmentConfig.pasTokenParameter
        return parameter ?: "externalToken"
    }

    /**
     * Throws when the network configuration lacks the token type; the public wrappers catch this
     * and return it as an error.
     */
    private fun getTokenInfo(tokenType: String): TokenInfo {
        return networkConfiguration.getTokenInfo(tokenType)
            ?: throw RuntimeException(String.format("TokenInfo for %s tokenType is absent", tokenType))
    }

    /**
     * Never returns normally. After the ensureNotSelfExcluded check it throws, in this order: the
     * first action message when the code is 740 and messages exist, else a non-empty
     * playerMessage, else errorText. A 740 reply with two messages throws the first one's text.
     */
    @Throws(Throwable::class)
    private fun handleErrorResponse(responseMessage: PassResponseMessage) {
        GamStopUtil.ensureNotSelfExcluded(responseMessage, repository.configs.licenseeSettings.gamstopTemplates)
        if (responseMessage.errorCode == 740 && responseMessage.actions?.messages?.isNotEmpty() == true) {
            throw Throwable(responseMessage.actions!!.messages[0].message)
        }
        if (!TextUtils.isEmpty(responseMessage.playerMessage)) {
            throw Throwable(responseMessage.playerMessage)
        }
        throw Throwable(responseMessage.errorText)
    }

    /**
     * Posts accept=1 with the stored term version reference to the session validation script,
     * using validationType TCVersion; the reference is inserted without form encoding.
     */
    @Throws(Throwable::class)
    private fun sendAcceptTermsAndConditionsRequest(): PassResponseMessage {
        val url = createUrlBuilder()
            .addPathSegment(VALIDATE_LOGIN_SESSION_SCRIPT)
            .addQueryParameter(CASINO_NAME, networkConfiguration.casinoName)
            .addQueryParameter(CLIENT_TYPE, networkConfiguration.clientType)
            .addQueryParameter(CLIENT_VERSION, networkConfiguration.clientVersion)
            .addQueryParameter(LANGUAGE_CODE, networkConfiguration.language)
            .addQueryParameter(CLIENT_PLATFORM, networkConfiguration.clientPlatform)
            .addQueryParameter(REAL_MODE, networkConfiguration.mode)
            .addQueryParameter(RESPONSE_TYPE, networkConfiguration.responseType)
            .addQueryParameter(SERVICE_TYPE, "GamePlay")
            .addQueryParameter(VALIDATION_TYPE, "TCVersion")
            .addQueryParameter(DEVICE_TYPE, networkConfiguration.deviceType)
            .addQueryParameter(DELIVERY_PLATFORM, networkConfiguration.deliveryPlatform)
            .addQueryParameter(DEVICE_BROWSER, networkConfiguration.deviceBrowser)
            .addQueryParameter(OS_NAME, networkConfiguration.osName)
            .addQueryParameter(OS_VERSION, networkConfiguration.osVersion)
            .build()
        // Comes from the data stored by the last login that required terms acceptance.
        val tcVersionReference = sessionValidationByTCVersionData?.termVersionReference
        val contentFormat = "accept=%s&%s=%s"
        val content = String.format(contentFormat, 1, "termVersionReference", tcVersionReference)
        return sendRequest(url, content, PassResponseMessage::class.java)
    }

    /**
     * Returns the Cashier token, or null when the reply has no token data.
     */
    @Throws(Throwable::class)
    private fun sendCashierTempRequest(): String? {
        val sessionTokenMessage = sendTokenRequest(getTokenInfo("Cashier"), SYSTEM_ID_PARAM)
        return sessionTokenMessage.sessionTokenData?.sessionToken
    }

    /**
     * Requests a Casino token and requires both the token and the user name; a missing one throws
     * a null-pointer exception, which getAuthTokens turns into an error. The currency comes from
     * the stored balance info.
     */
    @Throws(Throwable::class)
    private fun sendCasinoAuthTokenRequest(): SessionToken {
        val sessionTokenData = sendTokenRequest(getTokenInfo("Casino"), SYSTEM_ID_PARAM)
        return SessionToken(
            sessionTokenData.sessionTokenData?.sessionToken!!,
            sessionTokenData.userName!!,
            repository.userInfo.balanceInfo.currencyId
        )
    }

    /**
     * Posts to the session validation script with validationType PasswordChange; both passwords
     * are form-encoded before being placed in the body.
     */
    @Throws(Throwable::class)
    private fun sendChangePasswordRequest(oldPassword: String?, newPassword: String?): PassResponseMessage {
        val url = createUrlBuilder()
            .addPathSegment(CHANGE_PASSWORD_SCRIPT)
            .addQueryParameter(CASINO_NAME, networkConfiguration.casinoName)
            .addQueryParameter(CLIENT_TYPE, networkConfiguration.clientType)
            .addQueryParameter(CLIENT_VERSION, networkConfiguration.clientVersion)
            .addQueryParameter(LANGUAGE_CODE, networkConfiguration.language)
            .addQueryParameter(CLIENT_PLATFORM, networkConfiguration.clientPlatform)
            .addQueryParameter(REAL_MODE, networkConfiguration.mode)
            .addQueryParameter(RESPONSE_TYPE, networkConfiguration.responseType)
            .addQueryParameter(SERVICE_TYPE, "GamePlay")
            .addQueryParameter(VALIDATION_TYPE, "PasswordChange")
            .addQueryParameter(DEVICE_TYPE, networkConfiguration.deviceType)
            .addQueryParameter(DELIVERY_PLATFORM, networkConfiguration.deliveryPlatform)
            .addQueryParameter(DEVICE_BROWSER, networkConfiguration.deviceBrowser)
            .addQueryParameter(OS_NAME, networkConfiguration.osName)
            .addQueryParameter(OS_VERSION, networkConfiguration.osVersion)
            .build()
        val contentFormat = "oldPassword=%1\$s&newPassword=%2\$s&changePassword=1"
        val content = String.format(contentFormat, oldPassword?.let { URLEncoder.encode(it, "utf-8") }, newPassword?.let { URLEncoder.encode(it, "utf-8") })
        return sendRequest(url, content, PassResponseMessage::class.java)
    }

    /**
     * Unlike the other scripts, this request sends no realMode, serviceType or validationType; all
     * three body fields are form-encoded.
     */
    @Throws(Throwable::class)
    private fun sendForgotPasswordRequest(userName: String?, dateOfBirth: String?, email: String?): PassResponseMessage {
        val url = createUrlBuilder()
            .addPathSegment(FORGOT_PASSWORD_SCRIPT)
            .addQueryParameter(CASINO_NAME, networkConfiguration.casinoName)
            .addQueryParameter(RESPONSE_TYPE, networkConfiguration.responseType)
            .addQueryParameter(CLIENT_TYPE, networkConfiguration.clientType)
            .addQueryParameter(CLIENT_VERSION, networkConfiguration.clientVersion)
            .addQueryParameter(LANGUAGE_CODE, networkConfiguration.language)
            .addQueryParameter(CLIENT_PLATFORM, networkConfiguration.clientPlatform)
            .addQueryParameter(DEVICE_TYPE, networkConfiguration.deviceType)
            .addQueryParameter(DELIVERY_PLATFORM, networkConfiguration.deliveryPlatform)
            .addQueryParameter(DEVICE_BROWSER, networkConfiguration.deviceBrowser)
            .addQueryParameter(OS_NAME, networkConfiguration.osName)
            .addQueryParameter(OS_VERSION, networkConfiguration.osVersion)
            .build()
        val contentFormat = "username=%1\$s&birthDate=%2\$s&email=%3\$s"
        val content = String.format(contentFormat, userName?.let { URLEncoder.encode(it, "utf-8") }, dateOfBirth?.let { URLEncoder.encode(it, "utf-8") }, email?.let { URLEncoder.encode(it, "utf-8") })
        return sendRequest(url, content, PassResponseMessage::class.java)
    }

    /**
     * Uses the HTML5 token settings and returns the token, or null when the reply lacks one.
     */
    @Throws(Throwable::class)
    private fun sendHtmlTokenRequest(): String? {
        val tokenInfo = getTokenInfo("HTML5")
        val responseMessage = sendTokenRequest(SYSTEM_ID_PARAM, tokenInfo.serviceType, tokenInfo.systemId)
        return responseMessage.sessionTokenData?.sessionToken
    }

    /**
     * Converts the credentials by policy, stores the user hash id, posts to the login script, then
     * turns a successful reply that still needs action into typed exceptions. A user name is
     * required: a null one fails at the first line.
     */
    @Throws(Throwable::class)
    private fun sendLoginRequest(userName: String?, originalPassword: String?, sessionToken: String?, externalToken: String?, iovationBlackbox: String?) {
        val username = credentialPolicy.convertUsername(userName!!, repository.licenseeEnvironmentConfig)
        var password = credentialPolicy.convertPassword(username, originalPassword, repository.licenseeEnvironmentConfig)

        // When the converted password is null or empty, the external token takes its place for the
        // hash id and the password value.
        if (password.isNullOrEmpty()) {
            password = externalToken
        }

        // The hash id is written to the repository before the request is sent, so it is set even
        // when the login then fails.
        val userHashId = credentialPolicy.generateUserHashId(username, password)
        repository.userInfo.loginCredentials.userHashId = userHashId

        val urlBuilder = createUrlBuilder()
            .addPathSegment(LOGIN_SCRIPT)
            .addQueryParameter(CASINO_NAME, networkConfiguration.casinoName)
            .addQueryParameter(CLIENT_TYPE, networkConfiguration.clientType)
            .addQueryParameter(CLIENT_VERSION, networkConfiguration.clientVersion)
            .addQueryParameter(LANGUAGE_CODE, networkConfiguration.language)
            .addQueryParameter(CLIENT_PLATFORM, networkConfiguration.clientPlatform)
            .addQueryParameter(REAL_MODE, networkConfiguration.mode)
            .addQueryParameter(RESPONSE_TYPE, networkConfiguration.responseType)
            .addQueryParameter(SOFT_SERIAL, networkConfiguration.deviceId)
            .addQueryParameter(DEVICE_TYPE, networkConfiguration.deviceType)
            .addQueryParameter(DELIVERY_PLATFORM, networkConfiguration.deliveryPlatform)
            .addQueryParameter(DEVICE_BROWSER, networkConfiguration.deviceBrowser)
            .addQueryParameter(OS_NAME, networkConfiguration.osName)
            .addQueryParameter(OS_VERSION, networkConfiguration.osVersion)

        // The blackbox parameter is added only when it holds a non-blank value.
        if (iovationBlackbox != null && iovationBlackbox.isNotBlank()) {
            urlBuilder.addQueryParameter(IOVATION_BLACKBOX, iovationBlackbox)
        }

        val url = urlBuilder.build()

        // The body is chosen by which input is present, in this priority order: the original
        // password, then the external token under its configurable parameter name, then the
        // session token. The user name and password are form-encoded, as in the password change.
        val encodedUsername = URLEncoder.encode(username, "utf-8")
        val content = when {
            !TextUtils.isEmpty(originalPassword) -> String.format("password=%1\$s&username=%2\$s", password?.let { URLEncoder.encode(it, "utf-8") }, encodedUsername)
            // The external token and the session token are inserted without form encoding, unlike
            // the user name and password.
            !TextUtils.isEmpty(externalToken) -> String.format("%1\$s=%2\$s&username=%3\$s", getExternalTokenParameter(), externalToken, encodedUsername)
            else -> String.format("sessionToken=%1\$s&username=%2\$s", sessionToken, encodedUsername)
        }

        // sendRequest has already thrown for any non-zero error code, so the checks below see only
        // successful replies.
        val responseMessage = sendRequest(url, content, LoginResponseMessage::class.java)

        val sessionValidationData = responseMessage.sessionValidationData
        // Post-login conditions are checked in order: terms first, then password change, then
        // server messages. A reply that carries both terms and password-change data throws only
        // TermsAndConditionsException.
        if (sessionValidationData != null) {
            if (sessionValidationData.sessionValidationByTCVersionData != null) {
                // Only the first terms entry is kept; acceptTermsAndConditions later sends its
                // version reference.
                sessionValidationByTCVersionData = sessionValidationData.sessionValidationByTCVersionData!![0]
                throw TermsAndConditionsException(sessionValidationByTCVersionData?.tcVersionUrl.toString())
            }
            if (sessionValidationData.getSessionValidationByPasswordChangeData() != null) {
                throw ChangePasswordException()
            }
        }
        val messages: Array<Actions.PlayerActionShowMessage>? = responseMessage.actions?.messages
        if (messages?.isNotEmpty() == true) {
            // Copies the message array into a list for the exception; changePassword does not
            // treat this exception as a pass.
            throw PasMessagesException(messages.map { it })
        }
    }

    /**
     * Posts the body on the calling thread, blocking until the reply arrives, and parses it into
     * responseClass. Analytics events run in the background and never delay or change the result
     * or the thrown error.
     */
    @Throws(Throwable::class)
    private fun <C : PassResponseMessage> sendRequest(url: HttpUrl, content: String, responseClass: Class<C>): C {
        var responseMessage: C
        val timestamp = System.currentTimeMillis()
        // profileFlowId is the seed part before ":0"; for "655460:0|ab12…" it is "655460", and it
        // is empty when the URL has no flow id. The seed is all digits, so the first ":0" is
        // always the separator.
        val flowId = url.queryParameter(FLOW_ID)
        val profileFlowId = if (TextUtils.isEmpty(flowId)) "" else flowId!!.substring(0, flowId.indexOf(":0"))
        try {
            val request = Request.Builder()
                .url(url)
                .header("User-Agent", System.getProperty("http.agent"))
                .post(RequestBody.create(mediaType, content))
                .build()
            Logger.v(LOG_TAG, "request $request")
            val response = httpClient.newCall(request).execute()
            // The whole body is read into a string before the response is closed.
            val responseBody = response.body()!!.string()
            response.close()
            Logger.v(LOG_TAG, "response $responseBody")
            responseMessage = gson.fromJson(responseBody, responseClass)
            // Stored before the error check, so flowId also names requests whose reply carried an
            // error code.
            this.flowId = flowId
            // A null errorCode goes to handleErrorResponse like any non-zero code; that method
            // always throws, so code below runs only on success.
            if (responseMessage.errorCode == null || responseMessage.errorCode != RESPONSE_CODE_OK) {
                handleErrorResponse(responseMessage)
            }
            // The host's IP is resolved on the io scheduler and the success event is sent on the
            // main thread, with the timestamp taken before the call.
            rxSingle { AndroidUtils.getIpAddress(url.host()) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { host ->
                    analytics.sendEvent(Events
                        .multiStepEvent("pas_request_to_service_success", timestamp)
                        .withPlaceholder("{details}", url.encodedPath())
                        .withPlaceholder("{targetHost}", url.host())
                        .withPlaceholder("{targetIp}", host)
                        .withPlaceholder("{flowId}", profileFlowId))
                }
        } catch (e: Exception) {
            // Only IO failures such as timeouts or refused connections send the connection-failure
            // events. Other exceptions, for example Gson parse errors, are rethrown here with no
            // event, because only the first matching catch runs.
            if (e is IOException) {
                rxSingle { AndroidUtils.getIpAddress(url.host()) }
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe { host ->
                        analytics.sendEvent(Events
                            .just("pas_connection_failure")
                            .withPlaceholder("{details}", e.message)
                            .withPlaceholder("{targetHost}", url.host())
                            .withPlaceholder("{targetIp}", host)
                            .withPlaceholder("{flowId}", profileFlowId))
                        analytics.sendEvent(Events.just("pas_connection_failure_on_all_domains"))
                    }
            }
            throw e
        } catch (e: Throwable) {
            // Reached by the plain Throwable from handleErrorResponse and other non-Exception
            // throwables; it records the failure with its message and rethrows.
            rxSingle { AndroidUtils.getIpAddress(url.host()) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { host ->
                    analytics.sendEvent(Events
                        .multiStepEvent("pas_request_to_service_failed", timestamp)
                        .withPlaceholder("{details}", e.message)
                        .withPlaceholder("{targetHost}", url.host())
                        .withPlaceholder("{flowId}", profileFlowId))
                }
            throw e
        }
        return responseMessage
    }

    /**
     * Same Casino token request as sendCasinoAuthTokenRequest, but returns only the token, or
     * null.
     */
    @Throws(Throwable::class)
    private fun sendTokenCasinoAuthRequest(): String? {
        val sessionTokenMessage = sendTokenRequest(getTokenInfo("Casino"), SYSTEM_ID_PARAM)
        return sessionTokenMessage.sessionTokenData?.sessionToken
    }

    /**
     * Uses the Live2 token settings; the returned token may be null.
     */
    @Throws(Throwable::class)
    private fun sendTokenLive2Request(): String? {
        val tokenInfo = getTokenInfo("Live2")
        val sessionTokenMessage = sendTokenRequest(SYSTEM_ID_LIVE2, tokenInfo.serviceType, tokenInfo.systemId)
        return sessionTokenMessage.sessionTokenData?.sessionToken
    }

    /**
     * Uses the Live token settings; the returned token may be null.
     */
    @Throws(Throwable::class)
    private fun sendTokenLiveRequest(): String? {
        val tokenInfo = getTokenInfo("Live")
        val sessionTokenMessage = sendTokenRequest(SYSTEM_ID_PARAM, tokenInfo.serviceType, tokenInfo.systemId)
        return sessionTokenMessage.sessionTokenData?.sessionToken
    }

    /**
     * Uses the POP token settings; shared by getPopToken and getToken.
     */
    @Throws(Throwable::class)
    private fun sendTokenPopRequest(): String? {
        val tokenInfo = getTokenInfo("POP")
        val sessionTokenMessage = sendTokenRequest(SYSTEM_ID_PARAM, tokenInfo.serviceType, tokenInfo.systemId)
        return sessionTokenMessage.sessionTokenData?.sessionToken
    }

    /**
     * Takes the service type and system id from the configured token info.
     */
    @Throws(Throwable::class)
    private fun sendTokenRequest(tokenInfo: TokenInfo, paramName: String): SessionTokenResponseMessage {
        return sendTokenRequest(paramName, tokenInfo.serviceType, tokenInfo.systemId)
    }

    /**
     * Posts an empty body to the temporary token script; the service type and system id query
     * parameters select the token.
     */
    @Throws(Throwable::class)
    private fun sendTokenRequest(systemIdParam: String, serviceType: String, systemId: String?): SessionTokenResponseMessage {
        val urlBuilder = createUrlBuilder()
            .addPathSegment(GET_TEMP_AUTH_TOKEN_SCRIPT)
            .addQueryParameter(CASINO_NAME, networkConfiguration.casinoName)
            .addQueryParameter(SERVICE_TYPE, serviceType)
            .addQueryParameter(REAL_MODE, networkConfiguration.mode)
            .addQueryParameter(RESPONSE_TYPE, networkConfiguration.responseType)
            .addQueryParameter(CLIENT_TYPE, networkConfiguration.clientType)
            .addQueryParameter(CLIENT_VERSION, networkConfiguration.clientVersion)
            .addQueryParameter(LANGUAGE_CODE, networkConfiguration.language)
            .addQueryParameter(CLIENT_PLATFORM, networkConfiguration.clientPlatform)
            .addQueryParameter(DEVICE_TYPE, networkConfiguration.deviceType)
            .addQueryParameter(DELIVERY_PLATFORM, networkConfiguration.deliveryPlatform)
            .addQueryParameter(DEVICE_BROWSER, networkConfiguration.deviceBrowser)
            .addQueryParameter(OS_NAME, networkConfiguration.osName)
            .addQueryParameter(OS_VERSION, networkConfiguration.osVersion)

        // A system ID of "0" means no system ID parameter is sent
        val url = if (systemId == "0") {
            urlBuilder.build()
        } else {
            urlBuilder.addQueryParameter(systemIdParam, systemId).build()
        }
        return sendRequest(url, "", SessionTokenResponseMessage::class.java)
    }

    /**
     * Uses the Secret token settings and, like the Casino call, requires both token and user name
     * in the reply.
     */
    @Throws(Throwable::class)
    private fun sendUmsAuthTokenRequest(): SessionToken {
        val sessionTokenData = sendTokenRequest(getTokenInfo("Secret"), SYSTEM_ID_PARAM)
        return SessionToken(
            sessionTokenData.sessionTokenData?.sessionToken!!,
            sessionTokenData.userName!!,
            repository.userInfo.balanceInfo.currencyId
        )
    }

    /**
     * Uses the WebChat token settings; the returned token may be null.
     */
    @Throws(Throwable::class)
    private fun sendWebChatTokenRequest(): String? {
        val sessionTokenMessage = sendTokenRequest(getTokenInfo("WebChat"), SYSTEM_ID_PARAM)
        return sessionTokenMessage.sessionTokenData?.sessionToken
    }

    /**
     * The request runs on the subscriber's thread at subscription time, and any thrown error
     * becomes the Completable's error.
     */
    override fun acceptTermsAndConditions(): Completable {
        return Completable.defer {
            try {
                sendAcceptTermsAndConditionsRequest()
                Completable.complete()
            } catch (throwable: Throwable) {
                Completable.error(throwable)
            }
        }
    }

    /**
     * Validates the old password with a login first. The change request follows when that login
     * either succeeds or throws ChangePasswordException; any other error ends the flow. Cookies
     * are not cleared here as they are in login.
     */
    override fun changePassword(userName: String?, oldPassword: String?, newPassword: String?): Completable {
        return Completable.defer {
            try {
                try {
                    //validate login session
                    sendLoginRequest(userName, oldPassword, null, null, null)
                } catch (throwable: Throwable) {
                    if (throwable !is ChangePasswordException) return@defer Completable.error(throwable)
                }
                //change password
                sendChangePasswordRequest(oldPassword, newPassword)
                Completable.complete()
            } catch (throwable: Throwable) {
                Completable.error(throwable)
            }
        }
    }

    override fun forgotPassword(userName: String?, dateOfBirth: String?, email: String?): Completable {
        return Completable.defer {
            try {
                sendForgotPasswordRequest(userName, dateOfBirth, email)
                Completable.complete()
            } catch (throwable: Throwable) {
                Completable.error(throwable)
            }
        }
    }

    /**
     * Makes two requests in sequence, Casino then Secret, and writes the credentials only after
     * both succeed, so a failure leaves loginCredentials unchanged. passToken and casinoAuthToken
     * receive the same token.
     */
    override fun getAuthTokens(loginCredentials: LoginCredentials): Completable {
        return Completable.defer {
            try {
                val casinoAuthToken = sendCasinoAuthTokenRequest()
                val umsAuthToken = sendUmsAuthTokenRequest()
                loginCredentials.userName = casinoAuthToken.userName
                loginCredentials.passToken = casinoAuthToken.token
                loginCredentials.casinoAuthToken = casinoAuthToken.token
                loginCredentials.umsAuthToken = umsAuthToken.token
                Completable.complete()
            } catch (throwable: Throwable) {
                Completable.error(throwable)
            }
        }
    }

    /**
     * Single.just rejects null in RxJava 2, so a reply without a token makes it throw, and the
     * catch turns that into the Single's error.
     */
    override fun getCashierTempToken(): Single<String> {
        return Single.defer {
            try {
                Single.just(sendCashierTempRequest())
            } catch (throwable: Throwable) {
                Single.error(throwable)
            }
        }
    }

    /**
     * Same deferred pattern for the HTML5 token; a null token ends as an error.
     */
    override fun getHtmlTempToken(): Single<String> {
        return Single.defer {
            try {
                Single.just(sendHtmlTokenRequest())
            } catch (throwable: Throwable) {
                Single.error(throwable)
            }
        }
    }

    /**
     * Same deferred pattern for the Live token.
     */
    override fun getLiveToken(): Single<String> {
        return Single.defer {
            try {
                Single.just(sendTokenLiveRequest())
            } catch (throwable: Throwable) {
                Single.error(throwable)
            }
        }
    }

    /**
     * Same deferred pattern for the POP token.
     */
    override fun getPopToken(): Single<String> {
        return Single.defer {
            try {
                Single.just(sendTokenPopRequest())
            } catch (throwable: Throwable) {
                Single.error(throwable)
            }
        }
    }

    /**
     * Same deferred pattern for the Casino token string.
     */
    override fun getSessionTokenCasinoAuth(): Single<String> {
        return Single.defer {
            try {
                Single.just(sendTokenCasinoAuthRequest())
            } catch (throwable: Throwable) {
                Single.error(throwable)
            }
        }
    }

    /**
     * Same deferred pattern for the Live2 token.
     */
    override fun getSessionTokenLive2(): Single<String> {
        return Single.defer {
            try {
                Single.just(sendTokenLive2Request())
            } catch (throwable: Throwable) {
                Single.error(throwable)
            }
        }
    }

    /**
     * Calls the blocking POP request directly on the coroutine's current thread; errors are thrown
     * to the caller, and a null token is returned as null.
     */
    override suspend fun getToken(): String? {
        return sendTokenPopRequest()
    }

    /**
     * Same deferred pattern for the WebChat token.
     */
    override fun getWebChatTempToken(): Single<String> {
        return Single.defer {
            try {
                Single.just(sendWebChatTokenRequest())
            } catch (throwable: Throwable) {
                Single.error(throwable)
            }
        }
    }

    /**
     * clearCookies runs as soon as login is called, before any subscription, so cookies are
     * dropped even if the Completable is never subscribed.
     */
    override fun login(userName: String?, password: String?, sessionToken: String?, externalToken: String?, iovationBlackbox: String?): Completable {
        clearCookies()
        return Completable.defer {
            try {
                sendLoginRequest(userName, password, sessionToken, externalToken, iovationBlackbox)
                Completable.complete()
            } catch (throwable: Throwable) {
                Completable.error(throwable)
            }
        }
    }

    /**
     * Sends no request: on subscription it clears the cookies held here, then resets flowId.
     */
    override fun logout(): Completable {
        return Completable.fromAction { clearCookies() }.andThen(
            Completable.fromAction {
                flowId = null
            }
        )
    }

    /**
     * Not wrapped in Rx, so it blocks the caller and throws on failure. It posts the given
     * location data to the session validation script with validationType Geolocation and returns
     * the parsed reply.
     */
    @Throws(Throwable::class)
    override fun sendValidateLocation(longitude: Double?, latitude: Double?, error: Int?, transactionId: String?, geopacket: String?): GeocomplyResponseMessage {
        val url = createUrlBuilder()
            .addPathSegment(VALIDATE_LOGIN_SESSION_SCRIPT)
            .addQueryParameter(CASINO_NAME, networkConfiguration.casinoName)
            .addQueryParameter(CLIENT_TYPE, networkConfiguration.clientType)
            .addQueryParameter(CLIENT_VERSION, networkConfiguration.clientVersion)
            .addQueryParameter(LANGUAGE_CODE, networkConfiguration.language)
            .addQueryParameter(CLIENT_PLATFORM, networkConfiguration.clientPlatform)
            .addQueryParameter(REAL_MODE, networkConfiguration.mode)
            .addQueryParameter(RESPONSE_TYPE, networkConfiguration.responseType)
            .addQueryParameter(SERVICE_TYPE, "GamePlay") // hardcoded data
            .addQueryParameter(VALIDATION_TYPE, "Geolocation")
            .addQueryParameter(DEVICE_TYPE, networkConfiguration.deviceType)
            .addQueryParameter(DELIVERY_PLATFORM, networkConfiguration.deliveryPlatform)
            .addQueryParameter(DEVICE_BROWSER, networkConfiguration.deviceBrowser)
            .addQueryParameter(OS_NAME, networkConfiguration.osName)
            .addQueryParameter(OS_VERSION, networkConfiguration.osVersion)
            .addQueryParameter(ERROR_LEVEL, 1 .toString())
            .build()

        // Only non-null inputs become body fields; HashMap iteration order is not fixed, so field
        // order may vary, for example "error=0&longitude=1.5".
        val params = HashMap<String, String?>()
        longitude?.let { params.put("longitude", it.toString()) }
        latitude?.let { params.put("latitude", it.toString()) }
        error?.let { params.put("error", it.toString()) }
        transactionId?.let { params.put("transactionId", it) }
        // Only the geopacket is form-encoded; the numbers and the transaction id are inserted as
        // they are.
        geopacket?.let { params.put("geopacket", URLEncoder.encode(geopacket, "utf-8")) }
        var postData = ""
        for ((key, value) in params) {
            postData += "$key=$value&"
        }
        // Drops the trailing ampersand left by the loop.
        postData = postData.substring(0, postData.length - 1)

        return sendRequest(url, postData, GeocomplyResponseMessage::class.java)
    }

    /**
     * Read by loadForRequest on each request, so the change applies from the next call on.
     */
    override fun setLoginWithCookies(loginWithCookies: Boolean) {
        this.isLoginWithCookies = loginWithCookies
    }
}
