/*
 * Variant that reads the password-change key as an array of policy entries, narrowing the base
 * accessor's Any? return type covariantly.
 */
package com.bralevo.middle.userservice.pas.messages

import com.google.gson.annotations.SerializedName

class SessionValidationDataVer1 : SessionValidationData() {
    @SerializedName("SessionValidationByPasswordChangeData")
    private var passwordChangeData: Array<SessionValidationByPasswordChangeData>? = null

    override fun getSessionValidationByPasswordChangeData(): Array<SessionValidationByPasswordChangeData>? {
        return passwordChangeData
    }
}
