package com.bralevo.middle.model.config.lobby.style

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.commons.model.filter.FilteredItem

// Backing fields and the getters that return a style value, falling back to the parent style
// when the value is not set. Size values default to 0 and flags to false when neither is set.
// Members used here, declared with the rest of the class:
//   fun getParentStyle(): Style?
//   fun <R> getParentStyleValue(style: Style?, propertyName: String): R?
open class Style : FilteredItem {

    @SerializedName("color:link")
    private var labelLinkColor: String? = null

    @SerializedName("string:left_bottom_background_image")
    private var leftBottomBackgroundImage: String? = null

    @SerializedName("size:list_item_bottom_offset")
    private var listItemBottomOffset: Int? = null

    @SerializedName("size:list_item_top_offset")
    private var listItemTopOffset: Int? = null

    @SerializedName("size:margin_bottom")
    private var marginBottom: Int? = null

    @SerializedName("boolean:logged_in_enabled")
    private var loggedInEnabled: Boolean? = null

    @SerializedName("boolean:logged_out_enabled")
    private var loggedOutEnabled: Boolean? = null

    @SerializedName("item_inactive_alpha")
    private var itemInactiveAlpha: String? = null

    @SerializedName("color:text_pressed")
    private var labelColorPressed: String? = null

    @SerializedName("color:text_selected")
    private var labelColorSelected: String? = null

    @SerializedName("color:text_activated")
    private var labelColorActivated: String? = null

    @SerializedName("string:URL_pressed")
    private var imageUrlPressed: String? = null

    @SerializedName("string:URL_activated")
    private var imageUrlActivated: String? = null

    @SerializedName("string:URL_land")
    private var imageUrlLand: String? = null

    @SerializedName("string:URL_land_pressed")
    private var imageUrlLandPressed: String? = null

    @SerializedName("string:URL_land_activated")
    private var imageUrlLandActivated: String? = null

    @SerializedName("string:list_game_tile_style")
    private var listGameTileStyle: String? = null

    /**
     * The JSON key carries a lobbylayout prefix rather than a type prefix like color, string, size
     * or boolean used by the other fields.
     */
    @SerializedName("lobbylayout:icon_separator")
    private var iconSeparators: List<String>? = null


    /**
     * The parent lookup uses the property name, not the JSON key, so renaming a backing field
     * changes which parent value is found.
     */
    fun getIconSeparators(): List<String>? = iconSeparators ?: getParentStyleValue(getParentStyle(), this::iconSeparators.name)


    /**
     * An empty string set here is not null, so it hides any parent value.
     */
    fun getImageUrlActivated(): String? = imageUrlActivated ?: getParentStyleValue(getParentStyle(), this::imageUrlActivated.name)

    fun getImageUrlLand(): String? = imageUrlLand ?: getParentStyleValue(getParentStyle(), this::imageUrlLand.name)

    fun getImageUrlLandActivated(): String? = imageUrlLandActivated ?: getParentStyleValue(getParentStyle(), this::imageUrlLandActivated.name)

    fun getImageUrlLandPressed(): String? = imageUrlLandPressed ?: getParentStyleValue(getParentStyle(), this::imageUrlLandPressed.name)

    fun getImageUrlPressed(): String? = imageUrlPressed ?: getParentStyleValue(getParentStyle(), this::imageUrlPressed.name)


    /**
     * Unlike the other getters, this one never consults the parent style, so an unset value stays
     * null even when the parent sets it.
     */
    fun getItemInactiveAlpha(): String? = itemInactiveAlpha

    fun getLabelColorActivated(): String? = labelColorActivated ?: getParentStyleValue(getParentStyle(), this::labelColorActivated.name)

    fun getLabelColorPressed(): String? = labelColorPressed ?: getParentStyleValue(getParentStyle(), this::labelColorPressed.name)

    fun getLabelColorSelected(): String? = labelColorSelected ?: getParentStyleValue(getParentStyle(), this::labelColorSelected.name)

    fun getLabelLinkColor(): String? = labelLinkColor ?: getParentStyleValue(getParentStyle(), this::labelLinkColor.name)

    fun getLeftBottomBackgroundImage(): String? = leftBottomBackgroundImage ?: getParentStyleValue(getParentStyle(), this::leftBottomBackgroundImage.name)

    fun getListGameTileStyle(): String? = listGameTileStyle ?: getParentStyleValue(getParentStyle(), this::listGameTileStyle.name)

    /**
     * The return type is nullable but the trailing 0 means this never returns null; with no own
     * value and no parent value the result is 0.
     */
    fun getListItemBottomOffset(): Int? = listItemBottomOffset ?: getParentStyleValue<Int>(getParentStyle(), this::listItemBottomOffset.name) ?: 0

    fun getListItemTopOffset(): Int? = listItemTopOffset ?: getParentStyleValue<Int>(getParentStyle(), this::listItemTopOffset.name) ?: 0


    /**
     * Returns false, never null, when neither this style nor its parent sets the flag, so callers
     * cannot tell an explicit false from an unset one.
     */
    fun getLoggedInEnabled(): Boolean? = loggedInEnabled ?: getParentStyleValue<Boolean>(getParentStyle(), this::loggedInEnabled.name) ?: false

    fun getLoggedOutEnabled(): Boolean? = loggedOutEnabled ?: getParentStyleValue<Boolean>(getParentStyle(), this::loggedOutEnabled.name) ?: false

    /**
     * An explicit 0 in this style is kept and does not fall through to the parent, because only
     * null triggers the fallback.
     */
    fun getMarginBottom(): Int? = marginBottom ?: getParentStyleValue<Int>(getParentStyle(), this::marginBottom.name) ?: 0

}
