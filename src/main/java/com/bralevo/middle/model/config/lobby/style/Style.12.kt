package com.bralevo.middle.model.config.lobby.style

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.config.lobby.Section
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.commons.model.OrderedJSONObject
import com.bralevo.unified.commons.model.filter.Filter
import com.bralevo.unified.commons.model.filter.FilteredItem

/**
 * Lobby style node decoded by Gson from keys of the form "type:name". The prefix before the colon
 * is part of the key, so "color:divider" and "divider" are different entries. Most fields are
 * nullable: null means the key was absent from the config, not a default value. Styles nest
 * through doneButtonStyle, font, content and footerContent, so a config can form a deep tree of
 * Style objects.
 */
open class Style : FilteredItem {

    /**
     * Colors are kept as raw strings exactly as they appear in the config. No parsing or
     * validation happens in this class, so malformed values surface only where they are used.
     */
    @SerializedName("color:text_disabled")
    private var buttonFontColorDisabled: String? = null

    @SerializedName("string:image_default")
    private var buttonImageDefault: String? = null

    @SerializedName("string:category_style")
    private var categoryStyle: String? = null

    /**
     * Four memory bar colors are numbered 1 to 4. Each maps to its own key and may be set
     * independently, so any of them can be null while others are present.
     */
    @SerializedName("color:memory_bar_1")
    private var color1: String? = null

    @SerializedName("color:memory_bar_2")
    private var color2: String? = null

    @SerializedName("color:memory_bar_3")
    private var color3: String? = null

    @SerializedName("color:memory_bar_4")
    private var color4: String? = null

    @SerializedName("color:progress_completed")
    private var colorProgressCompleted: String? = null

    @SerializedName("string:content_description")
    private var contentDescription: String? = null

    @SerializedName("color:divider")
    private var dividerColor: String? = null

    /**
     * Nested Style under a "button:" key. It is decoded with the same rules as this class, so its
     * own lateinit fields may be uninitialised too.
     */
    @SerializedName("button:done_button")
    private var doneButtonStyle: Style? = null

    @SerializedName("color:3_dots_menu_divider")
    private var dotsMenuDividerColor: String? = null

    /**
     * Sizes are plain Int values from "size:" keys. No unit conversion is done here.
     */
    @SerializedName("size:elevation")
    private var elevation: Int? = null

    @SerializedName("lobbycommon:empty_list_explanation_type")
    private var emptyListExplanationType: String? = null

    /**
     * Filter deciding where this style applies. It comes from the FilteredItem contract and is
     * written through setFilter.
     */
    @SerializedName("filter:filter_")
    private var filter: Filter? = null

    @SerializedName("size:generic")
    private var genericSize: Int? = null

    @SerializedName("gradient_complex:gradient_disabled")
    private var gradientStyleDisabled: GradientStyle? = null

    /**
     * Gson accepts either key. The value name is also the one written on serialization. If both
     * keys appear in one object, the one read last wins.
     */
    @SerializedName(alternate = ["gradient_colors_content:gradient_button_styles"], value = "lobbylayoutgradien:gradient_button_styles")
    private var gradientStyleList: OrderedJSONObject<GradientStyle>? = null

    /**
     * Declared lateinit rather than nullable, so reading it before Gson has filled it or
     * setContent has been called throws UninitializedPropertyAccessException instead of yielding
     * null. A config without "style:content" leaves it uninitialised.
     */
    @SerializedName("style:content")
    private lateinit var content: OrderedJSONObject<Style>

    /**
     * Same lateinit rule as content: a style whose JSON lacks "footer_content:content" must not
     * have this read unless setFooterContent was called first.
     */
    @SerializedName("footer_content:content")
    private lateinit var footerContent: OrderedJSONObject<Style>

    /**
     * Nullable, so three states are possible: true, false, or not configured.
     */
    @SerializedName("boolean:footer_enabled")
    private var footerEnabled: Boolean? = null

    @SerializedName("boolean:clip_padding")
    private var clipPadding: Boolean? = null

    /**
     * Non-null with a false default, unlike most flags here. A missing key leaves it false, not
     * null. A JSON null may still be stored by Gson through reflection despite the Kotlin type.
     */
    @SerializedName("boolean:game_icon_with_bg")
    private var gameIconWithBackground: Boolean = false

