package com.bralevo.middle.model.config.lobby.style

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.LobbyActionData
import com.bralevo.unified.commons.model.OrderedJSONObject
import com.bralevo.unified.commons.model.filter.FilteredItem

/**
 * Deserialized by Gson from lobby config; every field is nullable so "absent in config" stays
 * distinguishable from a real value and can be filled from a shared or parent style.
 */
open class Style : FilteredItem {
    @SerializedName("color:circle")
    private var pageControlCircleColor: String? = null

    @SerializedName("string:position_type")
    private var pageControlPositionType: String? = null

    @SerializedName("color:selected_circle")
    private var pageControlSelectedColor: String? = null

    @SerializedName("string:user_info_format")
    private var userInfoFormat: String? = null

    @SerializedName("item_inactive_alpha")
    private var itemInactiveAlpha: String? = null

    @SerializedName("color:thumb_unselected_android")
    private var switchBackgroundUnselectedColor: String? = null

    @SerializedName("color:thumb_selected_android")
    private var switchBackgroundColor: String? = null

    @SerializedName("color:tint_unselected")
    private var switchColor: String? = null

    @SerializedName("color:tint_selected")
    private var switchColorTint: String? = null

    @SerializedName("string:next_arrow_url")
    private var nextArrowUrl: String? = null

    @SerializedName("color:background")
    private var backgroundColor: String? = null

    /**
     * The text font is itself a Style, so font settings nest a full style object inside this one.
     */
    @SerializedName("font:text")
    private var font: Style? = null

    @SerializedName("color:text")
    private var textColor: String? = null

    /**
     * The alternate key lets configs that use "gradient_complex:gradient" fill the same field; if
     * both keys appear, Gson keeps whichever it reads last.
     */
    @SerializedName("style:gradient", alternate = ["gradient_complex:gradient"])
    private var gradientStyle: GradientStyle? = null

    @SerializedName("color:background_alpha")
    private var backgroundColorAlpha: String? = null

    /**
     * Either key fills the pressed color, so "highlighted" and "pressed" are the same setting for
     * this style.
     */
    @SerializedName(
        "color:background_pressed",
        alternate = ["color:background_highlighted"]
    )
    private var backgroundPressedColor: String? = null

    @SerializedName("grid_style")
    private var gridStyle: String? = null

    @SerializedName("string:category_button_type")
    private var categoryButtonType: String? = null

    @SerializedName("color:error")
    private var errorColor: String? = null

    @SerializedName("color:selected_tab_indicator")
    private var selectedTabIndicatorColor: String? = null

    @SerializedName("color:selected_tab_bar_element")
    private var selectedTabBarElementColor: String? = null

    @SerializedName("color:unselected_tab_bar_element")
    private var unSelectedTabBarElementColor: String? = null

    @SerializedName("color:tab_bar_background")
    private var tabBarBackgroundColor: String? = null

    @SerializedName("string:game_tile_style")
    private var gameTileStyle: String? = null

    @SerializedName("string:grid_game_tile_style")
    private var gridGameTileStyle: String? = null

    @SerializedName("string:list_game_tile_style")
    private var listGameTileStyle: String? = null

    @SerializedName("string:game_management_style")
    private var gameManagementStyle: String? = null

    @SerializedName("colors:button_color")
    private var buttonColors: OrderedJSONObject<String>? = null

    @SerializedName("style:text_color")
    private var textColors: List<String>? = null

    @SerializedName("string:text_bold_type")
    private var textBoldsType: List<String>? = null

    @SerializedName("style:border")
    private var buttonBorderColors: List<String>? = null

    @SerializedName("lobbylayout:icon_separator")
    private var iconSeparators: List<String>? = null

    @SerializedName("lobbycommongradient:gradient")
    private var gradient: List<GradientItemStyle>? = null

    @SerializedName("string:category_background_image")
    private var categoryBackgroundImages: List<String>? = null

    @SerializedName("string:drop_down_type")
    private var dropDownType: String? = null

    @SerializedName("string:drop_down_item_type")
    private var dropDownItemType: String? = null

    @SerializedName("color:status_bar")
    private var statusBarColor: String? = null

    @SerializedName("string:search_screen_type")
    private var searchScreenType: String? = null

    @SerializedName("string:top_bar_left_image")
    private var topBarLeftImage: String? = null

    @SerializedName("string:top_bar_right_image")
    private var topBarRightImage: String? = null

    @SerializedName("string:url_open_mode")
    private var urlOpenMode: String? = null

    /**
     * Map keys arrive as JSON object keys, which are strings, so Gson converts them to Int; a
     * non-numeric key fails deserialization.
     */
    @SerializedName("seek_values_map")
    private var seekValuesMap: Map<Int, String>? = null

