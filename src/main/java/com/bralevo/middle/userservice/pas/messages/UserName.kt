/*
 * Gson wrapper object holding a username string under its own key.
 */
package com.bralevo.middle.userservice.pas.messages

import com.google.gson.annotations.SerializedName

class UserName {
    @SerializedName("username")
    var userName: String? = null
        private set
}
