/*
 * A Section that also carries a category id and a tile id, read from "string:" JSON keys. copy
 * rebuilds it field by field, and copyWithNewCategoryId builds on that copy to swap in a different
 * category.
 */
package com.bralevo.middle.model.config.lobby

import com.google.gson.annotations.SerializedName

class OpenedCategorySection(
    @SerializedName("string:category_id")
    var categoryId: String,
    @SerializedName("string:tile_id")
    var tileId: String
) : Section() {

    /**
     * The receiver is left unchanged; only the returned copy gets newCategoryId.
     */
    fun copyWithNewCategoryId(newCategoryId: String): OpenedCategorySection {
        val copy = copy()
        copy.categoryId = newCategoryId
        return copy
    }

    /**
     * Copies only the inherited fields listed below, so a Section field added elsewhere is not
     * carried into the copy unless it is added here too.
     */
    override fun copy(): OpenedCategorySection {
        val copy = OpenedCategorySection(categoryId, tileId)
        copy.apply {
            type = this@OpenedCategorySection.type
            elementId = this@OpenedCategorySection.elementId
            filter = this@OpenedCategorySection.filter
            isSticky = this@OpenedCategorySection.isSticky
            isInline = this@OpenedCategorySection.isInline
            gridId = this@OpenedCategorySection.gridId
            styleId = this@OpenedCategorySection.styleId
        }
        return copy
    }
}
