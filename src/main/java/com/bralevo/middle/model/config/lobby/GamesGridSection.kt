/*
 * Lobby section that adds a tile id and a category id to the fields inherited from Section; both
 * are read-only outside the class.
 */
package com.bralevo.middle.model.config.lobby

import com.google.gson.annotations.SerializedName

class GamesGridSection : Section() {
    @SerializedName("string:tile_id")
    var tileId: String? = null
        private set

    @SerializedName("string:category_id")
    var categoryId: String? = null
        private set

    /**
     * Creates copy of current section.
     */
    override fun copy(): GamesGridSection = GamesGridSection().also {
        // Fields are copied one by one, so copy drops any field added here or in Section unless a
        // matching line is added.
        it.type = type
        it.elementId = elementId
        it.filter = filter
        it.isSticky = isSticky
        it.isInline = isInline
        it.tileId = tileId
        it.gridId = gridId
        it.styleId = styleId
        it.categoryId = categoryId
    }
}
