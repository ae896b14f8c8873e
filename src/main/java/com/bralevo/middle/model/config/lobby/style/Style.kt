package com.bralevo.middle.model.config.lobby.style

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.LobbyActionData
import com.bralevo.middle.model.config.lobby.Section
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.commons.model.OrderedJSONObject
import com.bralevo.unified.commons.model.filter.Filter
import com.bralevo.unified.commons.model.filter.FilteredItem
import com.bralevo.unified.utils.Logger
import kotlin.reflect.KProperty

/**
 * Style is a Gson-mapped model whose JSON keys are prefixed with a value kind, such as "color:",
 * "size:", "string:" or "boolean:". Unset nullable fields are resolved through the parent style
 * chain by getValue.
 */
open class Style : FilteredItem {

    companion object {
        const val TYPE_LABEL = "label"
        const val TYPE_BUTTON = "button"
        const val TYPE_BUTTON_ACTION = "button_action"
        const val TYPE_TEXTFIELD = "text_field"
        const val TYPE_IMAGE = "image"
        const val TYPE_VIEW = "view"
        const val TYPE_SEPARATOR = "separator"
        const val TYPE_SCREEN = "screen"
        const val PROGRESS_GAME_ITEM_DOWNLOAD = "loading_bar:progress_game_item_download"
        const val TYPE_SERVER_TIME = "server_time"
        const val EMPTY_EXPLANATION_IMAGE_TOP_TYPE = "explanation_image_top"
    }

    @SerializedName("string:element_type")
    private var type: String? = null

    @SerializedName("action_data:action_data_")
    private var actionData: LobbyActionData? = null

    /**
     * The parent reference is the source for values this style leaves null; a cycle in parent
     * links would make chained lookups never finish.
     */
    @SerializedName("#parent")
    private var parentStyle: Style? = null

    /**
     * This field has no SerializedName, so Gson maps it by its field name only; it is otherwise
     * filled in code.
     */
    private var sharedConfigStyle: Style? = null

    /**
     * Gson reads the map keys as strings in JSON and converts them to Int, so non-numeric keys
     * fail to parse.
     */
    @SerializedName("seek_values_map")
    private var seekValuesMap: Map<Int, String>? = null

    /**
     * No SerializedName, so it is only filled from a JSON key named basicAttributes or set in
     * code.
     */
    private var basicAttributes: Map<String, String>? = null

    @SerializedName("boolean:is_hidden")
    private var isHidden: Boolean = false

    @SerializedName("string:element_id")
    private var elementId: String? = null

    @SerializedName("boolean:adjust_category_title_size")
    private var adjustCategoryTitleSize: Boolean? = null

    @SerializedName("string:user_info_format")
    private var userInfoFormat: String? = null

    @SerializedName("string:status_bar_mode")
    private var statusBarMode: String? = null

    @SerializedName("color:status_bar")
    private var statusBarColor: String? = null

    @SerializedName("string:time_format")
    private var timeFormat: String? = null

    @SerializedName("color:background_description")
    private var background_description_color: String? = null

    @SerializedName("size:generic")
    private var genericSize: Int? = null

    @SerializedName("string:category_style")
    private var categoryStyle: String? = null

    @SerializedName("color:memory_bar_1")
    private var color1: String? = null

    @SerializedName("color:memory_bar_2")
    private var color2: String? = null

    @SerializedName("color:memory_bar_3")
    private var color3: String? = null

    @SerializedName("color:memory_bar_4")
    private var color4: String? = null

    @SerializedName("size:elevation")
    private var elevation: Int? = null

    @SerializedName("boolean:apply_installer_background_color")
    private var applyInstallerBackgroundColor: Boolean = false

    @SerializedName("boolean:apply_installer_text_color")
    private var applyInstallerTextColor: Boolean = false

    @SerializedName("color:3_dots_menu_divider")
    private var dotsMenuDividerColor: String? = null

