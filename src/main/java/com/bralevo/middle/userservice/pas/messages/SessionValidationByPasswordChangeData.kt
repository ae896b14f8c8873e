/*
 * Gson model of a password-change validation entry carrying the password policy text.
 */
package com.bralevo.middle.userservice.pas.messages

import com.google.gson.annotations.SerializedName

class SessionValidationByPasswordChangeData {
    @SerializedName("passwordPolicy")
    var passwordPolicy: String? = null
        private set
}