    /**
     * Mapped from a key named "string:default" but typed Int, so Gson must coerce the JSON value;
     * a non-numeric string fails deserialization. Internal rather than private so code in the same
     * module can set it directly.
     */
    @SerializedName("string:default")
    internal var defaultSeekBarValue: Int? = null

    @SerializedName("string:background_image_portrait")
    private var backgroundImagePortrait: String? = null

    @SerializedName("string:background_image_landscape")
    private var backgroundImageLandscape: String? = null

    @SerializedName("string:element_id")
    private var elementId: String? = null

    @SerializedName("string:action")
    private var action: String? = null

    @SerializedName("size:shadow_radius")
    private var shadowRadius: Int? = null

    @SerializedName("size:shadow_opacity")
    private var shadowOpacity: Float? = null

    @SerializedName("size:shadow_offset_x")
    private var shadowOffsetX: Int? = null

    @SerializedName("size:shadow_offset_y")
    private var shadowOffsetY: Int? = null

    /**
     * If a value is not set in this style, it is taken from the shared config style.
     */
    open fun applySharedConfigStyle(style: Style) {
        if (itemInactiveAlpha == null) {
            itemInactiveAlpha = style.itemInactiveAlpha
        }
        // common
        if (getFont() == null) font = style.getFont()
        if (getPageControlPositionType() == null) pageControlPositionType =
            style.getPageControlPositionType()
        if (getPageControlCircleColor() == null) pageControlCircleColor =
            style.getPageControlCircleColor()
        if (getPageControlSelectedColor() == null) pageControlSelectedColor =
            style.getPageControlSelectedColor()
        if (getUserInfoFormat() == null) userInfoFormat = style.getUserInfoFormat()
        if (getSwitchBackgroundUnselectedColor() == null) switchBackgroundUnselectedColor =
            style.getSwitchBackgroundUnselectedColor()
        if (getSwitchBackgroundColor() == null) switchBackgroundColor =
            style.getSwitchBackgroundColor()
        if (getSwitchColor() == null) switchColor = style.getSwitchColor()
        if (getSwitchColorTint() == null) switchColorTint = style.getSwitchColorTint()
        // Unlike the neighbouring lines, this reads the fields directly on both sides, so only a
        // value stored in this exact object counts as set.
        if (nextArrowUrl == null) nextArrowUrl = style.nextArrowUrl
        // lobby common
        if (getBackgroundColor() == null) backgroundColor = style.getBackgroundColor()
        if (getBackgroundColorAlpha() == null) backgroundColorAlpha =
            style.getBackgroundColorAlpha()
        if (getBackgroundPressedColor() == null) backgroundPressedColor =
            style.getBackgroundPressedColor()
        if (getGridStyle() == null) gridStyle = style.getGridStyle()
        if (getCategoryButtonType() == null) categoryButtonType =
            style.getCategoryButtonType()
        if (getTextColor() == null) textColor = style.getTextColor()
        if (getButtonColors() == null) buttonColors = style.getButtonColors()
        if (getTextColors() == null) textColors = style.getTextColors()
        if (getTextBoldsType() == null) textBoldsType = style.getTextBoldsType()
        if (getButtonBorderColors() == null) buttonBorderColors =
            style.getButtonBorderColors()
        if (getIconSeparators() == null) iconSeparators = style.getIconSeparators()
        if (getErrorColor() == null) errorColor = style.getErrorColor()
        if (getSelectedTabIndicatorColor() == null) selectedTabIndicatorColor =
            style.getSelectedTabIndicatorColor()
        if (getSelectedTabBarElementColor() == null) selectedTabBarElementColor =
            style.getSelectedTabBarElementColor()
        if (getUnSelectedTabBarElementColor() == null) unSelectedTabBarElementColor =
            style.getUnSelectedTabBarElementColor()
        if (getTabBarBackgroundColor() == null) tabBarBackgroundColor =
            style.getTabBarBackgroundColor()
        if (getGameTileStyle() == null) gameTileStyle = style.getGameTileStyle()
        if (getGridGameTileStyle() == null) gridGameTileStyle =
            style.getGridGameTileStyle()
        if (getListGameTileStyle() == null) listGameTileStyle =
            style.getListGameTileStyle()
        if (getCategoryBackgroundImages() == null) categoryBackgroundImages =
            style.getCategoryBackgroundImages()
        if (getBackgroundImagePortrait() == null) backgroundImagePortrait =
            style.getBackgroundImagePortrait()
        if (getBackgroundImageLandscape() == null) backgroundImageLandscape =
            style.getBackgroundImageLandscape()
        // The shared gradient is wrapped in a new GradientStyle instead of being assigned, so
        // later edits to this style's gradient do not reach the shared style object.
        if (getGradientStyle() == null && style.getGradientStyle() != null) gradientStyle =
            GradientStyle(style.getGradientStyle()!!)
        // The list is copied into a fresh ArrayList rather than shared by reference, so the two
        // styles never hold the same list instance; an empty shared list still yields an empty
        // copy, not null.
        if (getGradient() == null && style.getGradient() != null) {
            gradient = ArrayList()
            (getGradient() as MutableList<GradientItemStyle>?)!!.addAll(style.getGradient()!!)
        }
        if (getDropDownType() == null) dropDownType = style.getDropDownType()
        if (getDropDownItemType() == null) dropDownItemType =
            style.getDropDownItemType()
        if (getStatusBarColor() == null) statusBarColor = style.getStatusBarColor()
        if (getSearchScreenType() == null) searchScreenType =
            style.getSearchScreenType()
        if (getGameManagementStyle() == null) gameManagementStyle =
            style.getGameManagementStyle()
        if (getTopBarLeftImage() == null) topBarLeftImage = style.getTopBarLeftImage()
        if (getTopBarRightImage() == null) topBarRightImage = style.getTopBarRightImage()
        if (getUrlOpenMode() == null) urlOpenMode = style.getUrlOpenMode()
        if (getSeekValuesMap() == null) seekValuesMap = style.getSeekValuesMap()
        if (getDefaultSeekBarValue() == null) defaultSeekBarValue =
            style.getDefaultSeekBarValue()
        if (getElementId() == null) elementId = style.getElementId()
        if (getAction() == null) action = style.getAction()
        if (getShadowRadius() == null) shadowRadius = style.getShadowRadius()
        if (getShadowOpacity() == null) shadowOpacity = style.getShadowOpacity()
        if (getShadowOffsetX() == null) shadowOffsetX = style.getShadowOffsetX()
        if (getShadowOffsetY() == null) shadowOffsetY = style.getShadowOffsetY()
        if (getShadowColor() == null) shadowColor = style.getShadowColor()
    }

