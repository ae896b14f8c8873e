/*
 * A one-shot handler for a login error reply. It removes itself and the paired success handler
 * from the network manager, fails the login Single with a message built from the error code and
 * text, and then logs out of the backend.
 */
package com.bralevo.middle.userservice

import com.bralevo.core.client.api.IEventHandler
import com.bralevo.system.gateway.security.authentication.messages.LoginErrorResponse
import com.bralevo.system.gateway.security.authentication.messages.LoginResponse
import com.bralevo.unified.network.NCNetworkManager
import io.reactivex.SingleEmitter

internal class LoginErrorHandler(
    private val network: NCNetworkManager,
    private val owner: LoginWithTokenSubscribe,
    private val emitter: SingleEmitter<LoginResponse>,
    private val userService: UserServiceImpl,
) : IEventHandler<LoginErrorResponse> {
    override fun onEvent(responseMessage: LoginErrorResponse) {
        network.removeHandler(this, LoginErrorResponse::class.java)
        // LoginWithTokenSubscribe sets successHandler before it registers either handler, so it is
        // non-null here. Removing both handlers keeps a later reply from reaching an emitter that
        // has already finished.
        network.removeHandler(owner.successHandler!!, LoginResponse::class.java)
        emitter.onError(
            Exception(
                userService.getErrorMessage(
                    responseMessage.error.errorCode,
                    responseMessage.error.message
                )
            )
        )
        // Runs only after the Single has been failed, so subscribers get the error before logout
        // begins.
        userService.backendLogout()
    }
}
