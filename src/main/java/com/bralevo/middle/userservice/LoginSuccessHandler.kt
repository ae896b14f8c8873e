/*
 * The success counterpart of LoginErrorHandler. It removes itself and the error handler, completes
 * the login Single with the response, and sends an analytics event tagged with flow id, target
 * host name and IP. It then sends stats through the authentication service.
 */
package com.bralevo.middle.userservice

import com.bralevo.casino.client.authentication.proxy.api.IAuthenticationService
import com.bralevo.core.client.api.IEventHandler
import com.bralevo.system.gateway.security.authentication.messages.LoginErrorResponse
import com.bralevo.system.gateway.security.authentication.messages.LoginResponse
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.network.NCNetworkManager
import io.reactivex.SingleEmitter

internal class LoginSuccessHandler(
    private val network: NCNetworkManager,
    private val owner: LoginWithTokenSubscribe,
    private val emitter: SingleEmitter<LoginResponse>,
    private val eventStartTime: Long,
    private val userService: UserServiceImpl,
    private val authenticationService: IAuthenticationService?,
) : IEventHandler<LoginResponse> {
    override fun onEvent(loginResponse: LoginResponse) {
        // Remove handlers from Event Handler
        network.removeHandler(this, LoginResponse::class.java)
        // owner.errorHandler is set before registration in subscribe, so the non-null assertion
        // holds once a reply arrives.
        network.removeHandler(owner.errorHandler!!, LoginErrorResponse::class.java)
        // Send Event
        emitter.onSuccess(loginResponse)
        // eventStartTime is the clock value taken in subscribe just before the handlers were
        // registered and the request sent.
        userService.analytics.sendEvent(
            Events.multiStepEvent("ogw_system_login_request_success", eventStartTime)
                .withPlaceholder("{flowId}", userService.flowId)
                .withPlaceholder(
                    "{targetHost}",
                    network.connector.hostAddress!!.hostName
                )
                .withPlaceholder(
                    "{targetIp}",
                    network.connector.hostAddress!!.hostAddress
                )
        )
        // If authenticationService is null, this throws after the Single has already succeeded.
        userService.sendStats(authenticationService!!)
    }
}
