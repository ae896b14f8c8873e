/*
 * Holds one licensee's environment settings, filled in by Gson from the JSON keys named in the
 * SerializedName annotations: server address and port, pass tokens, client identity, jackpot and
 * maintenance URLs, and cookie options. Four CDN paths are not part of the constructor and must be
 * assigned afterwards. Pass tokens are looked up by type through a name index that is built on the
 * first lookup. The local-storage clearing flag is private and is read and changed only through
 * its two accessor methods.
 */
package com.bralevo.middle.model.config

import android.util.SparseArray
import com.google.gson.annotations.SerializedName

/**
 * Parameters without an annotation, such as the two policy strings, are matched by Gson under
 * their own property names. Every parameter has a default, so Kotlin also generates a no-argument
 * constructor.
 */
class LicenseeEnvironmentConfig(
        @field:SerializedName("application")
        var application: String? = null,
        @field:SerializedName("casino_name")
        val casinoName: String = "",
        @field:SerializedName("address")
        val address: String = "",
        @field:SerializedName("bingoDomain")
        val bingoDomain: String = "",
        @field:SerializedName("port")
        val port: String = "",
        @field:SerializedName("pass_tokens")
        val passTokens: List<TokenInfo> = emptyList(),
        @field:SerializedName("SSL_enabled")
        val isSslEnabled: Boolean = false,
        @field:SerializedName("pass_address")
        val passAddress: String = "",
        @field:SerializedName("pass_enabled")
        val isPassEnabled: Boolean = false,
        @field:SerializedName("front_end_server")
        val frontEndServer: String? = null,
        @field:SerializedName("front_end_port")
        val frontEndPort: String? = null,
        @field:SerializedName("clientPlatform")
        val clientPlatform: String = "",
        @field:SerializedName("clientType")
        val clientType: String = "",
        @field:SerializedName("clientVersion")
        val clientVersion: String = "",
        @field:SerializedName("clientSkin")
        val clientSkin: String = "",
        val usernameCaseSensitivityPolicy: String? = null,
        val passwordEncryptionPolicy: String? = null,
        @SerializedName("jackpot_tickers_url")
        val jackpotUrl: String = "",
        @SerializedName("skywind_jackpot_tickers_url")
        val skywindJackpotUrl: String = "",
        @SerializedName("use_pass_token_for_external_urls")
        val usePassTokenForExternalUrls: Boolean = false,

        @SerializedName("default_maintenance_url")
        val defaultMaintenanceUrls: Map<String, String>? = null,

        @SerializedName("biometricsHandledByLicensee")
        val isBiometricsHandledByLicensee: Boolean = false,

        @SerializedName("fingerprint_cookies")
        val fingerprintCookies: List<String>? = null,

        @SerializedName("clear_local_storage_before_external_page_open")
        private var clearLocalStorage: Boolean = false,

        @SerializedName("pas_token_parameter")
        val pasTokenParameter: String? = null,

        @SerializedName("storing_cookies_for_urls")
        val storingCookies: List<String>? = null,

        @SerializedName("remove_non_session_cookies")
        val removeNonSessionCookies: Boolean? = false,

        private var tokenInfoMap: MutableMap<String?, TokenInfo?>? = null,
        private val versions: SparseArray<String>? = null
) {

    // These four paths are set by callers after construction; reading any of them before it is
    // assigned throws UninitializedPropertyAccessException.
    lateinit var configsCdnPath: String
    lateinit var gamesCdnPath: String
    lateinit var gamesAssetsCdnPath: String
    lateinit var lobbyAssetsCdnPath: String

    // Returns the token whose name equals tokenType, or null when none matches; a null tokenType
    // is also used as a key, so it matches a token whose name is null.
    fun getTokenInfo(@TokenInfo.TokenType tokenType: String?): TokenInfo? {
        // The index is built only once, on the first call, and then reused; a tokenInfoMap passed
        // to the constructor skips the build.
        if (tokenInfoMap == null) {
            tokenInfoMap = hashMapOf()

            // When two tokens share a name, the later one in the list wins: for tokens A and B
            // both named "x", a lookup of "x" returns B.
            passTokens?.forEach { info: TokenInfo ->
                tokenInfoMap!![info.name] = info
            }
        }
        return tokenInfoMap!![tokenType]
    }

    // Comes from the clear_local_storage_before_external_page_open key unless setClearLocalStorage
    // has since replaced it.
    fun needClearLocalStorage(): Boolean {
        return clearLocalStorage
    }

    fun setClearLocalStorage(clear: Boolean) {
        clearLocalStorage = clear
    }

}
