/*
 * Declares a client service call that logs a user in with a session token. The annotations tie the
 * call to LoginWithTokenUmsRequest: RequestPOJO names it as the request type, ResolverTypes lists
 * it, and each BindToMethod string names the setter that takes that parameter. These strings match
 * the setters Kotlin generates for the var properties of LoginWithTokenUmsRequest and its base
 * classes, so renaming a property there means updating the string here.
 */
package com.bralevo.system.gateway.security.authentication

import com.bralevo.core.client.api.IService
import com.bralevo.core.client.api.annotations.BindToMethod
import com.bralevo.core.client.api.annotations.RequestPOJO
import com.bralevo.core.client.api.annotations.ResolverTypes
import com.bralevo.system.gateway.security.authentication.messages.galaxy.LoginWithTokenUmsRequest

@ResolverTypes(messages = [LoginWithTokenUmsRequest::class])
interface ILoginService : IService {

    /**
     * getWaitingMessages binds to setWaitingMessages, the setter of the waitingMessages property.
     * Fields such as ipAddress, kioskCode, timeZoneId and fingerprint have no parameter here.
     */
    @RequestPOJO(LoginWithTokenUmsRequest::class)
    fun loginByToken(
        @BindToMethod("setUserName") userName: String?,
        @BindToMethod("setSessionToken") sessionToken: String?,
        @BindToMethod("setClientPlatform") clientPlatform: String?,
        @BindToMethod("setClientType") clientType: String?,
        @BindToMethod("setClientVersion") clientVersion: String?,
        @BindToMethod("setRealMode") realMode: Int,
        @BindToMethod("setLanguageCode") languageCode: String?,
        @BindToMethod("setCasinoName") casinoName: String?,
        @BindToMethod("setDeviceFamily") deviceFamily: String?,
        @BindToMethod("setWaitingMessages") getWaitingMessages: Boolean?,
        @BindToMethod("setDeviceId") deviceId: String?,
        @BindToMethod("setDeviceType") deviceType: String?,
        @BindToMethod("setDeliveryPlatform") deliveryPlatform: String?,
        @BindToMethod("setDeviceBrowser") deviceBrowser: String?,
        @BindToMethod("setOsName") osName: String?,
        @BindToMethod("setOsVersion") osVersion: String?
    )
}
