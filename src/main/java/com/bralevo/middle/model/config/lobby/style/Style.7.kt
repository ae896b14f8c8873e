package com.bralevo.middle.model.config.lobby.style

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.config.lobby.MenuPositionType
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.commons.model.OrderedJSONObject
import com.bralevo.unified.commons.model.filter.FilteredItem
import com.bralevo.unified.utils.Logger
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty1
import kotlin.reflect.full.declaredMemberProperties

// Lobby style values: a value that is not set here falls back to the parent
// style and then to a default.
open class Style : FilteredItem {

    /**
     * Because the default is 0, Int properties never read as null, even when nothing in the chain
     * sets them.
     */
    @SerializedName("size:margin_top")
    var marginTop: Int? = null
        get() = field ?: ::marginTop.parentStyleValue() ?: dataCast()
        /**
         * The setter is private, so Gson fills the field by reflection. The getter resolves the
         * fallback on every read.
         */
        private set

    @SerializedName("size:margin_left")
    var marginLeft: Int? = null
        get() = field ?: ::marginLeft.parentStyleValue() ?: dataCast()
        private set

    @SerializedName("size:margin_right")
    var marginRight: Int? = null
        get() = field ?: ::marginRight.parentStyleValue() ?: dataCast()
        private set

    @SerializedName("size:phone_height")
    var phoneHeight: Int? = null
        get() = field ?: ::phoneHeight.parentStyleValue() ?: dataCast()
        private set

    @SerializedName("color:progress_")
    var progressColor: String? = null
        get() = field ?: ::progressColor.parentStyleValue() ?: dataCast()
        private set

    /**
     * The value can come from either key. If both are present, Gson keeps the one it reads last.
     */
    @SerializedName("color:progress_active", alternate = ["color:active"])
    var progressActiveColor: String? = null
        get() = field ?: ::progressActiveColor.parentStyleValue() ?: dataCast()
        private set

    @SerializedName("color:progress_inactive")
    var progressInactiveColor: String? = null
        get() = field ?: ::progressInactiveColor.parentStyleValue() ?: dataCast()
        private set

    @SerializedName("color:progress_max_track")
    var progressColorMax: String? = null
        get() = field ?: ::progressColorMax.parentStyleValue() ?: dataCast()
        private set

    @SerializedName("color:progress_min_track")
    var progressColorMin: String? = null
        get() = field ?: ::progressColorMin.parentStyleValue() ?: dataCast()
        private set

    @SerializedName("string:progress_animation_image")
    var progressAnimationUmageUrl: String? = null
        get() = field ?: ::progressAnimationUmageUrl.parentStyleValue() ?: dataCast()
        private set

    // An empty menu falls back to a non-empty parent menu, otherwise stays as it is
    @SerializedName("menu_app_content:top_bar_content")
    open val menuStyle: OrderedJSONObject<MenuItemWrapperStyle> = OrderedJSONObject()
        get() = if (field.size != 0) field else
            ::menuStyle.parentStyleValue<OrderedJSONObject<MenuItemWrapperStyle>>()?.takeIf { it.size > 0 }
                ?: dataCast() ?: field

    @SerializedName("navigation_bar_content:navbar")
    var navigationStyleList: OrderedJSONObject<NavigationStyle>? = null
        get() = field ?: ::navigationStyleList.parentStyleValue() ?: dataCast()
        private set

    @SerializedName("string:next_arrow_url")
    var nextArrowUrl: String? = null
        private set

    @SerializedName("string:position_type")
    var pageControlPositionType: String? = null
        get() = field ?: ::pageControlPositionType.parentStyleValue() ?: dataCast()
        private set

    @SerializedName("color:circle")
    var pageControlCircleColor: String? = null
        get() = field ?: ::pageControlCircleColor.parentStyleValue() ?: dataCast()
        private set

    @SerializedName("color:selected_circle")
    var pageControlSelectedColor: String? = null
        get() = field ?: ::pageControlSelectedColor.parentStyleValue() ?: dataCast()
        private set

    @get:MenuPositionType
    @SerializedName("string:menu_position")
    var menuPosition: String? = null
        get() = field ?: ::menuPosition.parentStyleValue() ?: dataCast()
        private set

    /**
     * The parent's own getters fall back to its parent in turn, so a value resolves up the whole
     * chain. The chain must not loop, or the lookups never end.
     */
    @SerializedName("#parent")
    var parentStyle: Style? = null
        private set

    /**
     * Reads a property by name from the parent style. A missing parent, or no property with that
     * name, gives null: first throws when nothing matches and the catch turns that into null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R> getParentStyleValue(style: Style?, propertyName: String): R? {
        return try {
            // Only properties declared directly on the parent's runtime class are found, because
            // declaredMemberProperties leaves out inherited ones.
            val value: Any? = style?.let { curStyle ->
                (curStyle::class.declaredMemberProperties.first { p -> p.name == propertyName } as KProperty1<Style, *>?)
                    ?.get(curStyle)
            }
            // The cast is unchecked because R is erased, so a type mismatch shows up only where
            // the caller uses the value.
            return value as R?
        } catch (e: Exception) {
            null
        }
    }

    /** @hide **/
    protected inline fun <R> KProperty<*>.parentStyleValue(): R? =
        getParentStyleValue(parentStyle, name)

    /** @hide **/
    protected inline fun <reified T> dataCast(): T? {
        return try {
            // Gives the last fallback by type: Int becomes 0 and Boolean becomes false. Every
            // other type, including String, becomes null.
            when (T::class.qualifiedName) {
                "kotlin.Int" -> 0 as T?
                "kotlin.Boolean" -> false as T?
                else -> null
            }
        } catch (e: Exception) {
            Logger.e(e.message)
            null
        }
    }

}
