/*
 * Request message for logging in with a session token. It adds a user name, the token and a
 * waiting-messages flag to the client and device fields of OGPSystemBaseLoginRequest. Both
 * constructors take the message id from the companion, which reads it from MessagesEnum. The
 * no-argument constructor sets only that id. The full constructor passes client fields up the
 * hierarchy and then sets this class's own three. toString masks the token before printing it and
 * appends the base description.
 */
package com.bralevo.system.gateway.security.authentication.messages.galaxy

import com.bralevo.system.common.types.galaxy.SecurityUtils
import com.bralevo.system.common.types.messages.MessagesEnum

class LoginWithTokenUmsRequest : OGPSystemBaseLoginRequest {
    var userName: String? = null
    var sessionToken: String? = null

    companion object {
        private const val serialVersionUID = 7402026479217310061L
        /**
         * ID is a mutable var. Both constructors read it when they run, so changing it alters the
         * id of every request built afterwards but not of those already built.
         */
        var ID: Int? = MessagesEnum.UMSGW_UMSLoginByTokenRequest.id

    }

    var waitingMessages: Boolean? = null

    /**
     * All fields keep their defaults (null, and 0 for realMode) until they are assigned later.
     */
    constructor() : super( Companion.ID )

    /**
     * fingerprint is not passed to super, so the base constructor's default of null applies.
     */
    constructor(
        userName: String?,
        email: String?,
        sessionToken: String?,
        clientPlatform: String?, clientType: String?, clientVersion: String?, realMode: Int,
        ipAddress: String?, languageCode: String?, kioskCode: String?,
        clientSkin: String?,  timeZoneId: String?, casinoName: String?,
        errorLevel: Int?, deviceType: String?, deliveryPlatform: String?,
        deviceBrowser: String?, osName: String?, osVersion: String?,
        deviceId: String?, deviceFamily: String?, gameType: String?,
        gameTypePrefix: String?, clientChannel: String?,
        getWaitingMessages: Boolean?
    ) : super( id = Companion.ID, clientPlatform = clientPlatform, clientType = clientType, clientVersion = clientVersion,
        realMode = realMode, ipAddress = ipAddress, languageCode = languageCode, kioskCode = kioskCode,
        clientSkin = clientSkin, timeZoneId = timeZoneId, casinoName = casinoName,
        errorLevel = errorLevel, deviceType = deviceType, deliveryPlatform = deliveryPlatform,
        deviceBrowser = deviceBrowser, osName = osName, osVersion = osVersion,
        deviceId = deviceId, deviceFamily = deviceFamily,
        gameType = gameType, gameTypePrefix = gameTypePrefix, clientChannel = clientChannel
    ) {

        this.userName = userName
        this.sessionToken = sessionToken
        // The parameter name getWaitingMessages differs from the property it fills.
        this.waitingMessages = getWaitingMessages
    }

    // end of Constructors---------------------------------------------------------------------------------------------------

    override fun toString(): String {
        // The label reads LoginByTokenRequest rather than the class name. The token goes through
        // getMaskedToken, so a 12-character token shows as its first three characters, ***, and
        // its last three.
        return "LoginByTokenRequest [sessionToken=${SecurityUtils.getMaskedToken(sessionToken)}, userName=$userName, getWaitingMessages=$waitingMessages, email=, ${super.toString()}]"
    }
}
