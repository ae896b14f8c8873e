/*
 * Gson-mapped display duration, kept as an integer value with its unit as free text. Either one
 * may be null.
 */
package com.bralevo.middle.features.toastermessage.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TimeToDisplay {
    @Expose
    @SerializedName("value")
    var value: Int? = null

    @Expose
    @SerializedName("timeUnit")
    var timeUnit: String? = null
}