    @SerializedName("color:divider")
    private var dividerColor: String? = null

    @SerializedName("string:background_image_landscape")
    private var backgroundImageLandscape: String? = null

    @SerializedName("string:background_image_portrait")
    private var backgroundImagePortrait: String? = null

    @SerializedName("boolean:footer_enabled")
    private var footerEnabled: Boolean? = null

    @SerializedName("boolean:ripple_effect_disabled")
    private var isRippleDisabled: Boolean? = null

    @SerializedName("boolean:logged_in_enabled")
    private var loggedInEnabled: Boolean? = null

    @SerializedName("boolean:logged_out_enabled")
    private var loggedOutEnabled: Boolean? = null

    @SerializedName("boolean:clip_padding")
    private var clipPadding: Boolean? = null

    @SerializedName("size:shadow_radius")
    private var shadowRadius: Int? = null

    @SerializedName("size:shadow_opacity")
    private var shadowOpacity: Float? = null

    @SerializedName("size:shadow_offset_x")
    private var shadowOffsetX: Int? = null

    @SerializedName("size:shadow_offset_y")
    private var shadowOffsetY: Int? = null

    @SerializedName("color:shadow_color")
    private var shadowColor: String? = null

    @SerializedName("color:progress_completed")
    private var colorProgressCompleted: String? = null

    @SerializedName("gradient_complex:gradient_disabled")
    private var gradientStyleDisabled: GradientStyle? = null

    @SerializedName("color:text_disabled")
    private var buttonFontColorDisabled: String? = null

    @SerializedName("color:search_result_counter")
    private var searchResultCounterColor: String? = null

    @SerializedName("color:search_field_background")
    private var searchFieldBackgroundColor: String? = null

    @SerializedName("color:background_disabled")
    private var buttonColorDisabled: String? = null

    @SerializedName("switch:switch_")
    private var switchStyle: Style? = null

    @SerializedName("button:done_button")
    private var doneButtonStyle: Style? = null

    @SerializedName("filter:filter_")
    private var filter: Filter? = null

    @SerializedName("style:content")
    private lateinit var content: OrderedJSONObject<Style>

    @SerializedName("menu_app_content:top_bar_content")
    private lateinit var menuStyle: OrderedJSONObject<MenuItemWrapperStyle>

    @SerializedName("string:menu_position")
    private var menuPosition: String? = null

    @SerializedName("footer_content:content")
    private lateinit var footerContent: OrderedJSONObject<Style>

    @SerializedName("boolean:rounded_corners")
    private var isRoundedCorners: Boolean? = null

    @SerializedName("boolean:newline")
    private var isNewLine: Boolean? = null

    @SerializedName("string:url_open_mode")
    private var urlOpenMode: String? = null

    @SerializedName("string:action")
    private var action: String? = null

    @SerializedName("string:position_type")
    private var pageControlPositionType: String? = null

    @SerializedName("color:circle")
    private var pageControlCircleColor: String? = null

    @SerializedName("color:selected_circle")
    private var pageControlSelectedColor: String? = null

    @SerializedName("boolean:game_icon_with_bg")
    private var gameIconWithBackground: Boolean = false

    @SerializedName("boolean:game_icon_with_name")
    private var gameIconWithName: Boolean = false

    @SerializedName("size:margin_top")
    private var marginTop: Int? = null

    @SerializedName("size:margin_bottom")
    private var marginBottom: Int? = null

    @SerializedName("item_inactive_alpha")
    private var itemInactiveAlpha: String? = null

    @SerializedName("color:background")
    private var backgroundColor: String? = null

    @SerializedName("color:thumb_unselected_android")
    private var switchBackgroundUnselectedColor: String? = null

    @SerializedName("color:thumb_selected_android")
    private var switchBackgroundColor: String? = null

    @SerializedName("color:tint_unselected")
    private var switchColor: String? = null

    @SerializedName("color:tint_selected")
    private var switchColorTint: String? = null

