/*
 * Maps one lobby section from JSON through Gson, with each field bound to a typed key such as
 * "string:type", and implements FilteredItem through its filter. styleId is resolved through a
 * fallback chain. copy builds a new Section with its own copy of the filter. isFilter tells
 * whether the type names a filter mode.
 */
package com.bralevo.middle.model.config.lobby

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.config.filters.FilterMode
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.commons.model.filter.Filter
import com.bralevo.unified.commons.model.filter.FilteredItem

open class Section : FilteredItem {
    @SerializedName("string:type")
    var type: String = ""

    @SerializedName("string:element_id")
    var elementId: String? = null

    @SerializedName("filter:filter_")
    override var filter: Filter? = null

    @SerializedName("boolean:sticky")
    var isSticky: Boolean = false

    @SerializedName("boolean:inline")
    var isInline: Boolean = false

    @SerializedName("string:grid_id")
    var gridId: String? = null

    @SerializedName("string:style_id")
    var styleId: String? = null
        get() = if (gridId.isNullOrBlank().not()) {
            gridId
        } else if (field.isNullOrBlank().not()) {
            field
        } else {
            elementId
        }

    @SerializedName("#parent")
    var sectionStyle: Style? = null

    /**
     * styleId and gridId are carried over, so getStyleId() on the copy resolves as on the original;
     * sectionStyle is shared, not copied.
     */
    open fun copy(): Section {
        return Section().also {
            it.type = this.type
            it.elementId = this.elementId
            // A null filter stays null on the copy.
            it.filter = filter?.copy()
            it.gridId = this.gridId
            it.styleId = this.styleId
            it.isSticky = this.isSticky
            it.isInline = this.isInline
            it.sectionStyle = this.sectionStyle

        }
    }

    val isFilter: Boolean
        get() {
            // Compares type against the value of every FilterMode entry and returns at the first
            // match.
            for (mode in FilterMode.values()) {
                if (type == mode.value) return true
            }
            return false
        }
}
