/*
 * Suspends until the forgot-username request succeeds or fails. It fails at once when there is no
 * connection. Otherwise it registers one handler per response type, then sends the request with
 * the configured casino name.
 */
package com.bralevo.middle.ums

import com.bralevo.ums.client.authentication.proxy.api.IAuthenticationService
import com.bralevo.ums.gateway.authentication.messages.UMSGW_ForgotUsernameErrorResponse
import com.bralevo.ums.gateway.authentication.messages.UMSGW_ForgotUsernameResponse
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal suspend fun UmsService.restoreUsernameCoroutine(dateOfBirth: String, email: String?) = suspendCoroutine<Unit> { continuation ->
    val networkManager = network.networkManager
    // The check runs before any handler is registered, so an offline call leaves nothing to clear.
    if (!networkManager.hasConnection()) {
        continuation.resumeWithException(UmsNoConnectionException())
        return@suspendCoroutine
    }

    val successHandler = UmsServiceRestoreUsernameHandler<UMSGW_ForgotUsernameResponse>(networkManager, continuation)
    val errorHandler = UmsServiceRestoreUsernameErrorHandler<UMSGW_ForgotUsernameErrorResponse>(networkManager, continuation)
    // The handlers are registered before the request is sent, so a reply always has a handler to
    // land on.
    networkManager.registerEventHandler(successHandler, UMSGW_ForgotUsernameResponse::class.java)
    networkManager.registerEventHandler(errorHandler, UMSGW_ForgotUsernameErrorResponse::class.java)

    val authenticationService = networkManager.getServiceImplementation(IAuthenticationService::class.java)
    authenticationService.forgotUsername(dateOfBirth, email, network.networkConfiguration.casinoName)
}
