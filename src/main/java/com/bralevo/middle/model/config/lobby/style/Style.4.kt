package com.bralevo.middle.model.config.lobby.style

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.config.lobby.DropDownItemType
import com.bralevo.middle.model.config.lobby.DropDownType
import com.bralevo.unified.commons.model.OrderedJSONObject
import com.bralevo.unified.commons.model.filter.Filter
import com.bralevo.unified.commons.model.filter.FilteredItem
import com.bralevo.unified.utils.Logger

// This file holds one part of the Style class: the lazily resolved getters for its
// colour, font, size, content and drop-down values, which fall back to the parent style.
// Members used here but declared in other parts of the class:
//   fun getParentStyle(): Style?
//   fun <R> getParentStyleValue(style: Style?, propertyName: String): R
open class Style : FilteredItem {

    /**
     * A style searched by getContentStyle when a content key is missing from this style.
     */
    private var sharedConfigStyle: Style? = null

    /**
     * The serialized key has a type prefix before the colon; the getter resolves inheritance by
     * the property name instead.
     */
    @SerializedName("color:memory_bar_3")
    private var color3: kotlin.String? = null

    fun getColor3(): String? {
        val value: String? = this.color3
        val propertyReference = this::color3

        // A value set on this style always wins; inheritance applies only when the field is null.
        if (null != value) return value
        // The lookup key is the Kotlin property name ("color3"), not the serialized name, so
        // renaming the field changes which parent value is found.
        val parentValue = getParentStyleValue<String>(getParentStyle(), propertyReference.name)
        if (null != parentValue) return parentValue

        var defaultValue : Any? = null
        try {
                // String's qualified name is "kotlin.String", which matches neither branch below,
                // so a missing color resolves to null.
                val simpleName = String::class.qualifiedName
                if (simpleName == "kotlin.Int") {
                    defaultValue = 0
                   }
                if (simpleName == "kotlin.Boolean") {
                    defaultValue = false
                }
        } catch (e: Exception) {
            // Only logged; after an exception the getter returns whatever defaultValue held, which
            // may be null.
            Logger.e(e.message)
        }
        return defaultValue as String?
    }

    @SerializedName("color:memory_bar_4")
    private var color4: kotlin.String? = null

    fun getColor4(): String? {
        val value: String? = this.color4
        val propertyReference = this::color4

        if (null != value) return value
        val parentValue = getParentStyleValue<String>(getParentStyle(), propertyReference.name)
        if (null != parentValue) return parentValue

        var defaultValue : Any? = null
        try {
                val simpleName = String::class.qualifiedName
                if (simpleName == "kotlin.Int") {
                    defaultValue = 0
                   }
                if (simpleName == "kotlin.Boolean") {
                    defaultValue = false
                }
        } catch (e: Exception) {
            Logger.e(e.message)
        }
        return defaultValue as String?
    }

    @SerializedName("color:progress_completed")
    private var colorProgressCompleted: kotlin.String? = null

    fun getColorProgressCompleted(): String? {
        val value: String? = this.colorProgressCompleted
        val propertyReference = this::colorProgressCompleted

        if (null != value) return value
        val parentValue = getParentStyleValue<String>(getParentStyle(), propertyReference.name)
        if (null != parentValue) return parentValue

        var defaultValue : Any? = null
        try {
                val simpleName = String::class.qualifiedName
                if (simpleName == "kotlin.Int") {
                    defaultValue = 0
                   }
                if (simpleName == "kotlin.Boolean") {
                    defaultValue = false
                }
        } catch (e: Exception) {
            Logger.e(e.message)
        }
        return defaultValue as String?
    }

    /**
     * Defaults to an empty map rather than null, so getContent() can test size directly.
     */
    @SerializedName("style:content")
    private var content: OrderedJSONObject<Style> = OrderedJSONObject()

