/*
 * Failure side of the forgot-username exchange: on an error response it clears the handlers for
 * both response types, then resumes the waiting coroutine with the server's error message.
 */
package com.bralevo.middle.ums

import com.bralevo.core.client.api.IEventHandler
import com.bralevo.core.messages.api.IMessage
import com.bralevo.ums.gateway.authentication.messages.UMSGW_ForgotUsernameErrorResponse
import com.bralevo.ums.gateway.authentication.messages.UMSGW_ForgotUsernameResponse
import com.bralevo.unified.network.NCNetworkManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class UmsServiceRestoreUsernameErrorHandler<T : IMessage>(
    private val networkManager: NCNetworkManager,
    private val continuation: Continuation<Unit>
) : IEventHandler<UMSGW_ForgotUsernameErrorResponse> {

    override fun onEvent(event: UMSGW_ForgotUsernameErrorResponse) {
        // Both types are cleared so that a later success response cannot resume the same
        // continuation again, which would throw IllegalStateException.
        networkManager.clearMessageHandlers(UMSGW_ForgotUsernameResponse::class.java)
        networkManager.clearMessageHandlers(UMSGW_ForgotUsernameErrorResponse::class.java)
        continuation.resumeWithException(Exception(event.data.errorMessage))
    }
}