    /**
     * Same as gameIconWithBackground: absent means false. Callers cannot tell "not configured"
     * from "disabled".
     */
    @SerializedName("boolean:game_icon_with_name")
    private var gameIconWithName: Boolean = false

    @SerializedName("color:background_selected")
    private var buttonSelectedColor: String? = null

    @SerializedName("string:fontname")
    private var fontName: String? = null

    /**
     * The font is itself a full Style object, not a font name. The name string lives separately in
     * fontName.
     */
    @SerializedName("font:text")
    private var font: Style? = null

    @SerializedName("color:text_highlighted")
    private var buttonFontColorHighlighted: String? = null

    @SerializedName("string:image")
    private var buttonImage: String? = null

    @SerializedName("string:image_pressed")
    private var buttonImagePressed: String? = null

    @SerializedName("string:image_selected")
    private var buttonImageSelected: String? = null

    @SerializedName("string:image_activated")
    private var buttonImageActivated: String? = null

    /**
     * Either "string:image_disabled" or "string:image_inactive" fills this field. Renaming or
     * dropping the alternate breaks configs that still use the inactive key.
     */
    @SerializedName(alternate = ["string:image_inactive"], value = "string:image_disabled")
    private var buttonImageDisabled: String? = null

    @SerializedName("string:image_active")
    private var buttonImageEnabled: String? = null

    @SerializedName("string:left_icon")
    private var buttonLeftIcon: String? = null

    @SerializedName("string:right_icon")
    private var buttonRightIcon: String? = null

    /**
     * The plain gradient accepts both the "style:" and the "gradient_complex:" prefix. Both keys
     * must decode into GradientStyle, since they share one field type.
     */
    @SerializedName(alternate = ["gradient_complex:gradient"], value = "style:gradient")
    private var gradientStyle: GradientStyle? = null

    /**
     * Pressed gradient with the same two-prefix rule as gradientStyle. Keep the alternates of the
     * normal and pressed states in step when adding a key form.
     */
    @SerializedName(alternate = ["gradient_complex:gradient_pressed"], value = "style:gradient_pressed")
    private var gradientStylePressed: GradientStyle? = null

    @SerializedName("size:corner_radius")
    private var cornerRadius: Int? = null

    @SerializedName("string:left_icon_selected")
    private var buttonLeftIconSelected: String? = null

    /**
     * The key has no type prefix, unlike almost every other field in this class.
     */
    @SerializedName("grid_style")
    private var gridStyle: String? = null

    @SerializedName("string:category_button_type")
    private var categoryButtonType: String? = null

    @SerializedName("color:error")
    private var errorColor: String? = null

    @SerializedName("string:game_tile_style")
    private var gameTileStyle: String? = null

    /**
     * Button colors keyed by name, with insertion order kept by OrderedJSONObject, so the config
     * order is preserved.
     */
    @SerializedName("colors:button_color")
    private var buttonColors: OrderedJSONObject<String>? = null

    @SerializedName("string:game_management_style")
    private var gameManagementStyle: String? = null

    /**
     * Gradient as an ordered list of items, separate from the GradientStyle fields above. An empty
     * list and a missing key (null) stay distinct.
     */
    @SerializedName("lobbycommongradient:gradient")
    private var gradient: List<GradientItemStyle>? = null

    /**
     * A list under a "string:" key. The JSON must hold an array here, not a single string, or
     * decoding fails.
     */
    @SerializedName("string:category_background_image")
    private var categoryBackgroundImages: List<String>? = null

    @SerializedName("string:drop_down_type")
    private var dropDownType: String? = null

    @SerializedName("string:drop_down_item_type")
    private var dropDownItemType: String? = null

    @SerializedName("string:element_id")
    private var elementId: String? = null

    /**
     * The setters below replace the stored value as given, with no copying or checks. Passing null
     * clears a nullable field.
     */
    fun setButtonColors(buttonColors: OrderedJSONObject<String>?) {
        this.buttonColors = buttonColors
    }

    fun setButtonFontColorDisabled(buttonFontColorDisabled: String?) {
        this.buttonFontColorDisabled = buttonFontColorDisabled
    }

