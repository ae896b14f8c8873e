/*
 * Holds one player's session data: names, login flag, fetched player data, tokens and balances.
 * The login flag changes only through setLoggedIn and setLoggedOut. userId is derived from
 * playerInfoData, so it reads as an empty string whenever that data is unset.
 */
package com.bralevo.unified.commons.model

import com.bralevo.middle.ums.message.data.GetPlayerInfoData
import com.bralevo.unified.commons.utils.corouatines.onNext
import kotlinx.coroutines.flow.MutableSharedFlow

class UserInfo {

    var tcVersionReference: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var isLoggedIn: Boolean = false
        private set
    var advertiser: String? = null
    var vipLevel: String? = null
    var playerInfoData: GetPlayerInfoData? = null

    val userId: String
        get() = playerInfoData?.userId ?: ""

    // TODO Is there a better place for list of tokens?
    var tokens: HashMap<String, String> = HashMap()

    val balanceInfo: BalanceInfo = BalanceInfo()
    val kriseBalanceSubject = MutableSharedFlow<Long>()
    fun setKriseBalance(value: Long) = kriseBalanceSubject.onNext(value)

    var loginCredentials = LoginCredentials()
        private set

    fun setLoggedIn() {
        isLoggedIn = true
    }

    /**
     * Clears names, credentials and player data, which empties userId; tokens, advertiser,
     * vipLevel, tcVersionReference and balances keep their values.
     */
    fun setLoggedOut() {
        isLoggedIn = false
        firstName = null
        lastName = null
        loginCredentials = LoginCredentials()
        playerInfoData = null
    }
}
