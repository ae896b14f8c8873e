package com.bralevo.middle.features.rtp

import com.google.gson.annotations.SerializedName

/**
 * Where game RTP values come from (licensee setting "is_rtp_enabled"); with no value no RTP is shown.
 */
enum class RtpType {
    /**
     * From the rtp configs of the game content config.
     */
    @SerializedName("config")
    CONFIG
}
