package com.bralevo.middle.model.config

import com.google.gson.annotations.SerializedName

class GamesAutoremovalConfig {
    @SerializedName("on_by_default")
    var defaultStatus: Boolean = false // initial switcher's state

    @SerializedName("stale_time_min")
    var minValue: Int = 0   // min value to notify about games autoremoval

    @SerializedName("stale_time_max")
    var maxValue: Int = 0   // max value to notify about games autoremoval

    @SerializedName("stale_time_default")
    var defaultValue: Int = 0   // initial default value in menu settings
}
