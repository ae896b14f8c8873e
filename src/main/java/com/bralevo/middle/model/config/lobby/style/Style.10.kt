package com.bralevo.middle.model.config.lobby.style

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.commons.model.OrderedJSONObject
import com.bralevo.unified.commons.model.filter.FilteredItem
import com.bralevo.unified.utils.Logger
import kotlin.reflect.KProperty
import kotlin.jvm.JvmName

open class Style : FilteredItem {

    @SerializedName("string:time_format")
    private var timeFormat: String? = null

    @SerializedName("string:url_hide_password_toggle")
    private var urlHidePasswordToggle: String? = null

    @SerializedName("string:url_show_password_toggle")
    private var urlShowPasswordToggle: String? = null

    @SerializedName("string:user_info_format")
    private var userInfoFormat: String? = null

    @SerializedName("string:element_type")
    private var type: String? = null

    @SerializedName("string:view_image")
    private var viewImage: String? = null

    @SerializedName("size:fontsize")
    private var textSize: Int? = null

    /**
     * Either key spelling in the JSON fills this field.
     */
    @SerializedName("string:URL", alternate = ["string:url"])
    private var url: String? = null

    @SerializedName("string:text_input_type")
    private var textFieldInputType: String? = null

    @SerializedName("string:image_left")
    private var textFieldImageLeft: String? = null

    @SerializedName("string:image_right")
    private var textFieldImageRight: String? = null

    @SerializedName("color:unselected_tab_bar_element")
    private var unSelectedTabBarElementColor: String? = null

    @SerializedName("boolean:image_borders")
    private var hasImageBorders: Boolean? = null

    @SerializedName("boolean:height_without_title")
    private var isHeightWithoutTitle: Boolean? = null

    @SerializedName("string:top_bar_left_image")
    private var topBarLeftImage: String? = null

    @SerializedName("string:top_bar_right_image")
    private var topBarRightImage: String? = null

    @SerializedName("string:url_open_mode")
    private var urlOpenMode: String? = null

    // Falls back to the parent style's value, then to the default, then to 0/false for Int/Boolean types.
    private inline fun <reified T> inheritedValue(value: T?, prop: KProperty<*>, defaultValue: T? = null): T? {
        if (value == null) {
            // The parent is looked up by the Kotlin property name, so renaming a private field
            // changes which parent value is inherited even though its JSON key stays the same.
            val parentValue = getParentStyleValue<T?>(getParentStyle(), prop.name)
            if (parentValue != null) {
                return parentValue
            }
            if (defaultValue != null) {
                return defaultValue
            }
            try {
                // The reified type picks the last-resort value, so Int and Boolean getters return
                // 0 or false rather than null when neither this style, the parent nor the default
                // supplies one.
                when (T::class.qualifiedName) {
                    "kotlin.Int" -> return 0 as T
                    "kotlin.Boolean" -> return false as T
                }
            } catch (e: Exception) {
                Logger.e(e.message)
            }
        }
        // Both branches yield null only when value and defaultValue are null, since the null case
        // already returned earlier for every other combination.
        return value ?: defaultValue
    }

    fun getTextFieldImageLeft(): String? {
        return inheritedValue(textFieldImageLeft, ::textFieldImageLeft)
    }

    fun getTextFieldImageRight(): String? {
        return inheritedValue(textFieldImageRight, ::textFieldImageRight)
    }

    fun getTextFieldInputType(): String? {
        return inheritedValue(textFieldInputType, ::textFieldInputType)
    }

    fun getTextSize(): Int? {
        // The font's size serves as the default only after the parent style, so a parent fontsize
        // wins over this style's own font.
        val fontSize = getFont()?.getTextSize()
        return inheritedValue(textSize, ::textSize, fontSize)
    }

    fun getTimeFormat(): String? {
        return inheritedValue(timeFormat, ::timeFormat)
    }

    fun getTopBarLeftImage(): String? {
        return inheritedValue(topBarLeftImage, ::topBarLeftImage)
    }

    fun getTopBarRightImage(): String? {
        return inheritedValue(topBarRightImage, ::topBarRightImage)
    }

    fun getType(): String? {
        return inheritedValue(type, ::type)
    }

    fun getUnSelectedTabBarElementColor(): String? {
        return inheritedValue(unSelectedTabBarElementColor, ::unSelectedTabBarElementColor)
    }

    fun getUrl(): String? {
        return inheritedValue(url, ::url)
    }

    fun getUrlHidePasswordToggle(): String? {
        return inheritedValue(urlHidePasswordToggle, ::urlHidePasswordToggle)
    }

    fun getUrlOpenMode(): String? {
        return inheritedValue(urlOpenMode, ::urlOpenMode)
    }

    fun getUrlShowPasswordToggle(): String? {
        return inheritedValue(urlShowPasswordToggle, ::urlShowPasswordToggle)
    }

    fun getUserInfoFormat(): String? {
        return inheritedValue(userInfoFormat, ::userInfoFormat)
    }

    operator fun getValue(
        field: OrderedJSONObject,
        prop: KProperty<*>
    ): OrderedJSONObject {

        // An empty object counts as unset, the same as null elsewhere, so an empty block inherits
        // the parent's block; an empty parent block is ignored and this style's empty object is
        // returned.
        if (field.size() == 0) {
            val value = getParentStyleValue<OrderedJSONObject?>(getParentStyle(), prop.name)
            if (value != null && value.size() > 0) {
                return value
            }
            try {
                // The class name here is never kotlin.Int or kotlin.Boolean, so neither branch
                // returns and an unset block falls through to the empty object.
                when (OrderedJSONObject::class.qualifiedName) {
                    "kotlin.Int" -> return 0 as OrderedJSONObject
                    "kotlin.Boolean" -> return false as OrderedJSONObject
                }
            } catch (e: Exception) {
                Logger.e(e.message)
            }
        }

        return field
    }

    fun getViewImage(): String? {
        return inheritedValue(viewImage, ::viewImage)
    }

    /**
     * Keeps the JVM method name equal to the Kotlin name instead of a getter-style name.
     */
    @JvmName("hasImageBorders")
    fun hasImageBorders(): Boolean? {
        return inheritedValue(hasImageBorders, ::hasImageBorders)
    }

    fun isHeightWithoutTitle(): Boolean? {
        return inheritedValue(isHeightWithoutTitle, ::isHeightWithoutTitle)
    }
}
