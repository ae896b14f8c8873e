/*
 * Gson model of a TC version validation entry with its URL and term version reference.
 */
package com.bralevo.middle.userservice.pas.messages

import com.google.gson.annotations.SerializedName

class SessionValidationByTCVersionData {
    @SerializedName("tcVersionUrl")
    var tcVersionUrl: String? = null
        private set

    @SerializedName("termVersionReference")
    var termVersionReference: String? = null
        private set
}