    @SerializedName("string:view_image")
    private var viewImage: String? = null

    @SerializedName("string:next_arrow_url")
    private var nextArrowUrl: String? = null

    @SerializedName("size:border")
    private var borderSize: Int? = null

    @SerializedName("size:height")
    private var height: Int? = null

    /**
     * No SerializedName, so Gson only maps a JSON key literally named iconHeight.
     */
    private var iconHeight: Int? = null

    @SerializedName("size:margin_right")
    private var marginRight: Int? = null

    @SerializedName("string:image_default")
    private var buttonImageDefault: String? = null

    @SerializedName("color:border_pressed")
    private var buttonBorderPressedColor: String? = null

    @SerializedName("color:border_highlight")
    private var borderHighlightColor: String? = null

    @SerializedName("color:text_pressed")
    private var labelColorPressed: String? = null

    @SerializedName("color:text_selected")
    private var labelColorSelected: String? = null

    @SerializedName("color:background_selected")
    private var buttonSelectedColor: String? = null

    @SerializedName("string:fontname")
    private var fontName: String? = null

    @SerializedName("font:text")
    private var font: Style? = null

    @SerializedName("color:text")
    private var textColor: String? = null

    @SerializedName("string:text_alignment")
    private var textAlignment: Alignment? = null

    @SerializedName("color:text_background")
    private var textBackground: String? = null

    @SerializedName("boolean:text_underline")
    private var isTextUnderline: Boolean? = null

    @SerializedName("boolean:text_bold")
    private var isTextBold: Boolean? = null

    @SerializedName("color:text_highlighted")
    private var buttonFontColorHighlighted: String? = null

    @SerializedName("size:fontsize")
    private var textSize: Int? = null

    @SerializedName("boolean:text_all_caps")
    private var isTextAllCaps: Boolean? = null

    @SerializedName("string:URL_land")
    private var imageUrlLand: String? = null

    @SerializedName("string:URL_land_pressed")
    private var imageUrlLandPressed: String? = null

    @SerializedName("string:URL_land_activated")
    private var imageUrlLandActivated: String? = null

    @SerializedName("string:image_activated")
    private var buttonImageActivated: String? = null

    @SerializedName("color:text_activated")
    private var labelColorActivated: String? = null

    @SerializedName("string:text")
    private var text: String? = null

    @SerializedName("string:content_description")
    private var contentDescription: String? = null

    /**
     * A "size:" key stored as String; callers convert it to a number themselves.
     */
    @SerializedName("size:scroll_time")
    private var scrollTime: String? = null

    @SerializedName("string:right_icon")
    private var buttonRightIcon: String? = null

    /**
     * The alternate key lets both "string:URL" and "string:url" fill this field; if both appear,
     * the one read last wins.
     */
    @SerializedName("string:URL", alternate = ["string:url"])
    private var url: String? = null

    @SerializedName("color:progress_")
    private var progressColor: String? = null

    @SerializedName("color:progress_outer_circle", alternate = ["color:outer_circle"])
    private var progressOuterCircleColor: String? = null

    @SerializedName("color:progress_inner_circle", alternate = ["color:inner_circle"])
    private var progressInnerCircleColor: String? = null

    @SerializedName("color:progress_inactive")
    private var progressInactiveColor: String? = null

    @SerializedName("color:progress_active", alternate = ["color:active"])
    private var progressActiveColor: String? = null

    @SerializedName("string:progress_play_image")
    private var progressPlayImageUrl: String? = null

    @SerializedName("string:progress_animation_image")
    private var progressAnimationUmageUrl: String? = null

    @SerializedName("color:thumb")
    private var seekBarThumbColor: String? = null

    @SerializedName("color:thumb_disabled")
    private var seekBarThumbDisabledColor: String? = null

    @SerializedName("color:seekbar_progress")
    private var seekBarProgressColor: String? = null