    /**
     * If the value is not set in the style, it will take from shared style value
     */
    open fun applySharedValues(sharedStyle: Style) {
        if (getViewImage() == null) viewImage = sharedStyle.getViewImage()
        if (getBackgroundColor() == null) backgroundColor = sharedStyle.getBackgroundColor()
        if (getButtonSelectedColor() == null) buttonSelectedColor =
            sharedStyle.getButtonSelectedColor()
        if (getFontName() == null) fontName = sharedStyle.getFontName()
        if (getTextColor() == null) textColor = sharedStyle.getTextColor()
        if (getButtonFontColorHighlighted() == null) buttonFontColorHighlighted =
            sharedStyle.getButtonFontColorHighlighted()
        // Text size counts as unset when zero or negative, not null; the !! throws if the getter
        // returns null, so this line relies on the getter always yielding a number.
        if (getTextSize()!! <= 0) textSize = sharedStyle.getTextSize()
        // Only a false value is overwritten, so a shared true wins but a shared false cannot clear
        // a true set here; an explicit false in this style is indistinguishable from unset.
        if (!isTextAllCaps()!!) isTextAllCaps = sharedStyle.isTextAllCaps()
        // Same one-way rule as all-caps: false is treated as unset and replaced by the shared
        // value.
        if (!isNoElevation()!!) isNoElevation = sharedStyle.isNoElevation()
        if (getButtonImage() == null) buttonImage = sharedStyle.getButtonImage()
        if (getButtonImagePressed() == null) buttonImagePressed =
            sharedStyle.getButtonImagePressed()
        if (getButtonImageSelected() == null) buttonImageSelected =
            sharedStyle.getButtonImageSelected()
        if (getButtonImageActivated() == null) buttonImageActivated =
            sharedStyle.getButtonImageActivated()
        if (getLabelColorPressed() == null) labelColorPressed = sharedStyle.getLabelColorPressed()
        if (getLabelColorSelected() == null) labelColorSelected =
            sharedStyle.getLabelColorSelected()
        if (getLabelColorActivated() == null) labelColorActivated =
            sharedStyle.getLabelColorActivated()
        if (getText() == null) text = sharedStyle.getText()
        if (getUrl() == null) url = sharedStyle.getUrl()
        if (getImageUrlPressed() == null) imageUrlPressed = sharedStyle.getImageUrlPressed()
        if (getImageUrlActivated() == null) imageUrlActivated =
            sharedStyle.getImageUrlActivated()
        // Text color was already filled a few lines above, so this second check never changes
        // anything and can be removed without effect.
        if (getTextColor() == null) textColor = sharedStyle.getTextColor()
        if (getTextFieldHintColor() == null) textFieldHintColor =
            sharedStyle.getTextFieldHintColor()
        if (getBorderColor() == null) borderColor = sharedStyle.getBorderColor()
        if (getTextFieldImageLeft() == null) textFieldImageLeft =
            sharedStyle.getTextFieldImageLeft()
        if (getTextFieldImageRight() == null) textFieldImageRight =
            sharedStyle.getTextFieldImageRight()
        if (getImageUrlLand() == null) imageUrlLand = sharedStyle.getImageUrlLand()
        if (getImageUrlLandPressed() == null) imageUrlLandPressed =
            sharedStyle.getImageUrlLandPressed()
        if (getImageUrlLandActivated() == null) imageUrlLandActivated =
            sharedStyle.getImageUrlLandActivated()
        if (getSwitchBackgroundUnselectedColor() == null) switchBackgroundUnselectedColor =
            sharedStyle.getSwitchBackgroundUnselectedColor()
        if (getSwitchBackgroundColor() == null) switchBackgroundColor =
            sharedStyle.getSwitchBackgroundColor()
        if (getSwitchColor() == null) switchColor = sharedStyle.getSwitchColor()
        if (getSwitchColorTint() == null) switchColorTint = sharedStyle.getSwitchColorTint()
        if (getSeekBarThumbColor() == null) seekBarThumbColor =
            sharedStyle.getSeekBarThumbColor()
        if (getSeekBarThumbDisabledColor() == null) seekBarThumbDisabledColor =
            sharedStyle.getSeekBarThumbDisabledColor()
        if (getSeekBarProgressColor() == null) seekBarProgressColor =
            sharedStyle.getSeekBarProgressColor()
        // Each gradient state is wrapped in a new GradientStyle for the same reason as in
        // applySharedConfigStyle: the shared style's gradients must not be aliased by this one.
        if (getGradientStyle() == null && sharedStyle.getGradientStyle() != null) gradientStyle =
            GradientStyle(sharedStyle.getGradientStyle()!!)
        if (getGradientStylePressed() == null && sharedStyle.getGradientStylePressed() != null) gradientStylePressed =
            GradientStyle(sharedStyle.getGradientStylePressed()!!)
        if (getGradientStyleSelected() == null && sharedStyle.getGradientStyleSelected() != null) gradientStyleSelected =
            GradientStyle(sharedStyle.getGradientStyleSelected()!!)
        if (getButtonLeftIcon() == null) buttonLeftIcon = sharedStyle.getButtonLeftIcon()
        if (getButtonRightIcon() == null) buttonRightIcon = sharedStyle.getButtonRightIcon()
        if (getButtonBorderPressedColor() == null) buttonBorderPressedColor =
            sharedStyle.getButtonBorderPressedColor()
        if (getBorderHighlightColor() == null) borderHighlightColor =
            sharedStyle.getBorderHighlightColor()
        if (getProgressOuterCircleColor() == null) progressOuterCircleColor =
            sharedStyle.getProgressOuterCircleColor()
        if (getDividerColor() == null) dividerColor = sharedStyle.getDividerColor()
        if (getProgressInnerCircleColor() == null) progressInnerCircleColor =
            sharedStyle.getProgressInnerCircleColor()
        if (getProgressActiveColor() == null) progressActiveColor =
            sharedStyle.getProgressActiveColor()
        if (getProgressInactiveColor() == null) progressInactiveColor =
            sharedStyle.getProgressInactiveColor()
        if (getProgressPlayImageUrl() == null) progressPlayImageUrl =
            sharedStyle.getProgressPlayImageUrl()
        if (getProgressColor() == null) progressColor = sharedStyle.getProgressColor()
        if (getProgressAnimationUmageUrl() == null) progressAnimationUmageUrl =
            sharedStyle.getProgressAnimationUmageUrl()
        // Generic size follows the text size rule: zero or negative means unset and takes the
        // shared value; a null getter result throws here.
        if (getGenericSize()!! <= 0) genericSize = sharedStyle.getGenericSize()
    }

    // Unset values fall back to the parent style's value.

    fun getAction(): String? = resolveUnsetProperty(::action, {})

    /**
     * Returns null when the action data is unset and nothing supplies it, so callers must handle a
     * missing action.
     */
    fun getActionData(): LobbyActionData? = resolveUnsetProperty(::actionData, {})

    fun getAdjustCategoryTitleSize(): Boolean? =
        resolveUnsetProperty(::adjustCategoryTitleSize, {})

    /**
     * Declared as a non-null Boolean, so resolution must always produce a value even when the
     * config leaves this unset.
     */
    fun getApplyInstallerBackgroundColor(): Boolean =
        resolveUnsetProperty(::applyInstallerBackgroundColor, {})

    fun getApplyInstallerTextColor(): Boolean =
        resolveUnsetProperty(::applyInstallerTextColor, {})
}
