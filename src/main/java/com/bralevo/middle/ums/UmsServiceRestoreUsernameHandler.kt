/*
 * Success side of the forgot-username exchange: on a success response it clears the handlers for
 * both response types and completes the suspended call with Unit.
 */
package com.bralevo.middle.ums

import com.bralevo.core.client.api.IEventHandler
import com.bralevo.core.messages.api.IMessage
import com.bralevo.ums.gateway.authentication.messages.UMSGW_ForgotUsernameErrorResponse
import com.bralevo.ums.gateway.authentication.messages.UMSGW_ForgotUsernameResponse
import com.bralevo.unified.commons.utils.corouatines.complete
import com.bralevo.unified.network.NCNetworkManager
import kotlin.coroutines.Continuation

internal class UmsServiceRestoreUsernameHandler<T : IMessage>(
    private val networkManager: NCNetworkManager,
    private val continuation: Continuation<Unit>
) : IEventHandler<UMSGW_ForgotUsernameResponse> {

    override fun onEvent(event: UMSGW_ForgotUsernameResponse) {
        // Clearing the error type as well keeps a late error response from reaching a continuation
        // that has already resumed.
        networkManager.clearMessageHandlers(UMSGW_ForgotUsernameResponse::class.java)
        networkManager.clearMessageHandlers(UMSGW_ForgotUsernameErrorResponse::class.java)
        continuation.complete()
    }
}
