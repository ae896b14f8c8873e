/*
 * Variant that reads the same password-change key as a boolean array, so its accessor returns
 * BooleanArray instead of entries.
 */
package com.bralevo.middle.userservice.pas.messages

import com.google.gson.annotations.SerializedName

class SessionValidationDataVer2 : SessionValidationData() {
    @SerializedName("SessionValidationByPasswordChangeData")
    private var passwordChangeData: BooleanArray? = null

    override fun getSessionValidationByPasswordChangeData(): BooleanArray? {
        return passwordChangeData
    }
}