    fun setButtonFontColorHighlighted(buttonFontColorHighlighted: String?) {
        this.buttonFontColorHighlighted = buttonFontColorHighlighted
    }

    fun setButtonImage(buttonImage: String?) {
        this.buttonImage = buttonImage
    }

    fun setButtonImageActivated(buttonImageActivated: String?) {
        this.buttonImageActivated = buttonImageActivated
    }

    fun setButtonImageDefault(buttonImageDefault: String?) {
        this.buttonImageDefault = buttonImageDefault
    }

    fun setButtonImageDisabled(buttonImageDisabled: String?) {
        this.buttonImageDisabled = buttonImageDisabled
    }

    fun setButtonImageEnabled(buttonImageEnabled: String?) {
        this.buttonImageEnabled = buttonImageEnabled
    }

    fun setButtonImagePressed(buttonImagePressed: String?) {
        this.buttonImagePressed = buttonImagePressed
    }

    fun setButtonImageSelected(buttonImageSelected: String?) {
        this.buttonImageSelected = buttonImageSelected
    }

    fun setButtonLeftIcon(buttonLeftIcon: String?) {
        this.buttonLeftIcon = buttonLeftIcon
    }

    fun setButtonLeftIconSelected(buttonLeftIconSelected: String?) {
        this.buttonLeftIconSelected = buttonLeftIconSelected
    }

    fun setButtonRightIcon(buttonRightIcon: String?) {
        this.buttonRightIcon = buttonRightIcon
    }

    fun setButtonSelectedColor(buttonSelectedColor: String?) {
        this.buttonSelectedColor = buttonSelectedColor
    }

    fun setCategoryBackgroundImages(categoryBackgroundImages: List<String>?) {
        this.categoryBackgroundImages = categoryBackgroundImages
    }

    fun setCategoryButtonType(categoryButtonType: String?) {
        this.categoryButtonType = categoryButtonType
    }

    fun setCategoryStyle(categoryStyle: String?) {
        this.categoryStyle = categoryStyle
    }

    fun setClipPadding(clipPadding: Boolean?) {
        this.clipPadding = clipPadding
    }

    fun setColor1(color1: String?) {
        this.color1 = color1
    }

    fun setColor2(color2: String?) {
        this.color2 = color2
    }

    fun setColor3(color3: String?) {
        this.color3 = color3
    }

    fun setColor4(color4: String?) {
        this.color4 = color4
    }

    fun setColorProgressCompleted(colorProgressCompleted: String?) {
        this.colorProgressCompleted = colorProgressCompleted
    }

    /**
     * Open so subclasses can intercept assignment of the nested content map. Overrides should
     * still assign the backing field, or later reads of content throw.
     */
    open fun setContent(content: OrderedJSONObject<Style>) {
        this.content = content
    }

    fun setContentDescription(contentDescription: String?) {
        this.contentDescription = contentDescription
    }

    fun setCornerRadius(cornerRadius: Int?) {
        this.cornerRadius = cornerRadius
    }

    fun setDividerColor(dividerColor: String?) {
        this.dividerColor = dividerColor
    }

    fun setDoneButtonStyle(doneButtonStyle: Style?) {
        this.doneButtonStyle = doneButtonStyle
    }

    fun setDotsMenuDividerColor(dotsMenuDividerColor: String?) {
        this.dotsMenuDividerColor = dotsMenuDividerColor
    }

    fun setDropDownItemType(dropDownItemType: String?) {
        this.dropDownItemType = dropDownItemType
    }

    fun setDropDownType(dropDownType: String?) {
        this.dropDownType = dropDownType
    }

    fun setElementId(elementId: String?) {
        this.elementId = elementId
    }

    fun setElevation(elevation: Int?) {
        this.elevation = elevation
    }

    fun setEmptyListExplanationType(emptyListExplanationType: String?) {
        this.emptyListExplanationType = emptyListExplanationType
    }

    fun setErrorColor(errorColor: String?) {
        this.errorColor = errorColor
    }

    /**
     * Overrides FilteredItem so generic filtering code can assign the filter. It stores the value
     * as given, including null.
     */
    override fun setFilter(filter: Filter?) {
        this.filter = filter
    }

