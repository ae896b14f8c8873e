package com.bralevo.middle.model.config.lobby.style

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.commons.model.OrderedJSONObject
import com.bralevo.unified.commons.model.filter.FilteredItem
import com.bralevo.unified.utils.Logger
import kotlin.reflect.KProperty

open class Style : FilteredItem {
    /**
     * The serialized names use a "type:name" prefix form; renaming a key here breaks the mapping
     * from existing config JSON.
     */
    @SerializedName("switch:switch_")
    var switchStyle: Style? = null

    @SerializedName("color:tab_bar_background")
    var tabBarBackgroundColor: String? = null

    @SerializedName("font:tab_bar_element_text")
    var tabBarFont: Style? = null

    @SerializedName("size:tablet_height")
    var tabHeight: Int? = null

    @SerializedName("string:text_bold_type")
    var textBoldsType: List<String>? = null

    @SerializedName("string:time_format")
    var timeFormat: String? = null

    @SerializedName("string:url_hide_password_toggle")
    var urlHidePasswordToggle: String? = null

    @SerializedName("string:url_show_password_toggle")
    var urlShowPasswordToggle: String? = null

    @SerializedName("style:content")
    var content: OrderedJSONObject<Style> = OrderedJSONObject()

    @SerializedName("menu_app_content:top_bar_content")
    var menuStyle: OrderedJSONObject<MenuItemWrapperStyle> = OrderedJSONObject()

    @SerializedName("footer_content:content")
    var footerContent: OrderedJSONObject<Style> = OrderedJSONObject()

    /**
     * These Boolean? fields carry defaults that apply when the object is built with its no-arg
     * constructor; a JSON null can still overwrite them.
     */
    @SerializedName("boolean:rounded_corners")
    var isRoundedCorners: Boolean? = false

    @SerializedName("boolean:newline")
    var isNewLine: Boolean? = false

    @SerializedName("boolean:footer_enabled")
    var footerEnabled: Boolean? = true

    @SerializedName("boolean:logged_in_enabled")
    var loggedInEnabled: Boolean? = true

    @SerializedName("boolean:logged_out_enabled")
    var loggedOutEnabled: Boolean? = true

    @SerializedName("boolean:clip_padding")
    var clipPadding: Boolean? = true

    /**
     * These two flags are non-null and default to true, so getValue resolution never applies to
     * them.
     */
    @SerializedName("boolean:game_icon_with_bg")
    var gameIconWithBackground: Boolean = true

    @SerializedName("boolean:game_icon_with_name")
    var gameIconWithName: Boolean = true

    @SerializedName("color:circle")
    var pageControlCircleColor: String? = null

    @SerializedName("string:position_type")
    var pageControlPositionType: String? = null

    @SerializedName("color:selected_circle")
    var pageControlSelectedColor: String? = null

    @SerializedName("string:user_info_format")
    var userInfoFormat: String? = null

    @SerializedName("item_inactive_alpha")
    var itemInactiveAlpha: String? = null

    @SerializedName("color:thumb_unselected_android")
    var switchBackgroundUnselectedColor: String? = null

    @SerializedName("color:thumb_selected_android")
    var switchBackgroundColor: String? = null

    @SerializedName("color:tint_unselected")
    var switchColor: String? = null

    @SerializedName("color:tint_selected")
    var switchColorTint: String? = null

    @SerializedName("string:next_arrow_url")
    var nextArrowUrl: String? = null

    @SerializedName("string:element_type")
    var type: String? = null

    @SerializedName("string:view_image")
    var viewImage: String? = null

    @SerializedName("string:fontname")
    var fontName: String? = null

    @SerializedName("font:text")
    var font: Style? = null

    @SerializedName("color:text")
    var textColor: String? = null

    @SerializedName("size:fontsize")
    var textSize: Int? = null

    @SerializedName("boolean:text_all_caps")
    var isTextAllCaps: Boolean? = null

    @SerializedName("color:text_pressed")
    var labelColorPressed: String? = null

    @SerializedName("color:text_background")
    var textBackground: String? = null

    @SerializedName("string:text")
    var text: String? = null