    @SerializedName("color:progress_max_track")
    private var progressColorMax: String? = null

    @SerializedName("color:progress_min_track")
    private var progressColorMin: String? = null

    /**
     * Declared as Int under a "string:" key; Gson parses a numeric string such as "50" into 50,
     * and a non-numeric value fails deserialisation.
     */
    @SerializedName("string:default")
    private var defaultSeekBarValue: Int? = null

    @SerializedName("color:text_hint")
    private var textFieldHintColor: String? = null

    @SerializedName("color:border")
    private var borderColor: String? = null

    @SerializedName("boolean:secured")
    private var isTextFieldSecured: Boolean? = null

    @SerializedName("string:text_input_type")
    private var textFieldInputType: String? = null

    @SerializedName("string:image_left")
    private var textFieldImageLeft: String? = null

    @SerializedName("string:image_right")
    private var textFieldImageRight: String? = null

    @SerializedName("string:url_hide_password_toggle")
    private var urlHidePasswordToggle: String? = null

    @SerializedName("string:url_show_password_toggle")
    private var urlShowPasswordToggle: String? = null

    @SerializedName("string:URL_activated")
    private var imageUrlActivated: String? = null

    @SerializedName("string:URL_pressed")
    private var imageUrlPressed: String? = null

    @SerializedName("string:text_bold_type")
    private var textBoldsType: List<String>? = null

    @SerializedName("string:left_icon")
    private var buttonLeftIcon: String? = null

    /**
     * Both key spellings map here, so config using either the "style:" or "gradient_complex:"
     * prefix produces the same field.
     */
    @SerializedName("style:gradient", alternate = ["gradient_complex:gradient"])
    private var gradientStyle: GradientStyle? = null

    @SerializedName("style:gradient_pressed", alternate = ["gradient_complex:gradient_pressed"])
    private var gradientStylePressed: GradientStyle? = null

    @SerializedName("style:gradient_selected", alternate = ["gradient_complex:gradient_selected"])
    private var gradientStyleSelected: GradientStyle? = null

    @SerializedName(
        "lobbylayoutgradien:gradient_button_styles",
        alternate = ["gradient_colors_content:gradient_button_styles"]
    )
    private var gradientStyleList: OrderedJSONObject<GradientStyle>? = null

    @SerializedName("navigation_bar_content:navbar")
    private var navigationStyleList: OrderedJSONObject<NavigationStyle>? = null

    @SerializedName("size:tablet_height")
    private var tabHeight: Int? = null

    @SerializedName("size:phone_height")
    private var phoneHeight: Int? = null

    @SerializedName("boolean:no_elevation")
    private var isNoElevation: Boolean? = null

    @SerializedName("boolean:round_left_top")
    private var isRoundLeftTop: Boolean? = null

    @SerializedName("boolean:round_left_bottom")
    private var isRoundLeftBottom: Boolean? = null

    @SerializedName("boolean:round_right_top")
    private var isRoundRightTop: Boolean? = null

    @SerializedName("boolean:round_right_bottom")
    private var isRoundRightBottom: Boolean? = null

    @SerializedName("size:corner_radius")
    private var cornerRadius: Int? = null

    @SerializedName("boolean:hide_game_title")
    private var isHideGameTitle: Boolean? = null

    @SerializedName("boolean:height_without_title")
    private var isHeightWithoutTitle: Boolean? = null

    @SerializedName("string:left_icon_selected")
    private var buttonLeftIconSelected: String? = null

    @SerializedName("color:error")
    private var errorColor: String? = null

    @SerializedName("color:selected_tab_indicator")
    private var selectedTabIndicatorColor: String? = null

    @SerializedName("string:image")
    private var buttonImage: String? = null

    @SerializedName("string:image_pressed")
    private var buttonImagePressed: String? = null

    @SerializedName("string:image_selected")
    private var buttonImageSelected: String? = null