    fun setFont(font: Style?) {
        this.font = font
    }

    fun setFontName(fontName: String?) {
        this.fontName = fontName
    }

    /**
     * Takes a non-null map. Calling it is the only way, besides Gson, to make footerContent
     * readable.
     */
    fun setFooterContent(footerContent: OrderedJSONObject<Style>) {
        this.footerContent = footerContent
    }

    fun setFooterEnabled(footerEnabled: Boolean?) {
        this.footerEnabled = footerEnabled
    }

    fun setGameIconWithBackground(gameIconWithBackground: Boolean) {
        this.gameIconWithBackground = gameIconWithBackground
    }

    fun setGameIconWithName(gameIconWithName: Boolean) {
        this.gameIconWithName = gameIconWithName
    }

    fun setGameManagementStyle(gameManagementStyle: String?) {
        this.gameManagementStyle = gameManagementStyle
    }

    fun setGameTileStyle(gameTileStyle: String?) {
        this.gameTileStyle = gameTileStyle
    }

    fun setGenericSize(genericSize: Int?) {
        this.genericSize = genericSize
    }

    fun setGradient(gradient: List<GradientItemStyle>?) {
        this.gradient = gradient
    }

    fun setGradientStyle(gradientStyle: GradientStyle?) {
        this.gradientStyle = gradientStyle
    }

    fun setGradientStyleDisabled(gradientStyleDisabled: GradientStyle?) {
        this.gradientStyleDisabled = gradientStyleDisabled
    }

    fun setGradientStyleList(gradientStyleList: OrderedJSONObject<GradientStyle>?) {
        this.gradientStyleList = gradientStyleList
    }

    fun setGradientStylePressed(gradientStylePressed: GradientStyle?) {
        this.gradientStylePressed = gradientStylePressed
    }

    fun setGradientStyleSelected(gradientStyleSelected: GradientStyle?) {
        this.gradientStyleSelected = gradientStyleSelected
    }

    fun setGridGameTileStyle(gridGameTileStyle: String?) {
        this.gridGameTileStyle = gridGameTileStyle
    }

    fun setGridStyle(gridStyle: String?) {
        this.gridStyle = gridStyle
    }

    fun setHasImageBorders(hasImageBorders: Boolean?) {
        this.hasImageBorders = hasImageBorders
    }

    fun setHeaderSectionList(headerSectionList: List<Section>?) {
        this.headerSectionList = headerSectionList
    }

    fun setHeight(height: Int?) {
        this.height = height
    }

    fun setHeightWithoutTitle(isHeightWithoutTitle: Boolean?) {
        this.isHeightWithoutTitle = isHeightWithoutTitle
    }

    fun setHidden(isHidden: Boolean) {
        this.isHidden = isHidden
    }

    fun setHideGameTitle(isHideGameTitle: Boolean?) {
        this.isHideGameTitle = isHideGameTitle
    }

    fun setIconActive(iconActive: String?) {
        this.iconActive = iconActive
    }

    fun setIconHeight(iconHeight: Int?) {
        this.iconHeight = iconHeight
    }

    fun setIconSeparators(iconSeparators: List<String>?) {
        this.iconSeparators = iconSeparators
    }

    fun setImageUrlActivated(imageUrlActivated: String?) {
        this.imageUrlActivated = imageUrlActivated
    }

    fun setImageUrlLand(imageUrlLand: String?) {
        this.imageUrlLand = imageUrlLand
    }

    fun setImageUrlLandActivated(imageUrlLandActivated: String?) {
        this.imageUrlLandActivated = imageUrlLandActivated
    }

    fun setImageUrlLandPressed(imageUrlLandPressed: String?) {
        this.imageUrlLandPressed = imageUrlLandPressed
    }

    fun setImageUrlPressed(imageUrlPressed: String?) {
        this.imageUrlPressed = imageUrlPressed
    }

    fun setLabelColorActivated(labelColorActivated: String?) {
        this.labelColorActivated = labelColorActivated
    }

    fun setLabelColorPressed(labelColorPressed: String?) {
        this.labelColorPressed = labelColorPressed
    }

