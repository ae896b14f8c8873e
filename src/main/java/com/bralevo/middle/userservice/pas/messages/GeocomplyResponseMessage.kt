/*
 * Gson model of a response that holds per-provider session validation entries and user errors;
 * geoComplyData picks out the entry whose provider equals PROVIDER_GEOCOMPLY.
 */
package com.bralevo.middle.userservice.pas.messages

import com.google.gson.annotations.SerializedName

class GeocomplyResponseMessage : PassResponseMessage() {
    @SerializedName("sessionValidationData")
    var sessionValidationDataWrapper: SessionValidationDataWrapper? = null
        private set

    @SerializedName("userErrors")
    var userErrors: UserErrors? = null
        private set

    /**
     * Computed on every read: null if the wrapper or its list is absent or nothing matches; with
     * providers [a, geocomply, geocomply] it returns the first geocomply entry, and matching is
     * exact and case-sensitive.
     */
    val geoComplyData: SessionValidationData?
        get() = sessionValidationDataWrapper?.sessionValidationDataList?.filter {
            it.geolocationProvider == PROVIDER_GEOCOMPLY
        }?.firstOrNull()

    val PROVIDER_GEOCOMPLY = "geocomply"

    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys missing
     * from the JSON keep those defaults.
     */
    class UserError(
        @SerializedName("templateId") val templateId: String = "",
        @SerializedName("message") val message: String = "",
    )

    class UserErrors {
        @SerializedName("userError")
        var userErrors: List<UserError>? = null
            private set
    }

    class SessionValidationDataWrapper {
        @SerializedName("SessionValidationByGeolocationData")
        var sessionValidationDataList: List<SessionValidationData>? = null
            private set
    }

    class SessionValidationData {
        @SerializedName("geolocationProvider")
        var geolocationProvider: String? = null
            private set

        @SerializedName("license")
        var license: String? = null
            private set

        @SerializedName("nextCheckIn")
        var nextCheckIn: Long? = null
            private set

        @SerializedName("transactionId")
        var transactionId: String? = null
            private set
    }
}
