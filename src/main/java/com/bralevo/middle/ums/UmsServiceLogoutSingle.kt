/*
 * Network call that gets the authentication service from the manager and asks it to log out; it
 * takes no arguments and returns nothing.
 */
package com.bralevo.middle.ums

import com.bralevo.ums.client.authentication.proxy.api.IAuthenticationService
import com.bralevo.unified.network.NCNetworkManager

class UmsServiceLogoutSingle : NCNetworkManager.NetworkCall {
    override fun doNetworkCall(networkManager: NCNetworkManager) {
        val authenticationService = networkManager.getServiceImplementation(IAuthenticationService::class.java)
        authenticationService.logout()
    }
}
