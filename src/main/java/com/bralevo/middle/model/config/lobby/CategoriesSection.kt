/*
 * Lobby section whose category ids come from an ordered JSON object and are read again on every
 * access to categories.
 */
package com.bralevo.middle.model.config.lobby

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.commons.model.OrderedJSONObject

class CategoriesSection(
    @SerializedName("strings:ids")
    private val categories1: OrderedJSONObject<String>
) : Section() {
    val categories: List<String> get() = categories1.orderedContent
}