    /**
     * Both "string:URL" and "string:url" are read into url; if both appear, the last one in the
     * JSON wins, which is how Gson treats alternate names.
     */
    @SerializedName(value = "string:URL", alternate = ["string:url"])
    var url: String? = null

    @SerializedName("color:text_hint")
    var textFieldHintColor: String? = null

    @SerializedName("boolean:secured")
    var isTextFieldSecured: Boolean? = null

    @SerializedName("string:text_input_type")
    var textFieldInputType: String? = null

    @SerializedName("string:image_left")
    var textFieldImageLeft: String? = null

    @SerializedName("string:image_right")
    var textFieldImageRight: String? = null

    @SerializedName("boolean:text_underline")
    var isTextUnderline: Boolean? = null

    @SerializedName("boolean:text_bold")
    var isTextBold: Boolean? = null

    @SerializedName("color:unselected_tab_bar_element")
    var unSelectedTabBarElementColor: String? = null

    @SerializedName("style:text_color")
    var textColors: MutableList<String>? = null

    @SerializedName("string:top_bar_left_image")
    var topBarLeftImage: String? = null

    @SerializedName("string:top_bar_right_image")
    var topBarRightImage: String? = null

    @SerializedName("string:url_open_mode")
    var urlOpenMode: String? = null

    /**
     * Copy constructor. Most fields are assigned by reference, so nested Style objects such as
     * font, and other nested types such as gameTileStyle, stay shared with the source. The shared
     * config style, the gradient styles, content, button colors and the string lists get fresh
     * containers, and only sharedConfigStyle and the gradient styles are copied through their own
     * constructors.
     */
    constructor(other: Style) : this() {
        this.pageControlCircleColor = other.pageControlCircleColor
        this.pageControlPositionType = other.pageControlPositionType
        this.pageControlSelectedColor = other.pageControlSelectedColor
        this.userInfoFormat = other.userInfoFormat
        this.itemInactiveAlpha = other.itemInactiveAlpha
        this.switchBackgroundUnselectedColor = other.switchBackgroundUnselectedColor
        this.switchBackgroundColor = other.switchBackgroundColor
        this.switchColor = other.switchColor
        this.switchColorTint = other.switchColorTint
        this.nextArrowUrl = other.nextArrowUrl
        // The shared config style is rebuilt with this constructor, so it is duplicated through
        // its whole nested chain instead of being shared with the source.
        other.sharedConfigStyle?.let { this.sharedConfigStyle = Style(it) }
        this.type = other.type
        this.backgroundColor = other.backgroundColor
        this.viewImage = other.viewImage
        this.buttonBorderPressedColor = other.buttonBorderPressedColor
        this.borderHighlightColor = other.borderHighlightColor
        this.buttonSelectedColor = other.buttonSelectedColor
        this.fontName = other.fontName
        this.font = other.font
        this.textColor = other.textColor
        this.buttonFontColorHighlighted = other.buttonFontColorHighlighted
        this.textSize = other.textSize
        this.isTextAllCaps = other.isTextAllCaps
        this.buttonImage = other.buttonImage
        this.buttonImagePressed = other.buttonImagePressed
        this.buttonImageSelected = other.buttonImageSelected
        this.buttonImageActivated = other.buttonImageActivated
        this.buttonImageDisabled = other.buttonImageDisabled
        this.buttonImageEnabled = other.buttonImageEnabled
        this.labelColorPressed = other.labelColorPressed
        this.labelColorSelected = other.labelColorSelected
        this.labelColorActivated = other.labelColorActivated
        this.text = other.text
        this.url = other.url
        this.imageUrlPressed = other.imageUrlPressed
        this.imageUrlActivated = other.imageUrlActivated
        this.imageUrlLand = other.imageUrlLand
        this.imageUrlLandPressed = other.imageUrlLandPressed
        this.imageUrlLandActivated = other.imageUrlLandActivated
        this.switchBackgroundUnselectedColor = other.switchBackgroundUnselectedColor
        this.switchBackgroundColor = other.switchBackgroundColor
        this.switchColor = other.switchColor
        this.switchColorTint = other.switchColorTint
        this.seekBarThumbColor = other.seekBarThumbColor
        this.seekBarThumbDisabledColor = other.seekBarThumbDisabledColor
        this.seekBarProgressColor = other.seekBarProgressColor
        this.textColor = other.textColor
        this.textFieldHintColor = other.textFieldHintColor
        this.borderColor = other.borderColor
        this.isTextFieldSecured = other.isTextFieldSecured
        this.textFieldInputType = other.textFieldInputType
        this.textFieldImageLeft = other.textFieldImageLeft
        this.textFieldImageRight = other.textFieldImageRight
        this.isTextUnderline = other.isTextUnderline
        this.isTextBold = other.isTextBold
        this.buttonLeftIcon = other.buttonLeftIcon
        this.buttonRightIcon = other.buttonRightIcon
        this.gradientStyle = other.gradientStyle?.let { GradientStyle(it) }
        this.gradientStylePressed = other.gradientStylePressed?.let { GradientStyle(it) }
        this.gradientStyleSelected = other.gradientStyleSelected?.let { GradientStyle(it) }
        this.progressOuterCircleColor = other.progressOuterCircleColor
        this.progressInnerCircleColor = other.progressInnerCircleColor
        this.progressActiveColor = other.progressActiveColor
        this.progressInactiveColor = other.progressInactiveColor
        this.progressPlayImageUrl = other.progressPlayImageUrl
        this.progressColor = other.progressColor
        this.progressAnimationUmageUrl = other.progressAnimationUmageUrl
        this.isNoElevation = other.isNoElevation
        this.isRoundLeftTop = other.isRoundLeftTop
        this.isRoundLeftBottom = other.isRoundLeftBottom
        this.isRoundRightTop = other.isRoundRightTop
        this.isRoundRightBottom = other.isRoundRightBottom
        this.cornerRadius = other.cornerRadius
        this.height = other.height
        this.isNewLine = other.isNewLine
        this.buttonLeftIconSelected = other.buttonLeftIconSelected
        // content is rebuilt as a new OrderedJSONObject, so adding or removing keys on the copy
        // leaves the source untouched, though the Style values inside may still be the same
        // objects.
        this.content = other.content?.let { OrderedJSONObject(it) } ?: OrderedJSONObject()
        this.backgroundColor = other.backgroundColor
        this.backgroundColorAlpha = other.backgroundColorAlpha
        this.backgroundPressedColor = other.backgroundPressedColor
        this.backgroundActivatedColor = other.backgroundActivatedColor
        this.backgroundActivatedColorAlpha = other.backgroundActivatedColorAlpha
        this.scrollTime = other.scrollTime
        this.gridStyle = other.gridStyle
        this.categoryButtonType = other.categoryButtonType
        this.textColor = other.textColor
        this.errorColor = other.errorColor
        this.selectedTabIndicatorColor = other.selectedTabIndicatorColor
        this.selectedTabBarElementColor = other.selectedTabBarElementColor
        this.unSelectedTabBarElementColor = other.unSelectedTabBarElementColor
        this.gameTileStyle = other.gameTileStyle
        this.gridGameTileStyle = other.gridGameTileStyle
        this.listGameTileStyle = other.listGameTileStyle
        // buttonColors is always reset to an empty container before copying, so a null source
        // value gives an empty object instead of null.
        this.buttonColors = OrderedJSONObject()
        this.gameManagementStyle = other.gameManagementStyle
        other.buttonColors?.let { buttonColors!!.putAll(it) }
        // The list fields textColors, buttonBorderColors and iconSeparators always end up as new
        // non-null lists, empty when the source is null. This differs from the JSON defaults,
        // where these may stay null.
        this.textColors = mutableListOf<String>()
        other.textColors?.forEach { textColor -> this.textColors!!.add(textColor) }
        this.buttonBorderColors = mutableListOf<String>()
        other.buttonBorderColors?.forEach { borderColor -> this.buttonBorderColors!!.add(borderColor) }
        this.iconSeparators = mutableListOf<String>()
        other.iconSeparators?.let { iconSeparators!!.addAll(it) }
        // gradient stays unset when the source has none, unlike the lists above, so a null check
        // on gradient still tells whether the source had one.
        other.gradient?.let {
            this.gradient = mutableListOf<GradientItemStyle>()
            gradient!!.addAll(it)
        }
        this.hasImageBorders = other.hasImageBorders
        this.isHideGameTitle = other.isHideGameTitle
        this.isHeightWithoutTitle = other.isHeightWithoutTitle
        this.marginLeft = other.marginLeft
        this.categoryBackgroundImages = other.categoryBackgroundImages
        this.isNoElevation = other.isNoElevation
        this.dropDownType = other.dropDownType
        this.dropDownItemType = other.dropDownItemType
        this.statusBarColor = other.statusBarColor
        this.searchScreenType = other.searchScreenType
        this.gradientStyle = other.gradientStyle?.let { GradientStyle(it) }
        this.topBarLeftImage = other.topBarLeftImage
        this.topBarRightImage = other.topBarRightImage
        this.urlOpenMode = other.urlOpenMode
        this.isTextBold = other.isTextBold
        this.isRoundedCorners = other.isRoundedCorners
        this.cornerRadius = other.cornerRadius
        this.isNewLine = other.isNewLine
        this.height = other.height
        this.elementId = other.elementId
        this.action = other.action
        this.gameIconWithBackground = other.gameIconWithBackground
        this.gameIconWithName = other.gameIconWithName
        this.clipPadding = other.clipPadding
        this.shadowRadius = other.shadowRadius
        this.shadowOpacity = other.shadowOpacity
        this.shadowOffsetX = other.shadowOffsetX
        this.shadowOffsetY = other.shadowOffsetY
        this.shadowColor = other.shadowColor
    }

