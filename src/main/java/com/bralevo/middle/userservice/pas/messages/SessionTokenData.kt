/*
 * Gson model of an issued session token with its creation and expiration times, issuer id and
 * maximum idle period.
 */
package com.bralevo.middle.userservice.pas.messages

import com.google.gson.annotations.SerializedName

class SessionTokenData {
    @SerializedName("creationTime")
    var creationTime: Time? = null
        private set

    @SerializedName("expirationTime")
    var expirationTime: Time? = null
        private set

    @SerializedName("issuerSystemId")
    var issuerSystemId: String? = null
        private set

    @SerializedName("maxIdlePeriod")
    var maxIdlePeriod: Int = 0
        private set

    @SerializedName("sessionToken")
    var sessionToken: String? = null
        private set

    /**
     * Declared inner, so each Time instance belongs to an enclosing SessionTokenData; the
     * timestamp is kept as a raw string.
     */
    inner class Time {
        @SerializedName("timestamp")
        var timestamp: String? = null
            private set
    }
}
