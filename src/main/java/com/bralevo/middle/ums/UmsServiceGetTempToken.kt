/*
 * Callable that asks the SSO service for a temporary authentication token. It first converts the
 * username through the service's credential policy, using the licensee environment config.
 */
package com.bralevo.middle.ums

import com.bralevo.ums.client.sso.proxy.api.ISSOService
import com.bralevo.unified.network.NCNetworkManager

internal class UmsServiceGetTempToken(
    private val systemId: String?,
    private val serviceType: String,
    private val sessionToken: String,
    private val casinoName: String,
    private val service: UmsService,
    private val userName: String,
    private val realMode: Int
) : (NCNetworkManager) -> Unit {

    override fun invoke(networkManager: NCNetworkManager) {
        val iss = networkManager.getServiceImplementation(ISSOService::class.java)
        // A null systemId is passed on as null; a non-numeric one makes toLong throw
        // NumberFormatException.
        iss.PASAPI_GetTemporaryAuthenticationToken(
            systemId?.toLong(),
            serviceType,
            sessionToken,
            casinoName,
            service.credentialPolicy.convertUsername(userName, service.repository.licenseeEnvironmentConfig),
            realMode
        )
    }
}
