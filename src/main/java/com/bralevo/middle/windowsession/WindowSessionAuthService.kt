/*
 * Declares the authentication-service call that asks the gateway to start a window session. Its
 * arguments mirror the fields of WindowSessionData.
 */
package com.bralevo.middle.windowsession

import com.bralevo.core.client.api.annotations.BindToMethod
import com.bralevo.core.client.api.annotations.RequestPOJO
import com.bralevo.ums.client.authentication.proxy.api.IAuthenticationService
import com.bralevo.ums.gateway.authentication.messages.UMSGW_StartWindowSessionRequest

interface WindowSessionAuthService : IAuthenticationService {
    /**
     * RequestPOJO names the request class, and each BindToMethod names the setter on it that
     * receives that argument. The tags list goes to setSubscriptionTags, not a PlayerTags setter.
     */
    @RequestPOJO(UMSGW_StartWindowSessionRequest::class)
    fun startWindowSession(@BindToMethod("setWindowSessionId") sessionId: String?
                           , @BindToMethod("setName") name: String?
                           , @BindToMethod("setGameType") gameType: String?
                           , @BindToMethod("setSubscriptionBalanceTypes") subBalanceTypes: List<String>?
                           , @BindToMethod("setSubscriptionActionTypes") subActionTypes: List<String>?
                           , @BindToMethod("setSubscriptionRequestedPlayerData") subRequestedPlayerData: List<Int>?
                           , @BindToMethod("setSubscriptionBonusEvents") subBonusEvents: List<String>?
                           , @BindToMethod("setSubscriptionTags") subPlayerTagsData: List<String>?
    )
}
