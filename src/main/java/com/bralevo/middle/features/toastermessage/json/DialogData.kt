/*
 * Gson-mapped dialog payload that holds the image, the close and whole-dialog inputs, an optional
 * action, a display time, the buttons and when to show them. The showImmediately flag is derived
 * from displayBehavior.
 */
package com.bralevo.middle.features.toastermessage.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DialogData {
    @Expose
    @SerializedName("_type")
    var type: String? = null

    @Expose
    @SerializedName("closeButtonInput")
    var closeButtonInput: String? = null

    @Expose
    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @Expose
    @SerializedName("dialogAsButtonInput")
    var dialogAsButtonInput: String? = null

    @Expose
    @SerializedName("dialogAsButtonAction")
    var dialogAsButtonAction: DialogAsButtonAction? = null

    /**
     * This is null when no display time is sent.
     */
    @Expose
    @SerializedName("timeToDisplay")
    var timeToDisplay: TimeToDisplay? = null

    @Expose
    @SerializedName("displayBehavior")
    var displayBehavior: Behavior? = null

    /**
     * This is worked out on each read, so assigning a value does not change what it returns.
     */
    var showImmediately: Boolean = false
        get() = displayBehavior == Behavior.Immediate

    @Expose
    @SerializedName("buttons")
    var buttons: List<Button>? = null

    /**
     * A missing or unknown displayBehavior string is left null, which counts as not immediate.
     */
    enum class Behavior {
        @Expose @SerializedName("immediate") Immediate,
        @Expose @SerializedName("afterGameRoundAndAutoplay") Default
    }
}
