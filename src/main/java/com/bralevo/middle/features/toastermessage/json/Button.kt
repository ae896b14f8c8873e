/*
 * Gson-mapped dialog button that holds its text, its kind, the input value it reports and an
 * optional nested Action.
 */
package com.bralevo.middle.features.toastermessage.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Button {
    @Expose
    @SerializedName("_type")
    var type: String? = null

    /**
     * This may be null when the JSON has no action object.
     */
    @Expose
    @SerializedName("action")
    var action: Action? = null

    @Expose
    @SerializedName("buttonInput")
    var buttonInput: String? = null

    @Expose
    @SerializedName("buttonText")
    var buttonText: String? = null

    @Expose
    @SerializedName("buttonType")
    var buttonType: String? = null
}
