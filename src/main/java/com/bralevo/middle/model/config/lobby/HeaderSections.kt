/*
 * Holds the lobby header's sections as parsed from JSON.
 */
package com.bralevo.middle.model.config.lobby

import com.bralevo.unified.commons.model.OrderedJSONObject
import com.google.gson.annotations.SerializedName

/**
 * The sections shown in the lobby header, in config order.
 */
class HeaderSections {
    /**
     * Null when the config has no "sections" key.
     */
    @SerializedName("sections")
    val sections: OrderedJSONObject<Section>? = null
}