    /**
     * "string:image_inactive" is accepted as an alternate, so disabled and inactive images are the
     * same field.
     */
    @SerializedName("string:image_disabled", alternate = ["string:image_inactive"])
    private var buttonImageDisabled: String? = null

    @SerializedName("string:image_active")
    private var buttonImageEnabled: String? = null

    @SerializedName("string:icon_active")
    private var iconActive: String? = null

    @SerializedName("string:game_tile_style")
    private var gameTileStyle: String? = null

    @SerializedName("string:grid_game_tile_style")
    private var gridGameTileStyle: String? = null

    @SerializedName("string:list_game_tile_style")
    private var listGameTileStyle: String? = null

    @SerializedName("colors:button_color")
    private var buttonColors: OrderedJSONObject<String>? = null

    @SerializedName("string:game_management_style")
    private var gameManagementStyle: String? = null

    @SerializedName("grid_style")
    private var gridStyle: String? = null

    @SerializedName("color:tab_bar_background")
    private var tabBarBackgroundColor: String? = null

    @SerializedName("color:background_submenu")
    private var backgroundColorSubmenu: String? = null

    @SerializedName("string:category_button_type")
    private var categoryButtonType: String? = null

    @SerializedName("style:text_color")
    private var textColors: List<String>? = null

    @SerializedName("style:border")
    private var buttonBorderColors: List<String>? = null

    @SerializedName("color:unselected_tab_bar_element")
    private var unSelectedTabBarElementColor: String? = null

    @SerializedName("color:selected_tab_bar_element")
    private var selectedTabBarElementColor: String? = null

    @SerializedName("font:tab_bar_element_text")
    private var tabBarFont: Style? = null

    @SerializedName("lobbylayout:icon_separator")
    private var iconSeparators: List<String>? = null

    @SerializedName("lobbycommongradient:gradient")
    private var gradient: List<GradientItemStyle>? = null

    @SerializedName("boolean:image_borders")
    private var hasImageBorders: Boolean? = null

    @SerializedName("size:margin_left")
    private var marginLeft: Int? = null

    @SerializedName("lobbycomponents:header")
    private var headerSectionList: List<Section>? = null

    @SerializedName("color:link")
    private var labelLinkColor: String? = null

    @SerializedName("string:category_background_image")
    private var categoryBackgroundImages: List<String>? = null

    @SerializedName("string:drop_down_type")
    private var dropDownType: String? = null

    @SerializedName("string:drop_down_item_type")
    private var dropDownItemType: String? = null

    @SerializedName("string:search_screen_type")
    private var searchScreenType: String? = null

    @SerializedName("string:top_bar_left_image")
    private var topBarLeftImage: String? = null

    @SerializedName("string:top_bar_right_image")
    private var topBarRightImage: String? = null

    @SerializedName("color:background_activated")
    private var backgroundActivatedColor: String? = null

    @SerializedName("size:list_item_top_offset")
    private var listItemTopOffset: Int? = null

    @SerializedName("size:list_item_bottom_offset")
    private var listItemBottomOffset: Int? = null

    @SerializedName("string:right_top_background_image")
    private var rightTopBackgroundImage: String? = null

    @SerializedName("string:left_bottom_background_image")
    private var leftBottomBackgroundImage: String? = null

    @SerializedName("color:background_alpha")
    private var backgroundColorAlpha: String? = null

    @SerializedName("color:background_activated_alpha")
    private var backgroundActivatedColorAlpha: String? = null

    /**
     * Pressed and highlighted backgrounds share one field; a config that sets both keeps whichever
     * Gson reads last.
     */
    @SerializedName("color:background_pressed", alternate = ["color:background_highlighted"])
    private var backgroundPressedColor: String? = null

    @SerializedName("lobbycommon:empty_list_explanation_type")
    private var emptyListExplanationType: String? = null