    /**
     * Returns the field if set, otherwise the parent style's value, then the given default,
     * and finally a zero value for Int and Boolean types.
     */
    inline fun <reified T> getValue(
        field: T?,
        prop: KProperty<*>,
        returned: T?
    ): T? {
        // Resolution order is own field, then the parent style's property of the same name, then
        // the caller's default, then a zero value by type; the trailing returned only matters when
        // every earlier step gave null.
        return field ?: (getParentStyleValue(getParentStyle(), prop.name)
            ?: returned ?: try {
             // The type check goes by qualified name because T is reified; Int falls back to 0 and
             // Boolean to false, while any other type such as String stays null instead of taking
             // a zero value.
             when (T::class.qualifiedName) {
                 "kotlin.Int" -> 0 as T
                 "kotlin.Boolean" -> false as T
                 else -> null
             }
        }
        catch (e : Exception) {
            // A failed cast or lookup is logged and turned into null, so the caller still gets its
            // own default through the final elvis rather than an exception.
            Logger.e(e.message)
            null
        }) ?: returned
    }

    /**
     * Transforms this style into a simple label style that keeps only the text attributes.
     */
    fun toSimpleLabelStyle() = Style().apply {
        // Only text-related attributes are carried over; background, borders and content are left
        // at their defaults on the new style.
        textColor = this@Style.textColor
        labelColorPressed = this@Style.labelColorPressed
        fontName = this@Style.fontName
        textSize = this@Style.textSize
        isTextBold = this@Style.isTextBold
        font = this@Style.font
    }

    /**
     * Order matters here: the shared style is stored and applied to this style first, then the
     * entry under key in the shared content is layered on top, and only after that are the
     * children visited.
     */
    fun applySharedConfigStyle(key: String, sharedConfigStyle: Style) {
        this.sharedConfigStyle = sharedConfigStyle
        applySharedConfigStyle(sharedConfigStyle)
        sharedConfigStyle.getContentStyle(key)?.let { applySharedValues(it) }
        // Each child receives its own content key, so nested styles look up their matching shared
        // entry by name at every level of the tree.
        content.forEach { (key, value) ->
            value.applySharedConfigStyle(key, sharedConfigStyle)
        }
    }

    /**
     * Kept at runtime so the annotation can be found through reflection.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class EmptyExplanationType

    companion object
}
