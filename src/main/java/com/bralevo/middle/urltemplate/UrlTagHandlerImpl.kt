/*
 * Supplies the values that fill placeholders in URL templates, drawing each from the repository,
 * middle-layer services, the query parameters given at construction, or fixed strings. Plain
 * values come back as strings, while tokens and the domain come back as RxJava Singles that only
 * yield once subscribed. Repository-backed handlers read state at call time, so their results
 * follow whatever the repository holds when asked. The domain handler chains two URL lookups: one
 * fetches the country lists and a second fetches the chosen domain.
 */
package com.bralevo.middle.urltemplate

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.analytics.appsflyer.AppsFlyerConversationData
import com.bralevo.middle.data.Repository
import com.bralevo.middle.network.NetworkConfiguration
import com.bralevo.middle.userservice.CredentialPolicy
import com.bralevo.unified.commons.UrlType
import io.reactivex.Single
import org.json.JSONObject
import java.util.Locale

open class UrlTagHandlerImpl(
    val context: Context,
    val middleLayer: MiddleLayer,
    queryParams: Map<String, String>
) : UrlTagHandler {

    val repository: Repository = middleLayer.repository
    private val networkConfiguration: NetworkConfiguration = middleLayer.network.networkConfiguration
    private val queryParams: Map<String, String>? = queryParams
    /**
     * One policy instance converts the login name for both handleUserName and
     * handleUsernamePopToken, so both give the same username form.
     */
    private val credentialPolicy = CredentialPolicy()

    override fun handleUserName(): String = credentialPolicy.convertUsername(
        repository.userInfo.loginCredentials.loginName,
        repository.licenseeEnvironmentConfig
    )

    /**
     * The !! makes a missing ExternalToken2 custom token throw NullPointerException instead of
     * returning null.
     */
    override fun handleExternalToken(): String = middleLayer.repository.userInfo.loginCredentials.getCustomToken(
        "ExternalToken2"
    )!!

    /**
     * An empty licensee back URL counts as unset, so null and "" both fall back to BACK_URL.
     */
    override fun closeUrl() = repository.licenseeSettings.openTheBoxBackUrl?.takeIf { it.isNotEmpty() } ?: BACK_URL

    override fun getSGACallBackUrl() = "android-app://${context.applicationInfo.packageName}"

    override fun environmentNamePath() = environmentName()

    override fun regulationPath() = regulationName()

    override fun environmentName() = middleLayer.repository.licenseeEnvironmentConfig.casinoName

    override fun regulationName() = middleLayer.repository.configs.regulationType.lowercase(Locale.getDefault())

    override fun handleCurrency() = repository.userInfo.balanceInfo.currencyId

    override fun handleCountryCode() = repository.currentCountryCode

    override fun handleRunType(): String {
        return "nativeapp_android"
    }

    override fun handleTableId(): String = queryParams?.get("table_id").orEmpty()

    override fun handleNetworkId(): String = queryParams?.get("network_id").orEmpty()

    override fun handlePhysicalTableId(): String = queryParams?.get("physical_table_id").orEmpty()

    /**
     * The game_code parameter wins over gamecode, and with neither present the result is "". For
     * example, {gamecode=abc} gives "abc".
     */
    override fun handleGameCode(): String =
        queryParams?.get("game_code") ?: queryParams?.get("gamecode").orEmpty()

    /**
     * Uses the same precedence as handleGameCode but removes every "-sa" occurrence, so
     * game_code=bingo-sa gives "bingo".
     */
    override fun handleGameCodeBingo(): String =
        queryParams?.get("game_code")?.replace("-sa", "")
            ?: queryParams?.get("gamecode")?.replace("-sa", "").orEmpty()

    override fun handleIsAuthenticated() = repository.userInfo.isLoggedIn.toString()

    /**
     * Both mode handlers read the same real-mode flag and differ only in encoding: real/demo here,
     * 1/0 below.
     */
    override fun handleSGATypeRealMode() = if (middleLayer.userGameService.isRealMode) "real" else "demo"

    override fun handleRealMode() = if (middleLayer.userGameService.isRealMode) "1" else "0"

    override fun handleCashierPassToken(): Single<String> = middleLayer.userService.cashierPassToken

    override fun handleLiveToken(): Single<String> {
        // With pass disabled, the cashier temp token is wrapped through a Future, and RxJava's
        // Single.fromFuture then waits on Future.get when subscribed.
        return if (repository.licenseeEnvironmentConfig.isPassEnabled) {
            middleLayer.userService.liveTempToken
        } else {
            Single.fromFuture(middleLayer.umsService.getCashierTempToken().toFuture())
        }
    }

    override fun handleLive2ttoken(): Single<String> {
        return if (repository.licenseeEnvironmentConfig.isPassEnabled) {
            middleLayer.userService.live2TempToken
        } else {
            Single.fromFuture(middleLayer.userService.live2TempToken.toFuture())
        }
    }

    override fun handlePopToken(): Single<String> = middleLayer.userService.casinoPopPassToken

    /**
     * Joins the converted login name and the pop token with a colon, so name user1 and token t9
     * give "user1:t9".
     */
    override fun handleUsernamePopToken(): Single<String> = middleLayer.userService.casinoPopPassToken.map { popToken ->
        "${credentialPolicy.convertUsername(repository.userInfo.loginCredentials.loginName, repository.licenseeEnvironmentConfig)}:$popToken"
    }

    /**
     * With language en this yields "Android-en.json".
     */
    override fun handleDeviceModelLang() = "${handleDeviceModel()}-${handleLanguage()}.json"

    override fun handleDeviceModel() = "Android"

    override fun handlePassword(): String = repository.userInfo.loginCredentials.password

    override fun handleClientType(): String = networkConfiguration.clientType

    override fun handleRemoteIp(): String = ""

    override fun handleHub(): String = "2"

    override fun handleHtcmd(): String = "1"

    override fun handleLanguage(): String = middleLayer.languageManager.getLanguageForUrlTemplate(context)

    override fun handleHtmlTempToken(): Single<String> = if (repository.licenseeEnvironmentConfig.isPassEnabled) {
        middleLayer.userService.htmlTempToken
    } else {
        Single.fromFuture(middleLayer.userService.htmlTempToken.toFuture())
    }

    override fun handleTempToken(): Single<String> {
        // Gated by usePassTokenForExternalUrls, not by isPassEnabled as the other token handlers
        // are.
        return if (repository.licenseeEnvironmentConfig.usePassTokenForExternalUrls) {
            middleLayer.userService.casinoAuthPassToken
        } else {
            Single.fromFuture(middleLayer.umsService.getCashierTempToken().toFuture())
        }
    }

    override fun handlePlatform(): String = "android"

    override fun handleAppVersion(): String = repository.aboutInfo?.versionName.orEmpty()

    override fun handleUserIdHash(): String = middleLayer.repository.userInfo.loginCredentials.userHashId

    override fun handleUserSessionId() = ""

    override fun registrationSuccessUrl() = "native_registration_success"

    override fun backUrl() = BACK_URL

    /**
     * As with handleExternalToken, a missing ukey custom token throws instead of returning null.
     */
    override fun handleUkey() = middleLayer.repository.userInfo.loginCredentials.getCustomToken("ukey")!!

    // Picks the domain whose country list contains the current country, falling back to the global domain.
    override fun handleDomain(): Single<String> {
        // All three country lists are fetched in one call before deciding, and the chosen domain
        // then takes a second lookup.
        val domainUrlTypesSingle = middleLayer.getUrls.getUrlsByTypeRx(
            listOf(
                UrlType.BET365_COUNTRIES,
                UrlType.SEC_DOMAIN_COUNTRIES,
                UrlType.GLOBAL_DOMAIN_COUNTRIES
            )
        )

        return domainUrlTypesSingle.flatMap { countries ->
            val bet365CountriesString = countries[repository.urlsConfig[UrlType.BET365_COUNTRIES.id()]]
            val secDomainCountriesString = countries[repository.urlsConfig[UrlType.SEC_DOMAIN_COUNTRIES.id()]]
            val globalDomainCountriesString = countries[repository.urlsConfig[UrlType.GLOBAL_DOMAIN_COUNTRIES.id()]]
            val currentCountryCode = repository.currentCountryCode

            // Without a country code no list can match, so this goes straight to the global
            // domain.
            if (!currentCountryCode.isNullOrEmpty()) {
                return@flatMap when {
                    // Branches are tried in order and the first list whose text contains the code
                    // wins. Because contains is a substring test on the raw string, code GB with
                    // list "GB,IE" takes this branch.
                    !bet365CountriesString.isNullOrEmpty() && bet365CountriesString.contains(currentCountryCode) -> {
                        middleLayer.getUrls.getUrlRx(UrlType.BET365_DOMAIN)
                    }

                    !secDomainCountriesString.isNullOrEmpty() && secDomainCountriesString.contains(currentCountryCode) -> {
                        middleLayer.getUrls.getUrlRx(UrlType.SEC_DOMAIN)
                    }

                    !globalDomainCountriesString.isNullOrEmpty() && globalDomainCountriesString.contains(currentCountryCode) -> {
                        middleLayer.getUrls.getUrlRx(UrlType.GLOBAL_DOMAIN)
                    }

                    else -> middleLayer.getUrls.getUrlRx(UrlType.GLOBAL_DOMAIN)
                }
            }

            return@flatMap middleLayer.getUrls.getUrlRx(UrlType.GLOBAL_DOMAIN)
        }
    }

    override fun appsflyerAfSub1() = ""

    override fun getAppsFlyerConversationData(): String =
        AppsFlyerConversationData.fullConversationData.takeIf { it.isNotEmpty() }
            ?.let { JSONObject(it) }?.toString() ?: ""

    /**
     * A null UID from the library becomes "".
     */
    override fun getAppsFlyerDeviceId(): String = AppsFlyerLib.getInstance().getAppsFlyerUID(context) ?: ""

    companion object {
        const val BACK_URL = "native_back"
    }
}