    init {
        // These containers are created eagerly so the lateinit properties are initialised even
        // when the JSON omits them; Gson overwrites them only when the key is present.
        menuStyle = OrderedJSONObject<MenuItemWrapperStyle>()
        content = OrderedJSONObject<Style>()
        footerContent = OrderedJSONObject<Style>()
        // Non-null defaults here make the getValue fallback chain stop at this style, so the
        // parent value is never consulted for these fields unless Gson assigns null from the JSON.
        isNewLine = false
        isRoundedCorners = false
        // footerEnabled, loggedInEnabled, loggedOutEnabled and clipPadding default to true, so a
        // style with no such key is treated as enabled rather than falling back to the Boolean
        // zero of false.
        footerEnabled = true
        loggedInEnabled = true
        loggedOutEnabled = true
        clipPadding = true
        // These two are non-null Booleans, so they never take part in parent inheritance; they
        // stay true unless the JSON sets them.
        gameIconWithBackground = true
        gameIconWithName = true
    }

    /**
     * Adds or replaces the nested style under key; a repeated key overwrites the earlier entry in
     * content.
     */
    fun addContentStyle(key: String, style: Style) {
        getContent().put(key, style)
    }

    // Resolves an unset value from the parent style chain, then the given default,
    // then a zero value for Int and Boolean types.
    inline fun <reified T : Any> getValue(thisRef: T?, prop: KProperty<*>, defaultValue: T? = null): T? {
        // Only a null own value triggers the fallback chain; a set value, even 0 or false, is
        // returned as is and never consults the parent.
        if (thisRef == null) {
            // The parent chain is searched by the Kotlin property name, so renaming a property
            // breaks inheritance for it unless the parent lookup uses the same name.
            val parentStyleValue = getParentStyleValue<T>(getParentStyle(), prop.name)
            if (parentStyleValue != null) {
                return parentStyleValue
            } else if (defaultValue != null) {
                return defaultValue
            } else {
                // The zero fallback only covers Int and Boolean; any other type, such as String or
                // a nested Style, comes back null when neither the parent nor the default has a
                // value.
                try {
                    // Reified T is required here so the runtime class is known;
                    // T::class.java.kotlin maps boxed and primitive Int to the same KClass, whose
                    // qualifiedName is "kotlin.Int".
                    val kClass = T::class.java.kotlin
                    if (kClass.qualifiedName == "kotlin.Int") {
                        // The cast is unchecked at runtime for a reified T in this position, but
                        // it matches because the name check just confirmed T is Int.
                        return 0 as T
                    } else if (kClass.qualifiedName == "kotlin.Boolean") {
                        return false as T
                    }
                } catch (ex: Exception) {
                    // Any failure in the type check is logged and swallowed, so the method falls
                    // through and returns null instead of throwing.
                    Logger.e(ex.message)
                }
                // Both thisRef and defaultValue are null on this path, so this always returns
                // null; it is reached for non-Int, non-Boolean types or after a caught exception.
                return thisRef ?: defaultValue
            }
        } else {
            // thisRef is non-null in this branch, so the elvis never reaches defaultValue.
            return thisRef ?: defaultValue
        }
    }

    /**
     * Same resolution order as getValue, written out for Int: own value, then the parent chain
     * under the name "defaultSeekBarValue", then 0.
     */
    fun getDefaultSeekBarValue(): Int? {
        var value = defaultSeekBarValue

        // The reference ::defaultSeekBarValue.name keeps the lookup key in step with the property
        // name if the property is renamed.
        value = value ?: getParentStyleValue(getParentStyle(), ::defaultSeekBarValue.name) ?: try {
            // The qualified name here is always "kotlin.Int", so the when always yields 0, and the
            // result is never null when both own and parent values are missing.
            when (Int::class.javaObjectType.kotlin.qualifiedName) {
                "kotlin.Int" -> 0
                "kotlin.Boolean" -> false as Int
                else -> null
            }
        } catch (ex: Exception) {
            Logger.e(ex.message)
            null
        }

        return value
    }
}
