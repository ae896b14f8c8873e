/*
 * Wraps a token login as an RxJava Single. Each subscribe builds a success handler and an error
 * handler that share the emitter, registers both for their reply types, puts the network online,
 * and sends loginWithToken. Whichever reply arrives first unregisters both handlers and completes
 * the Single, so only one outcome is emitted.
 */
package com.bralevo.middle.userservice

import com.bralevo.casino.client.authentication.proxy.api.IAuthenticationService
import com.bralevo.core.client.api.IEventHandler
import com.bralevo.system.common.types.api.game.GameMode
import com.bralevo.system.gateway.security.authentication.messages.LoginErrorResponse
import com.bralevo.system.gateway.security.authentication.messages.LoginResponse
import com.bralevo.unified.network.NCNetworkManager
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class LoginWithTokenSubscribe
constructor(
    private val network: NCNetworkManager,
    private val authenticationService: IAuthenticationService?,
    private val username: String,
    private val token: String,
    private val userService: UserServiceImpl
) : SingleOnSubscribe<LoginResponse> {

    // These fields let each handler remove its partner, and every subscribe overwrites them with
    // the newest pair.
    internal var successHandler: IEventHandler<LoginResponse>? = null
    internal var errorHandler: IEventHandler<LoginErrorResponse>? = null

    override fun subscribe(emitter: SingleEmitter<LoginResponse>) {
        // Read before registration and sending, so the success event counts from this point.
        val eventStartTime = System.currentTimeMillis()

        successHandler = LoginSuccessHandler(
            network, this, emitter, eventStartTime,
            userService, authenticationService
        )
        errorHandler = LoginErrorHandler(network, this, emitter, userService)

        // The handlers are registered before the request goes out, so a fast reply cannot arrive
        // unhandled.
        network.registerEventHandler(successHandler, LoginResponse::class.java)
        network.registerEventHandler(errorHandler, LoginErrorResponse::class.java)
        network.setOffline(false)
        // A null authenticationService throws here after the handlers are already registered.
        // Casino name comes from licensee config, the mode is fixed to real money, and client
        // details come from the network configuration. The broken game version is null when there
        // is no broken game config.
        authenticationService!!.loginWithToken(
            username,
            token,
            userService.repository.licenseeEnvironmentConfig
                .casinoName,
            GameMode.REAL_MONEY,
            userService.network.networkConfiguration.clientVersion,
            userService.network.networkConfiguration.language,
            userService.network.networkConfiguration.deviceId,
            userService.network.networkConfiguration.clientPlatform,
            userService.network.networkConfiguration.clientType,
            userService.network.networkConfiguration.multiDialogSupport,
            userService.network.networkConfiguration.deliveryPlatform,
            userService.network.networkConfiguration.deviceFamily,
            userService.network.networkConfiguration.osName,
            false, "",
            userService.repository.configs.licenseeSettings.brokenGameConfig?.brokenGameVersion
        )
    }
}
