/*
 * Gson model of a response's list of actions, each carrying an optional template id and message
 * text.
 */
package com.bralevo.middle.userservice.pas.messages

import com.google.gson.annotations.SerializedName

class Actions(
    @SerializedName(value = "PlayerActionShowMessage") val messages: Array<PlayerActionShowMessage>,
) {
    class PlayerActionShowMessage(
        @SerializedName(value = "templateId") val templateId: String?,
        @SerializedName(value = "message") val message: String?,
    )
}
