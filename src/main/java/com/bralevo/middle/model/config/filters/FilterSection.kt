/*
 * Gson model of a filter section: an ordered map of content rules, a display name and an optional
 * view type, which is read from either of two JSON keys.
 */
package com.bralevo.middle.model.config.filters

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.config.lobby.ContentRule
import com.bralevo.unified.commons.model.OrderedJSONObject

class FilterSection(
    @SerializedName("dynamicfilters:content")
    val content: OrderedJSONObject<ContentRule> = OrderedJSONObject(),
    @SerializedName("string:name")
    val name: String = "",
    @SerializedName(value = "string:view", alternate = ["string:view_android"])
    val type: String? = null
) {
    companion object {
        const val TYPE_LIST = "list"

        /**
         * Builds the categories section with a fixed name key and an empty view type, so its type
         * never equals TYPE_LIST.
         */
        fun createCategoriesFilterSection(content: OrderedJSONObject<ContentRule>) = FilterSection(
            name = "LOBBY_FILTER_TOP_TITTLE",
            content = content,
            type = ""
        )
    }
}
