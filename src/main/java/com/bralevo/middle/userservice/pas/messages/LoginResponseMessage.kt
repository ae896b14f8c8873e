/*
 * Login reply model that adds session validation data and a nested username object to the common
 * response fields.
 */
package com.bralevo.middle.userservice.pas.messages

import com.google.gson.annotations.SerializedName

open class LoginResponseMessage : PassResponseMessage() {
    @SerializedName("sessionValidationData")
    var sessionValidationData: SessionValidationData? = null
        private set

    @SerializedName("username")
    var userName: UserName? = null
        private set
}