    open fun getContent() : OrderedJSONObject<Style> {
        val value: OrderedJSONObject<Style> = this.content
        val propertyReference = this::content

        // An empty map counts as unset, so a style that declares "style:content" with no entries
        // still inherits its parent's content.
        if (0 < value.size) return value
        val parentValue = getParentStyleValue<OrderedJSONObject<Style>>(getParentStyle(), propertyReference.name)
        // A parent whose content is also empty is skipped the same way, so an empty map never
        // overrides this style's own map.
        if (null != parentValue && (parentValue.size > 0)) return parentValue

        var defaultValue : Any? = null
        try {
                // OrderedJSONObject's qualified name matches neither branch, so defaultValue stays
                // null here.
                val simpleName = OrderedJSONObject::class.qualifiedName
                if (simpleName == "kotlin.Int") {
                    defaultValue = 0
                   }
                if (simpleName == "kotlin.Boolean") {
                    defaultValue = false
                }
        } catch (e: Exception) {
            Logger.e(e.message)
        }
        // Without a usable default the own (empty) content is returned
        return defaultValue as OrderedJSONObject<Style>? ?: value
    }

    @SerializedName("string:content_description")
    private var contentDescription: kotlin.String? = null

    fun getContentDescription(): String? {
        val value: String? = this.contentDescription
        val propertyReference = this::contentDescription

        if (null != value) return value
        val parentValue = getParentStyleValue<String>(getParentStyle(), propertyReference.name)
        if (null != parentValue) return parentValue

        var defaultValue : Any? = null
        try {
                val simpleName = String::class.qualifiedName
                if (simpleName == "kotlin.Int") {
                    defaultValue = 0
                   }
                if (simpleName == "kotlin.Boolean") {
                    defaultValue = false
                }
        } catch (e: Exception) {
            Logger.e(e.message)
        }
        return defaultValue as String?
    }

    fun getContentStyle(key: String?): Style ?{
        // Lookup is by exact key in the resolved content, which may come from a parent style; a
        // null key is passed through to get() unchanged.
        var style = getContent().get(key)
        if(style == null){
            // Falls back to the shared config style only when the key is absent here; that style
            // repeats the same search, so the chain ends at the first style without a
            // sharedConfigStyle.
            style = sharedConfigStyle?.getContentStyle(key)
        }
        return style
    }

    @SerializedName("size:corner_radius")
    private var cornerRadius: Int? = null

    fun getCornerRadius(): Int? {
        val value: Int? = this.cornerRadius
        val propertyReference = this::cornerRadius

        if (null != value) return value
        val parentValue = getParentStyleValue<Int>(getParentStyle(), propertyReference.name)
        if (null != parentValue) return parentValue

        var defaultValue : Any? = null
        try {
                // Int's qualified name is "kotlin.Int", so a corner radius missing from this style
                // and every parent resolves to 0 rather than null.
                val simpleName = Int::class.qualifiedName
                if (simpleName == "kotlin.Int") {
                    defaultValue = 0
                   }
                if (simpleName == "kotlin.Boolean") {
                    defaultValue = false
                }
        } catch (e: Exception) {
            Logger.e(e.message)
        }
        // The declared type allows null, but this path always returns 0, so callers never see null
        // from this getter.
        return defaultValue as Int?
    }

    @SerializedName("color:divider")
    private var dividerColor: kotlin.String? = null

    fun getDividerColor(): String? {
        val value: String? = this.dividerColor
        val propertyReference = this::dividerColor

        if (null != value) return value
        val parentValue = getParentStyleValue<String>(getParentStyle(), propertyReference.name)
        if (null != parentValue) return parentValue

        var defaultValue : Any? = null
        try {
                val simpleName = String::class.qualifiedName
                if (simpleName == "kotlin.Int") {
                    defaultValue = 0
                   }
                if (simpleName == "kotlin.Boolean") {
                    defaultValue = false
                }
        } catch (e: Exception) {
            Logger.e(e.message)
        }
        return defaultValue as String?
    }

    @SerializedName("button:done_button")
    private var doneButtonStyle: Style? = null

    fun getDoneButtonStyle(): Style? {
        val value: Style? = this.doneButtonStyle
        val propertyReference = this::doneButtonStyle

        if (null != value) return value
        val parentValue = getParentStyleValue<Style>(getParentStyle(), propertyReference.name)
        if (null != parentValue) return parentValue

        var defaultValue : Any? = null
        try {
                // Style's qualified name matches neither branch, so a done button style missing
                // from the whole chain resolves to null.
                val simpleName = Style::class.qualifiedName
                if (simpleName == "kotlin.Int") {
                    defaultValue = 0
                   }
                if (simpleName == "kotlin.Boolean") {
                    defaultValue = false
                }
        } catch (e: Exception) {
            Logger.e(e.message)
        }
        return defaultValue as Style?
    }