    fun setLabelColorSelected(labelColorSelected: String?) {
        this.labelColorSelected = labelColorSelected
    }

    fun setLabelLinkColor(labelLinkColor: String?) {
        this.labelLinkColor = labelLinkColor
    }

    fun setLeftBottomBackgroundImage(leftBottomBackgroundImage: String?) {
        this.leftBottomBackgroundImage = leftBottomBackgroundImage
    }

    fun setListGameTileStyle(listGameTileStyle: String?) {
        this.listGameTileStyle = listGameTileStyle
    }

    fun setListItemBottomOffset(listItemBottomOffset: Int?) {
        this.listItemBottomOffset = listItemBottomOffset
    }

    fun setListItemTopOffset(listItemTopOffset: Int?) {
        this.listItemTopOffset = listItemTopOffset
    }

    fun setLoggedInEnabled(loggedInEnabled: Boolean?) {
        this.loggedInEnabled = loggedInEnabled
    }

    fun setLoggedOutEnabled(loggedOutEnabled: Boolean?) {
        this.loggedOutEnabled = loggedOutEnabled
    }

    fun setMarginBottom(marginBottom: Int?) {
        this.marginBottom = marginBottom
    }

    fun setMarginLeft(marginLeft: Int?) {
        this.marginLeft = marginLeft
    }

    fun setMarginRight(marginRight: Int?) {
        this.marginRight = marginRight
    }

    fun setMarginTop(marginTop: Int?) {
        this.marginTop = marginTop
    }

    fun setMenuPosition(menuPosition: String?) {
        this.menuPosition = menuPosition
    }

    /**
     * Open for subclasses, like setContent. It takes a non-null map.
     */
    open fun setMenuStyle(menuStyle: OrderedJSONObject<MenuItemWrapperStyle>) {
        this.menuStyle = menuStyle
    }

    fun setNavigationStyleList(navigationStyleList: OrderedJSONObject<NavigationStyle>?) {
        this.navigationStyleList = navigationStyleList
    }

    fun setNewLine(isNewLine: Boolean?) {
        this.isNewLine = isNewLine
    }

    fun setNextArrowUrl(nextArrowUrl: String?) {
        this.nextArrowUrl = nextArrowUrl
    }

    fun setNoElevation(isNoElevation: Boolean?) {
        this.isNoElevation = isNoElevation
    }

    fun setPageControlCircleColor(pageControlCircleColor: String?) {
        this.pageControlCircleColor = pageControlCircleColor
    }

    fun setPageControlPositionType(pageControlPositionType: String?) {
        this.pageControlPositionType = pageControlPositionType
    }

    fun setPageControlSelectedColor(pageControlSelectedColor: String?) {
        this.pageControlSelectedColor = pageControlSelectedColor
    }

    /**
     * Links this style to another Style. Nothing here prevents a style from being set as its own
     * parent, so code walking the chain must guard against cycles.
     */
    fun setParentStyle(parentStyle: Style?) {
        this.parentStyle = parentStyle
    }

    fun setPhoneHeight(phoneHeight: Int?) {
        this.phoneHeight = phoneHeight
    }

    fun setProgressActiveColor(progressActiveColor: String?) {
        this.progressActiveColor = progressActiveColor
    }

    fun setProgressAnimationUmageUrl(progressAnimationUmageUrl: String?) {
        this.progressAnimationUmageUrl = progressAnimationUmageUrl
    }

    fun setProgressColor(progressColor: String?) {
        this.progressColor = progressColor
    }

    fun setProgressColorMax(progressColorMax: String?) {
        this.progressColorMax = progressColorMax
    }

    fun setProgressColorMin(progressColorMin: String?) {
        this.progressColorMin = progressColorMin
    }

    fun setProgressInactiveColor(progressInactiveColor: String?) {
        this.progressInactiveColor = progressInactiveColor
    }

    fun setProgressInnerCircleColor(progressInnerCircleColor: String?) {
        this.progressInnerCircleColor = progressInnerCircleColor
    }

    fun setProgressOuterCircleColor(progressOuterCircleColor: String?) {
        this.progressOuterCircleColor = progressOuterCircleColor
    }

