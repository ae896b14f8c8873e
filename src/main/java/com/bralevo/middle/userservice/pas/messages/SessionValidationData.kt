/*
 * Open Gson model of session validation data; subclasses map the password-change key to their own
 * types, and this base accessor returns null.
 */
package com.bralevo.middle.userservice.pas.messages

import com.google.gson.annotations.SerializedName

open class SessionValidationData {
    @SerializedName("SessionValidationByTCVersionData")
    var sessionValidationByTCVersionData: Array<SessionValidationByTCVersionData>? = null
        private set

    open fun getSessionValidationByPasswordChangeData(): Any? {
        return null
    }
}