    @SerializedName("color:3_dots_menu_divider")
    private var dotsMenuDividerColor: kotlin.String? = null

    fun getDotsMenuDividerColor(): String? {
        val value: String? = this.dotsMenuDividerColor
        val propertyReference = this::dotsMenuDividerColor

        if (null != value) return value
        val parentValue = getParentStyleValue<String>(getParentStyle(), propertyReference.name)
        if (null != parentValue) return parentValue

        var defaultValue : Any? = null
        try {
                val simpleName = String::class.qualifiedName
                if (simpleName == "kotlin.Int") {
                    defaultValue = 0
                   }
                if (simpleName == "kotlin.Boolean") {
                    defaultValue = false
                }
        } catch (e: Exception) {
            Logger.e(e.message)
        }
        return defaultValue as String?
    }

    @SerializedName("string:drop_down_item_type")
    private var dropDownItemType: kotlin.String? = null

    /**
     * The returned string is expected to be one of the DropDownItemType values, but nothing here
     * checks it; an inherited or missing value passes through as is.
     */
    @DropDownItemType
    fun getDropDownItemType(): String? {
        val value: String? = this.dropDownItemType
        val propertyReference = this::dropDownItemType

        if (null != value) return value
        val parentValue = getParentStyleValue<String>(getParentStyle(), propertyReference.name)
        if (null != parentValue) return parentValue

        var defaultValue : Any? = null
        try {
                val simpleName = String::class.qualifiedName
                if (simpleName == "kotlin.Int") {
                    defaultValue = 0
                   }
                if (simpleName == "kotlin.Boolean") {
                    defaultValue = false
                }
        } catch (e: Exception) {
            Logger.e(e.message)
        }
        return defaultValue as String?
    }

    @SerializedName("string:drop_down_type")
    private var dropDownType: kotlin.String? = null

    /**
     * The returned string is expected to be one of the DropDownType values; as with the item type,
     * nothing here checks it.
     */
    @DropDownType
    fun getDropDownType(): String? {
        val value: String? = this.dropDownType
        val propertyReference = this::dropDownType

        if (null != value) return value
        val parentValue = getParentStyleValue<String>(getParentStyle(), propertyReference.name)
        if (null != parentValue) return parentValue

        var defaultValue : Any? = null
        try {
                val simpleName = String::class.qualifiedName
                if (simpleName == "kotlin.Int") {
                    defaultValue = 0
                   }
                if (simpleName == "kotlin.Boolean") {
                    defaultValue = false
                }
        } catch (e: Exception) {
            Logger.e(e.message)
        }
        return defaultValue as String?
    }

    @SerializedName("string:element_id")
    private var elementId: kotlin.String? = null

    fun getElementId(): String? {
        val value: String? = this.elementId
        val propertyReference = this::elementId

        if (null != value) return value
        val parentValue = getParentStyleValue<String>(getParentStyle(), propertyReference.name)
        if (null != parentValue) return parentValue

        var defaultValue : Any? = null
        try {
                val simpleName = String::class.qualifiedName
                if (simpleName == "kotlin.Int") {
                    defaultValue = 0
                   }
                if (simpleName == "kotlin.Boolean") {
                    defaultValue = false
                }
        } catch (e: Exception) {
            Logger.e(e.message)
        }
        return defaultValue as String?
    }

    @SerializedName("size:elevation")
    private var elevation: Int? = null

    fun getElevation(): Int? {
        val value: Int? = this.elevation
        val propertyReference = this::elevation

        if (null != value) return value
        val parentValue = getParentStyleValue<Int>(getParentStyle(), propertyReference.name)
        if (null != parentValue) return parentValue

        var defaultValue : Any? = null
        try {
                // As with the corner radius, an elevation missing from the whole chain resolves to
                // 0.
                val simpleName = Int::class.qualifiedName
                if (simpleName == "kotlin.Int") {
                    defaultValue = 0
                   }
                if (simpleName == "kotlin.Boolean") {
                    defaultValue = false
                }
        } catch (e: Exception) {
            Logger.e(e.message)
        }
        // The declared type allows null, but this path always returns 0.
        return defaultValue as Int?
    }

    @SerializedName("lobbycommon:empty_list_explanation_type")
    private var emptyListExplanationType: kotlin.String? = null