    fun setProgressPlayImageUrl(progressPlayImageUrl: String?) {
        this.progressPlayImageUrl = progressPlayImageUrl
    }

    fun setRightTopBackgroundImage(rightTopBackgroundImage: String?) {
        this.rightTopBackgroundImage = rightTopBackgroundImage
    }

    fun setRippleDisabled(isRippleDisabled: Boolean?) {
        this.isRippleDisabled = isRippleDisabled
    }

    fun setRoundLeftBottom(isRoundLeftBottom: Boolean?) {
        this.isRoundLeftBottom = isRoundLeftBottom
    }

    fun setRoundLeftTop(isRoundLeftTop: Boolean?) {
        this.isRoundLeftTop = isRoundLeftTop
    }

    fun setRoundRightBottom(isRoundRightBottom: Boolean?) {
        this.isRoundRightBottom = isRoundRightBottom
    }

    fun setRoundRightTop(isRoundRightTop: Boolean?) {
        this.isRoundRightTop = isRoundRightTop
    }

    fun setRoundedCorners(isRoundedCorners: Boolean?) {
        this.isRoundedCorners = isRoundedCorners
    }

    fun setScrollTime(scrollTime: String?) {
        this.scrollTime = scrollTime
    }

    fun setSearchFieldBackgroundColor(searchFieldBackgroundColor: String?) {
        this.searchFieldBackgroundColor = searchFieldBackgroundColor
    }

    fun setSearchResultCounterColor(searchResultCounterColor: String?) {
        this.searchResultCounterColor = searchResultCounterColor
    }

    fun setSearchScreenType(searchScreenType: String?) {
        this.searchScreenType = searchScreenType
    }

    fun setSeekBarProgressColor(seekBarProgressColor: String?) {
        this.seekBarProgressColor = seekBarProgressColor
    }

    fun setSeekBarThumbColor(seekBarThumbColor: String?) {
        this.seekBarThumbColor = seekBarThumbColor
    }

    fun setSeekBarThumbDisabledColor(seekBarThumbDisabledColor: String?) {
        this.seekBarThumbDisabledColor = seekBarThumbDisabledColor
    }

    /**
     * Stores the map reference itself. Later changes made by the caller to that map are visible
     * through this style.
     */
    fun setSeekValuesMap(seekValuesMap: Map<Int, String>?) {
        this.seekValuesMap = seekValuesMap
    }

    fun setSelectedTabBarElementColor(selectedTabBarElementColor: String?) {
        this.selectedTabBarElementColor = selectedTabBarElementColor
    }

    fun setSelectedTabIndicatorColor(selectedTabIndicatorColor: String?) {
        this.selectedTabIndicatorColor = selectedTabIndicatorColor
    }

    fun setShadowColor(shadowColor: String?) {
        this.shadowColor = shadowColor
    }

    fun setShadowOffsetX(shadowOffsetX: Int?) {
        this.shadowOffsetX = shadowOffsetX
    }

    fun setShadowOffsetY(shadowOffsetY: Int?) {
        this.shadowOffsetY = shadowOffsetY
    }

    fun setShadowOpacity(shadowOpacity: Float?) {
        this.shadowOpacity = shadowOpacity
    }

    fun setShadowRadius(shadowRadius: Int?) {
        this.shadowRadius = shadowRadius
    }

    /**
     * Holds another Style as a reference. It is not merged into this one at assignment time.
     */
    fun setSharedConfigStyle(sharedConfigStyle: Style?) {
        this.sharedConfigStyle = sharedConfigStyle
    }

    fun setStatusBarColor(statusBarColor: String?) {
        this.statusBarColor = statusBarColor
    }

    fun setStatusBarMode(statusBarMode: String?) {
        this.statusBarMode = statusBarMode
    }

    fun setSwitchBackgroundColor(switchBackgroundColor: String?) {
        this.switchBackgroundColor = switchBackgroundColor
    }

    fun setSwitchBackgroundUnselectedColor(switchBackgroundUnselectedColor: String?) {
        this.switchBackgroundUnselectedColor = switchBackgroundUnselectedColor
    }

    fun setSwitchColor(switchColor: String?) {
        this.switchColor = switchColor
    }
}
