/*
 * Abstract base for login requests, holding the client, device and game fields they share on top
 * of the id and errorLevel from AbstractUMSRequest. It has two constructors. The id-only one
 * leaves every field at its default. The full one sets every field except email and token, and
 * passes errorLevel up. Gson serializes clientType under the key clienttype and also accepts the
 * listed alternate spellings when reading. toString lists each field, hides the token, and nests
 * the parent's description in brackets.
 */
package com.bralevo.system.gateway.security.authentication.messages.galaxy

import com.google.gson.annotations.SerializedName

abstract class OGPSystemBaseLoginRequest : AbstractUMSRequest {

    open var clientPlatform: String? = null

    // Accept alternate spellings of the client type key
    @SerializedName(value = "clienttype", alternate=["clientType", "ClientType", "Clienttype"])
    open var clientType: String? = null

    open var clientVersion: String? = null
    /**
     * realMode is the only non-nullable field here; it defaults to 0, and the full constructors
     * require a value for it.
     */
    open var realMode = 0
    open var ipAddress: String? = null
    open var languageCode: String? = null
    open var kioskCode: String? = null
    open var clientSkin: String? = null
    open var timeZoneId: String? = null
    open var casinoName: String? = null
    open var deviceType: String? = null
    open var deliveryPlatform: String? = null
    open var deviceBrowser: String? = null
    open var osName: String? = null
    open var osVersion: String? = null
    open var deviceFamily: String? = null
    open var deviceId: String? = null

    open var gameType: String? = null
    open var gameTypePrefix: String? = null
    open var clientChannel: String? = null

    /**
     * Set only through the full constructor's optional last argument; otherwise null.
     */
    open var fingerprint : String? = null

    /**
     * Never set by either constructor, and printed masked by toString.
     */
    open var token: String? = null
    /**
     * Neither constructor here assigns email.
     */
    open var email: String? = null

    companion object {
        private const val serialVersionUID = 1973569125905135113L
    }

    /**
     * token prints as *** when set and as null when unset, so its value never appears. The parent
     * text follows in brackets, for example ..., token=null, [AbstractUMSRequest [errorLevel=1,
     * ...]]].
     */
    override fun toString(): String {
        return "OGPSystemBaseLoginRequest [clientPlatform=$clientPlatform" +
                ", clientType=$clientType" +
                ", clientVersion=$clientVersion" +
                ", realMode=$realMode" +
                ", ipAddress=$ipAddress" +
                ", languageCode=$languageCode" +
                ", kioskCode=$kioskCode" +
                ", clientSkin=$clientSkin" +
                ", timeZoneId=$timeZoneId" +
                ", casinoName=$casinoName" +
                ", deviceType=$deviceType" +
                ", deliveryPlatform=$deliveryPlatform" +
                ", deviceBrowser=$deviceBrowser" +
                ", osName=$osName" +
                ", osVersion=$osVersion" +
                ", deviceFamily=$deviceFamily" +
                ", deviceId=$deviceId" +
                ", gameType=$gameType" +
                ", gameTypePrefix=$gameTypePrefix" +
                ", clientChannel=$clientChannel" +
                ", fingerprint=$fingerprint" +
                ", token=${token?.let { "***" }}" +
            ", [" + super.toString() + "]" +
                "]"
    }

    /**
     * Passes only the id up; errorLevel and every field stay at their defaults.
     */
    constructor( id: Int? ) : super( id )

    @JvmOverloads
    constructor( id: Int?, clientPlatform: String?, clientType: String?,
                 clientVersion: String?, realMode: Int, ipAddress: String?, languageCode: String?,
                 kioskCode: String?, clientSkin: String?, timeZoneId: String?,
                 casinoName: String?, errorLevel: Int?, deviceType: String?,
                 deliveryPlatform: String?, deviceBrowser: String?, osName: String?,
                 osVersion: String?, deviceFamily: String?, deviceId: String?,
                 gameType: String?, gameTypePrefix: String?, clientChannel: String?,
                 fingerprint : String? = null ) : super( id, errorLevel) {

        // The properties are open, so each assignment runs through the setter and reaches any
        // override a subclass declares, even before that subclass has finished initializing.
        this.clientPlatform = clientPlatform
        this.clientType = clientType
        this.clientVersion = clientVersion
        this.realMode = realMode
        this.ipAddress = ipAddress
        this.languageCode = languageCode
        this.kioskCode = kioskCode
        this.clientSkin = clientSkin
        this.timeZoneId = timeZoneId
        this.casinoName = casinoName
        this.deviceType = deviceType
        this.deliveryPlatform = deliveryPlatform
        this.deviceBrowser = deviceBrowser
        this.osName = osName
        this.osVersion = osVersion
        this.deviceId = deviceId
        this.deviceFamily = deviceFamily
        this.gameType = gameType
        this.gameTypePrefix = gameTypePrefix
        this.clientChannel = clientChannel
        this.fingerprint = fingerprint
    }


}
