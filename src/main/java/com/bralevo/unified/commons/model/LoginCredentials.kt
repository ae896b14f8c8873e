/*
 * Mutable holder for one session's login credentials, auth tokens, user details and named custom
 * tokens. The regulation mapping resolves a requested regulation type against the player's
 * jurisdiction string. Calling reset() empties most fields and every custom token.
 */
package com.bralevo.unified.commons.model

import java.util.Locale

class LoginCredentials {

    var playerJurisdictions: String? = ""
    var loginName = ""
    var password = ""
    var passToken = ""
    var umsToken = ""
    var secretKey = ""

    /**
     * Only "gb" is known; the whole jurisdiction string is the lookup key, so "gb,ie" counts as
     * unknown.
     */
    private val jurisdictionToRegulationMapping = mapOf(
        "gb" to RegulationType.UK.name
    )

    var casinoAuthToken = ""
    var umsAuthToken = ""
    var externalToken = ""

    var userName = ""
    var userHashId = ""
    var currencyId = ""
    var loginTime = ""

    private val customTokens = HashMap<String, String>()

    /**
     * A null jurisdiction lowercases to null, is not a key, and so counts as unknown.
     */
    private fun isUnknownJurisdiction(jurisdiction: String?): Boolean =
        jurisdictionToRegulationMapping.containsKey(jurisdiction?.lowercase(Locale.ROOT)).not()

    fun addCustomToken(name: String, token: String) {
        // A later token under the same name overwrites the earlier one.
        customTokens[name] = token
    }

    fun addCustomTokens(tokens: Map<String, String>) {
        customTokens.putAll(tokens)
    }

    fun getCustomToken(name: String): String? = customTokens[name]

    /**
     * With jurisdiction "GB", returns the UK name whatever the type. A type resolving to UK with
     * jurisdiction "ie" returns the COM name. Other cases return the type unchanged, as do null or
     * blank jurisdictions.
     */
    fun regulationTypeByJurisdiction(type: String): String {
        var result = type
        val isUkRegulation = (RegulationType.findRegulationType(result) == RegulationType.UK)
        if (playerJurisdictions.isNullOrBlank())
            return result

        result = if (isUkRegulation && isUnknownJurisdiction(playerJurisdictions)) {
            RegulationType.COM.name
        } else {
            jurisdictionToRegulationMapping[playerJurisdictions?.lowercase(Locale.ROOT)] ?: result
        }

        return result
    }

    fun reset() {
        loginName = ""
        password = ""
        passToken = ""
        umsToken = ""
        secretKey = ""
        casinoAuthToken = ""
        umsAuthToken = ""
        userName = ""
        userHashId = ""
        currencyId = ""
        loginTime = ""
        playerJurisdictions = ""
        customTokens.clear()
    }
}
