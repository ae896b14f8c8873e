/*
 * Session token reply model: token details plus the username, here a plain string rather than a
 * nested object.
 */
package com.bralevo.middle.userservice.pas.messages

import com.google.gson.annotations.SerializedName

class SessionTokenResponseMessage : PassResponseMessage() {
    @SerializedName("sessionToken")
    var sessionTokenData: SessionTokenData? = null
        private set

    @SerializedName("username")
    var userName: String? = null
        private set
}