    fun getEmptyListExplanationType(): String? {
        val value: String? = this.emptyListExplanationType
        val propertyReference = this::emptyListExplanationType

        if (null != value) return value
        val parentValue = getParentStyleValue<String>(getParentStyle(), propertyReference.name)
        if (null != parentValue) return parentValue

        var defaultValue : Any? = null
        try {
                val simpleName = String::class.qualifiedName
                if (simpleName == "kotlin.Int") {
                    defaultValue = 0
                   }
                if (simpleName == "kotlin.Boolean") {
                    defaultValue = false
                }
        } catch (e: Exception) {
            Logger.e(e.message)
        }
        return defaultValue as String?
    }

    @SerializedName("color:error")
    private var errorColor: kotlin.String? = null

    fun getErrorColor(): String? {
        val value: String? = this.errorColor
        val propertyReference = this::errorColor

        if (null != value) return value
        val parentValue = getParentStyleValue<String>(getParentStyle(), propertyReference.name)
        if (null != parentValue) return parentValue

        var defaultValue : Any? = null
        try {
                val simpleName = String::class.qualifiedName
                if (simpleName == "kotlin.Int") {
                    defaultValue = 0
                   }
                if (simpleName == "kotlin.Boolean") {
                    defaultValue = false
                }
        } catch (e: Exception) {
            Logger.e(e.message)
        }
        return defaultValue as String?
    }

    @SerializedName("filter:filter_")
    private var filter: Filter? = null

    /**
     * Overrides FilteredItem, so filtering code sees the filter inherited from parent styles when
     * this style declares none.
     */
    override fun getFilter(): Filter? {
        val value: Filter? = this.filter
        val propertyReference = this::filter

        if (null != value) return value
        val parentValue = getParentStyleValue<Filter>(getParentStyle(), propertyReference.name)
        if (null != parentValue) return parentValue

        var defaultValue : Any? = null
        try {
                // Filter's qualified name matches neither branch, so a filter missing from the
                // whole chain resolves to null.
                val simpleName = Filter::class.qualifiedName
                if (simpleName == "kotlin.Int") {
                    defaultValue = 0
                   }
                if (simpleName == "kotlin.Boolean") {
                    defaultValue = false
                }
        } catch (e: Exception) {
            Logger.e(e.message)
        }
        return defaultValue as Filter?
    }

    @SerializedName("font:text")
    private var font: Style? = null

    /**
     * The font is a nested Style. It is returned whole from the first style in the chain that sets
     * it and is not merged with the parent's font.
     */
    fun getFont(): Style? {
        val value: Style? = this.font
        val propertyReference = this::font

        if (null != value) return value
        val parentValue = getParentStyleValue<Style>(getParentStyle(), propertyReference.name)
        if (null != parentValue) return parentValue

        var defaultValue : Any? = null
        try {
                val simpleName = Style::class.qualifiedName
                if (simpleName == "kotlin.Int") {
                    defaultValue = 0
                   }
                if (simpleName == "kotlin.Boolean") {
                    defaultValue = false
                }
        } catch (e: Exception) {
            Logger.e(e.message)
        }
        return defaultValue as Style?
    }

    @SerializedName("string:fontname")
    private var fontName: kotlin.String? = null

    /**
     * This getter differs from the others because it consults the font style as a third source
     * before the type default.
     */
    fun getFontName(): String? {
        val value: String? = this.fontName
        val propertyReference = this::fontName
        // The font's own name is computed before the checks below, so getFont() and its parent
        // lookup run on every call, even when this style sets fontName itself.
        val defValue = this.getFont()?.getFontName()

        if (null != value) return value
        val parentValue = getParentStyleValue<String>(getParentStyle(), propertyReference.name)
        if (null != parentValue) return parentValue

        // The lookup order is own value, then the parent style's value, then the name held by the
        // font style; a parent's fontName therefore wins over this style's font.
        if (null != defValue) return defValue

        var defaultValue : Any? = null
        try {
                val simpleName = String::class.qualifiedName
                if (simpleName == "kotlin.Int") {
                    defaultValue = 0
                   }
                if (simpleName == "kotlin.Boolean") {
                    defaultValue = false
                }
        } catch (e: Exception) {
            Logger.e(e.message)
        }
        // The first two operands are always null at this point, so this yields defaultValue, which
        // stays null for a String property.
        return (value ?: defValue ?: defaultValue as String?)
    }

}
