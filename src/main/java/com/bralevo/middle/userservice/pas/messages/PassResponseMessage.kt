/*
 * Open base shared by the response models, holding the common action, error and message fields;
 * Gson writes them reflectively, so the private setters only stop other code from changing them.
 */
package com.bralevo.middle.userservice.pas.messages

import com.google.gson.annotations.SerializedName

open class PassResponseMessage {
    @SerializedName("actions")
    var actions: Actions? = null
        private set

    @SerializedName("errorCode")
    var errorCode: Int = 0
        private set

    @SerializedName("errorText")
    val errorText: String = ""

    @SerializedName("messageId")
    var messageId: String? = null
        private set

    @SerializedName("playerMessage")
    var playerMessage: String? = null
        private set

    @SerializedName("realMode")
    var realMode: Int = 0
        private set
}
