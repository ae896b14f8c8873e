/*
 * Gson-mapped action for a dialog that works as one whole button, with the same url and game-code
 * fields as Action but no frame flag.
 */
package com.bralevo.middle.features.toastermessage.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DialogAsButtonAction {
    @Expose
    @SerializedName("_type")
    var type: String? = null

    @Expose
    @SerializedName("url")
    var url: String? = null

    @Expose
    @SerializedName("gameCode")
    var gameCode: String? = null

    @Expose
    @SerializedName("gameSuiteCode")
    var gameSuiteCode: String? = null
}
