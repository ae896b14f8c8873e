/*
 * Declares one handler method per URL-template placeholder, tying each method to a tag name
 * through UrlTagAnnotation or to several at once through UrlTags. The annotation's value, isAsync
 * and isPathVariable line up with UrlTag's constructor arguments, and UrlTag puts the value
 * unescaped into a case-insensitive regex for "[value]" or "{value}". Every method whose tags set
 * isAsync returns Single<String>, and every other method returns String.
 */
package com.bralevo.middle.urltemplate

import io.reactivex.Single

interface UrlTagHandler {

    /**
     * The colon has no special meaning in a regex, so this tag matches "{username:popToken}" or
     * "[username:popToken]" literally.
     */
    @UrlTagAnnotation(value = "username:popToken", isAsync = true)
    fun handleUsernamePopToken() : Single<String>

    @UrlTagAnnotation(value = "popToken", isAsync = true)
    fun handlePopToken() : Single<String>

    @UrlTagAnnotation("hub")
    fun handleHub() : String

    @UrlTagAnnotation("clienttype")
    fun handleClientType() : String

    @UrlTagAnnotation(value = "domain", isAsync = true)
    fun handleDomain() : Single<String>

    @UrlTagAnnotation(value = "live2ttoken", isAsync = true)
    fun handleLive2ttoken() : Single<String>

    @UrlTagAnnotation(value = "livetoken", isAsync = true)
    fun handleLiveToken() : Single<String>

    @UrlTagAnnotation(value = "htmltoken", isAsync = true)
    fun handleHtmlTempToken() : Single<String>

    @UrlTagAnnotation("userIdHash")
    fun handleUserIdHash() : String

    @UrlTagAnnotation("platform")
    fun handlePlatform() : String

    @UrlTagAnnotation("envName")
    fun environmentName() : String

    /**
     * Same name as environmentName but with isPathVariable set; UrlTag.equals and hashCode both
     * include that flag, so the two tags stay distinct.
     */
    @UrlTagAnnotation(value = "envName", isPathVariable = true)
    fun environmentNamePath() : String

    @UrlTagAnnotation("regulation")
    fun regulationName() : String

    @UrlTagAnnotation(value = "regulation", isPathVariable = true)
    fun regulationPath() : String

    @UrlTagAnnotation("appVersion")
    fun handleAppVersion() : String

    //-------------- Game ----------------
    @UrlTags(UrlTagAnnotation("table_id"),
            UrlTagAnnotation("tableid"))
    /**
     * Each UrlTagAnnotation inside UrlTags is a separate alias, so "{table_id}" and "[tableid]"
     * both lead to handleTableId.
     */
    fun handleTableId() : String

    @UrlTags(UrlTagAnnotation("backUrl"),
            UrlTagAnnotation("regBackURL"))
    fun backUrl() : String

    @UrlTagAnnotation("closeurl")
    fun closeUrl() : String

    @UrlTagAnnotation("regSuccessURL")
    fun registrationSuccessUrl() : String

    @UrlTags(UrlTagAnnotation("mode"),
            UrlTagAnnotation("realmode"))
    fun handleRealMode() : String

    /**
     * "mode" is also declared on handleRealMode with the same flags, so the two methods yield
     * UrlTag values that are equal and share a hash code.
     */
    @UrlTags(UrlTagAnnotation("mode"))
    fun handleSGATypeRealMode() : String

    @UrlTags(UrlTagAnnotation(value = "gameCode", isPathVariable = true),
            UrlTagAnnotation("gamecode"),
            UrlTagAnnotation("gameId"),
            UrlTagAnnotation("gametype"))
    /**
     * Because matching ignores case, the "gameCode" and "gamecode" aliases accept the same strings
     * and differ only in isPathVariable; deviceModel below works the same way.
     */
    fun handleGameCode() : String

    @UrlTags(UrlTagAnnotation(value = "gamecodeBingo", isPathVariable = true),
            UrlTagAnnotation("gamecodebingo"))
    fun handleGameCodeBingo() : String

    @UrlTags(UrlTagAnnotation(value = "deviceModel", isPathVariable = true),
            UrlTagAnnotation("deviceModel"))
    fun handleDeviceModel() : String

    /**
     * The Kotlin string holds deviceModel\}-\{lang, and its escaped braces stay literal in the
     * regex, so once the outer braces are added this tag matches the combined placeholder
     * "{deviceModel}-{lang}".
     */
    @UrlTagAnnotation(value = "deviceModel\\}-\\{lang", isPathVariable = true)
    fun handleDeviceModelLang() : String

    @UrlTags(UrlTagAnnotation("runType"))
    fun handleRunType() : String

    @UrlTagAnnotation("currency")
    fun handleCurrency() : String

    @UrlTagAnnotation("htcmd")
    fun handleHtcmd() : String

    @UrlTags(UrlTagAnnotation(value = "temptoken", isAsync = true),
            UrlTagAnnotation(value = "umstoken", isAsync = true),
            UrlTagAnnotation(value = "token", isAsync = true),
            UrlTagAnnotation(value = "secret", isAsync = true))
    /**
     * Four aliases share one async method, so "{temptoken}", "{umstoken}", "{token}" and
     * "{secret}" all resolve through the same Single.
     */
    fun handleTempToken() : Single<String>

    @UrlTags(UrlTagAnnotation("language"),
            UrlTagAnnotation(value = "lang", isPathVariable = true),
            UrlTagAnnotation("lang"))
    /**
     * ExternalJsonAwareTagHandler overrides this method, so in that handler all three language
     * aliases take its JSON-request language.
     */
    fun handleLanguage() : String

    @UrlTagAnnotation("usersessionid")
    fun handleUserSessionId() : String

    @UrlTags(UrlTagAnnotation("network_id"),
            UrlTagAnnotation("networkid"))
    fun handleNetworkId() : String

    @UrlTagAnnotation("ukey")
    fun handleUkey() : String

    @UrlTagAnnotation("remoteip")
    fun handleRemoteIp() : String

    @UrlTagAnnotation("countryCode")
    fun handleCountryCode() : String

    @UrlTagAnnotation("password")
    fun handlePassword() : String

    @UrlTags(UrlTagAnnotation(value = "ExternalToken2", isPathVariable = true),
            UrlTagAnnotation(value = "ExternalToken2"))
    fun handleExternalToken() : String

    @UrlTags(UrlTagAnnotation(value = "IsAuthenticated", isPathVariable = true),
            UrlTagAnnotation(value = "IsAuthenticated"))
    fun handleIsAuthenticated() : String

    @UrlTags(UrlTagAnnotation(value = "username", isPathVariable = true),
            UrlTagAnnotation("username"))
    fun handleUserName() : String

    @UrlTagAnnotation(value = "pasToken", isAsync = true)
    fun handleCashierPassToken() : Single<String>

    @UrlTags(UrlTagAnnotation(value = "physical_table_id"), UrlTagAnnotation(value = "physicaltableid"))
    fun handlePhysicalTableId() : String

    @UrlTagAnnotation(value = "appsflyer")
    fun getAppsFlyerConversationData() : String

    @UrlTagAnnotation(value = "appsflyer:af_sub1")
    fun appsflyerAfSub1() : String

    @UrlTagAnnotation(value = "lobby_url")
    fun getSGACallBackUrl() : String

    @UrlTagAnnotation(value = "appsflyer_device_id")
    fun getAppsFlyerDeviceId() : String
}
