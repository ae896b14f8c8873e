/*
 * Models one node of a Gson-parsed lobby style tree and resolves unset attributes when they are
 * read. Most nullable properties use a chained getter. It returns the stored field, else the
 * same-named property of parentStyle read through reflection, else 0 for Int, false for Boolean
 * and null for other types. The parent's getter follows the same rule, so a read walks the whole
 * parent chain. A separate fallback comes from a shared config style, which
 * applySharedConfigStyle(key, shared) records, copies into missing fields and pushes down through
 * content, and which getContentStyle consults for keyed children. The copy constructor, mergeWith
 * and toSimpleLabelStyle return new styles without a parentStyle that store resolved values
 * directly.
 */
package com.bralevo.middle.model.config.lobby.style

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.LobbyActionData
import com.bralevo.middle.model.config.lobby.ContentRule
import com.bralevo.middle.model.config.lobby.Section
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.commons.model.OrderedJSONObject
import com.bralevo.unified.commons.model.filter.Filter
import com.bralevo.unified.commons.model.filter.FilteredItem
import com.bralevo.unified.utils.Logger
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty1
import kotlin.reflect.full.declaredMemberProperties

/**
 * Style is a Gson-mapped model whose JSON keys are prefixed with a value kind, such as "color:",
 * "size:", "string:" or "boolean:". Unset nullable fields are resolved through the parent style
 * chain by their getters.
 */
open class Style() : FilteredItem {

    /**
     * Compile-time constants, inlined wherever they are used. Only PROGRESS_GAME_ITEM_DOWNLOAD
     * carries the kind-prefixed, colon-separated form that the JSON keys of this class use.
     */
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

    /**
     * First of many chained getters, all built the same way. The backing field wins. If it is
     * null, parentStyleValue reads the property with the same name on parentStyle through
     * reflection. If that is null too, dataCast supplies the final default, which for String is
     * null. Example: field null and parent type "label" gives "label"; field null and no parent
     * gives null. Gson writes backing fields directly, so these getters only shape reads, not
     * parsing.
     */
    @SerializedName("string:element_type")
    var type: String? = null
        get() = field ?: ::type.parentStyleValue<String>() ?: dataCast<String>()

    /**
     * Resolves like the other chained getters. dataCast has no case for LobbyActionData, so a
     * value found nowhere reads as null. The copy constructor leaves this property out, which is
     * why mergeWith sets it on the copy itself.
     */
    @SerializedName("action_data:action_data_")
    var actionData: LobbyActionData? = null
        get() = field ?: ::actionData.parentStyleValue<LobbyActionData>() ?: dataCast<LobbyActionData>()

    /**
     * Head of the fallback chain read by every chained getter. The parent's getters consult its
     * own parentStyle in turn, so the chain must end in a style without one; a chain that loops
     * back recurses without end. Nothing in this class copies it, so copies and derived styles
     * start with no parent.
     */
    @SerializedName("#parent")
    var parentStyle: Style? = null

    /**
     * Set by applySharedConfigStyle(key, ...) and rebuilt by the copy constructor. getContentStyle
     * falls back to its content when a key is missing here. It is a plain property with no getter
     * chain, so it is never taken from parentStyle.
     */
    var sharedConfigStyle: Style? = null

    /**
     * Reads its map through the chain. dataCast gives null for Map types, so the result is null
     * when neither this style nor any parent holds one.
     */
    @SerializedName("seek_values_map")
    var seekValuesMap: Map<Int, String>? = null
        get() = field ?: ::seekValuesMap.parentStyleValue<Map<Int, String>>() ?: dataCast<Map<Int, String>>()

    var basicAttributes: Map<String, String>? = null

    /**
     * Plain Boolean with no parent fallback, so a parent's isHidden never affects this style.
     * isVisible negates it, and mergeWith copies it by hand because the copy constructor does not.
     */
    @SerializedName("boolean:is_hidden")
    var isHidden: Boolean = false

    @SerializedName("string:element_id")
    var elementId: String? = null
        get() = field ?: ::elementId.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("boolean:adjust_category_title_size")
    var adjustCategoryTitleSize: Boolean? = null
        get() = field ?: ::adjustCategoryTitleSize.parentStyleValue<Boolean>() ?: dataCast<Boolean>()

    @SerializedName("string:user_info_format")
    var userInfoFormat: String? = null
        get() = field ?: ::userInfoFormat.parentStyleValue<String>() ?: dataCast<String>()

    /**
     * Unlike the other String getters, this one ends in the literal "dark" instead of dataCast, so
     * it never reads as null. With no field and no parent value the result is "dark".
     */
    @SerializedName("string:status_bar_mode")
    var statusBarMode: String? = null
        get() = field ?: ::statusBarMode.parentStyleValue<String>() ?: "dark"

    @SerializedName("color:status_bar")
    var statusBarColor: String? = null
        get() = field ?: ::statusBarColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:time_format")
    var timeFormat: String? = null
        get() = field ?: ::timeFormat.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:background_description")
    var background_description_color: String? = null
        get() = field ?: ::background_description_color.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("size:generic")
    var genericSize: Int? = null
        get() = field ?: ::genericSize.parentStyleValue<Int>() ?: dataCast<Int>()

    @SerializedName("string:category_style")
    var categoryStyle: String? = null
        get() = field ?: ::categoryStyle.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:memory_bar_1")
    var color1: String? = null
        get() = field ?: ::color1.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:memory_bar_2")
    var color2: String? = null
        get() = field ?: ::color2.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:memory_bar_3")
    var color3: String? = null
        get() = field ?: ::color3.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:memory_bar_4")
    var color4: String? = null
        get() = field ?: ::color4.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("size:elevation")
    var elevation: Int? = null
        get() = field ?: ::elevation.parentStyleValue<Int>() ?: dataCast<Int>()

    /**
     * Plain flag with no getter chain: it defaults to false and reads only what JSON or a setter
     * stored.
     */
    @SerializedName("boolean:apply_installer_background_color")
    var applyInstallerBackgroundColor: Boolean = false

    @SerializedName("boolean:apply_installer_text_color")
    var applyInstallerTextColor: Boolean = false

    @SerializedName("color:3_dots_menu_divider")
    var dotsMenuDividerColor: String? = null
        get() = field ?: ::dotsMenuDividerColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:divider")
    var dividerColor: String? = null
        get() = field ?: ::dividerColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:background_image_landscape")
    var backgroundImageLandscape: String? = null
        get() = field ?: ::backgroundImageLandscape.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:background_image_portrait")
    var backgroundImagePortrait: String? = null
        get() = field ?: ::backgroundImagePortrait.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("boolean:footer_enabled")
    var footerEnabled: Boolean? = null
        get() = field ?: ::footerEnabled.parentStyleValue<Boolean>() ?: dataCast<Boolean>()

    @SerializedName("boolean:ripple_effect_disabled")
    var isRippleDisabled: Boolean? = null
        get() = field ?: ::isRippleDisabled.parentStyleValue<Boolean>() ?: dataCast<Boolean>()

    @SerializedName("boolean:logged_in_enabled")
    var loggedInEnabled: Boolean? = null
        get() = field ?: ::loggedInEnabled.parentStyleValue<Boolean>() ?: dataCast<Boolean>()

    @SerializedName("boolean:logged_out_enabled")
    var loggedOutEnabled: Boolean? = null
        get() = field ?: ::loggedOutEnabled.parentStyleValue<Boolean>() ?: dataCast<Boolean>()

    @SerializedName("boolean:clip_padding")
    var clipPadding: Boolean? = null
        get() = field ?: ::clipPadding.parentStyleValue<Boolean>() ?: dataCast<Boolean>()

    @SerializedName("size:shadow_radius")
    var shadowRadius: Int? = null
        get() = field ?: ::shadowRadius.parentStyleValue<Int>() ?: dataCast<Int>()

    /**
     * Float has no case in dataCast. Unlike the Int shadow sizes around it, this reads as null
     * when no value is found anywhere in the chain.
     */
    @SerializedName("size:shadow_opacity")
    var shadowOpacity: Float? = null
        get() = field ?: ::shadowOpacity.parentStyleValue<Float>() ?: dataCast<Float>()

    @SerializedName("size:shadow_offset_x")
    var shadowOffsetX: Int? = null
        get() = field ?: ::shadowOffsetX.parentStyleValue<Int>() ?: dataCast<Int>()

    @SerializedName("size:shadow_offset_y")
    var shadowOffsetY: Int? = null
        get() = field ?: ::shadowOffsetY.parentStyleValue<Int>() ?: dataCast<Int>()

    @SerializedName("color:shadow_color")
    var shadowColor: String? = null
        get() = field ?: ::shadowColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:progress_completed")
    var colorProgressCompleted: String? = null
        get() = field ?: ::colorProgressCompleted.parentStyleValue<String>() ?: dataCast<String>()

    /**
     * Not copied by the copy constructor and not filled by either shared-style pass, unlike
     * gradientStyle, gradientStylePressed and gradientStyleSelected.
     */
    @SerializedName("gradient_complex:gradient_disabled")
    var gradientStyleDisabled: GradientStyle? = null
        get() = field ?: ::gradientStyleDisabled.parentStyleValue<GradientStyle>() ?: dataCast<GradientStyle>()

    @SerializedName("color:text_disabled")
    var buttonFontColorDisabled: String? = null
        get() = field ?: ::buttonFontColorDisabled.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:search_result_counter")
    var searchResultCounterColor: String? = null
        get() = field ?: ::searchResultCounterColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:search_field_background")
    var searchFieldBackgroundColor: String? = null
        get() = field ?: ::searchFieldBackgroundColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:background_disabled")
    var buttonColorDisabled: String? = null
        get() = field ?: ::buttonColorDisabled.parentStyleValue<String>() ?: dataCast<String>()

    /**
     * Nested Style values are resolved as whole objects. A switch style found on the parent is
     * returned as that same object and is not merged with anything on this style.
     */
    @SerializedName("switch:switch_")
    var switchStyle: Style? = null
        get() = field ?: ::switchStyle.parentStyleValue<Style>() ?: dataCast<Style>()

    @SerializedName("button:done_button")
    var doneButtonStyle: Style? = null
        get() = field ?: ::doneButtonStyle.parentStyleValue<Style>() ?: dataCast<Style>()

    /**
     * Plain override of the FilteredItem member with no parent fallback. mergeWith carries it to
     * its copy by hand.
     */
    @SerializedName("filter:filter_")
    override var filter: Filter? = null

    /**
     * Ordered map of child styles by key. Emptiness, not null, marks it as unset. A non-empty own
     * map wins, else a non-empty parent map, else the own empty map, so the getter never returns
     * null. Example: own map empty and parent holding two children returns the parent's map
     * object. applySharedConfigStyle(key, ...) and getContentStyle both read it through this
     * getter.
     */
    @SerializedName("style:content")
    var content: OrderedJSONObject<Style> = OrderedJSONObject()
        get() = if (field.size != 0) field else
            ::content.parentStyleValue<OrderedJSONObject<Style>>()?.takeIf { it.size > 0 } ?: field

    /**
     * Uses the same emptiness rule as content for the top bar menu entries. The copy constructor
     * does not carry it over.
     */
    @SerializedName("menu_app_content:top_bar_content")
    var menuStyle: OrderedJSONObject<MenuItemWrapperStyle> = OrderedJSONObject()
        get() = if (field.size != 0) field else
            ::menuStyle.parentStyleValue<OrderedJSONObject<MenuItemWrapperStyle>>()?.takeIf { it.size > 0 } ?: field

    @SerializedName("string:menu_position")
    var menuPosition: String? = null
        get() = field ?: ::menuPosition.parentStyleValue<String>() ?: dataCast<String>()

    /**
     * Uses the same emptiness rule as content for footer children. applySharedConfigStyle walks
     * only content, not these children.
     */
    @SerializedName("footer_content:content")
    var footerContent: OrderedJSONObject<Style> = OrderedJSONObject()
        get() = if (field.size != 0) field else
            ::footerContent.parentStyleValue<OrderedJSONObject<Style>>()?.takeIf { it.size > 0 } ?: field

    @SerializedName("boolean:rounded_corners")
    var isRoundedCorners: Boolean? = null
        get() = field ?: ::isRoundedCorners.parentStyleValue<Boolean>() ?: dataCast<Boolean>()

    @SerializedName("boolean:newline")
    var isNewLine: Boolean? = null
        get() = field ?: ::isNewLine.parentStyleValue<Boolean>() ?: dataCast<Boolean>()

    @SerializedName("string:url_open_mode")
    var urlOpenMode: String? = null
        get() = field ?: ::urlOpenMode.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:action")
    var action: String? = null
        get() = field ?: ::action.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:position_type")
    var pageControlPositionType: String? = null
        get() = field ?: ::pageControlPositionType.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:circle")
    var pageControlCircleColor: String? = null
        get() = field ?: ::pageControlCircleColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:selected_circle")
    var pageControlSelectedColor: String? = null
        get() = field ?: ::pageControlSelectedColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("boolean:game_icon_with_bg")
    var gameIconWithBackground: Boolean = false

    @SerializedName("boolean:game_icon_with_name")
    var gameIconWithName: Boolean = false

    @SerializedName("size:margin_top")
    var marginTop: Int? = null
        get() = field ?: ::marginTop.parentStyleValue<Int>() ?: dataCast<Int>()

    @SerializedName("size:margin_bottom")
    var marginBottom: Int? = null
        get() = field ?: ::marginBottom.parentStyleValue<Int>() ?: dataCast<Int>()

    /**
     * Stored as given, with no getter chain. applySharedConfigStyle fills it from the shared style
     * when it is null, and the copy constructor copies it.
     */
    @SerializedName("item_inactive_alpha")
    var itemInactiveAlpha: String? = null

    @SerializedName("color:background")
    var backgroundColor: String? = null
        get() = field ?: ::backgroundColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:thumb_unselected_android")
    var switchBackgroundUnselectedColor: String? = null
        // Falls back to the selected thumb color when no unselected color is resolved.
        get() = field ?: ::switchBackgroundUnselectedColor.parentStyleValue<String>() ?: switchBackgroundColor

    /**
     * Its resolved value is also the last fallback of switchBackgroundUnselectedColor. Changing
     * this value therefore changes that color whenever the unselected color is unset.
     */
    @SerializedName("color:thumb_selected_android")
    var switchBackgroundColor: String? = null
        get() = field ?: ::switchBackgroundColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:tint_unselected")
    var switchColor: String? = null
        get() = field ?: ::switchColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:tint_selected")
    var switchColorTint: String? = null
        get() = field ?: ::switchColorTint.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:view_image")
    var viewImage: String? = null
        get() = field ?: ::viewImage.parentStyleValue<String>() ?: dataCast<String>()

    /**
     * No getter chain: only the field itself counts. applySharedConfigStyle fills it from the
     * shared style when it is null.
     */
    @SerializedName("string:next_arrow_url")
    var nextArrowUrl: String? = null

    @SerializedName("size:border")
    var borderSize: Int? = null
        get() = field ?: ::borderSize.parentStyleValue<Int>() ?: dataCast<Int>()

    @SerializedName("size:height")
    var height: Int? = null
        get() = field ?: ::height.parentStyleValue<Int>() ?: dataCast<Int>()

    /**
     * Carries no SerializedName annotation, yet still resolves through the parent chain and reads
     * 0 when unset.
     */
    var iconHeight: Int? = null
        get() = field ?: ::iconHeight.parentStyleValue<Int>() ?: dataCast<Int>()

    @SerializedName("size:margin_right")
    var marginRight: Int? = null
        get() = field ?: ::marginRight.parentStyleValue<Int>() ?: dataCast<Int>()

    @SerializedName("string:image_default")
    var buttonImageDefault: String? = null
        get() = field ?: ::buttonImageDefault.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:border_pressed")
    var buttonBorderPressedColor: String? = null
        get() = field ?: ::buttonBorderPressedColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:border_highlight")
    var borderHighlightColor: String? = null
        get() = field ?: ::borderHighlightColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:text_pressed")
    var labelColorPressed: String? = null
        get() = field ?: ::labelColorPressed.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:text_selected")
    var labelColorSelected: String? = null
        get() = field ?: ::labelColorSelected.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:background_selected")
    var buttonSelectedColor: String? = null
        get() = field ?: ::buttonSelectedColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:fontname")
    var fontName: String? = null
        get() = field ?: ::fontName.parentStyleValue<String>() ?: dataCast<String>()

    /**
     * Nested font style, resolved as a whole object. textSize falls back to this font's own
     * resolved textSize, and toSimpleLabelStyle passes the same object on.
     */
    @SerializedName("font:text")
    var font: Style? = null
        get() = field ?: ::font.parentStyleValue<Style>() ?: dataCast<Style>()

    @SerializedName("color:text")
    var textColor: String? = null
        get() = field ?: ::textColor.parentStyleValue<String>() ?: dataCast<String>()

    /**
     * Resolved as a whole value through the chain. dataCast has no case for Alignment, so an unset
     * value reads as null. The copy constructor skips it, so mergeWith sets it itself.
     */
    @SerializedName("string:text_alignment")
    var textAlignment: Alignment? = null
        get() = field ?: ::textAlignment.parentStyleValue<Alignment>() ?: dataCast<Alignment>()

    @SerializedName("color:text_background")
    var textBackground: String? = null
        get() = field ?: ::textBackground.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("boolean:text_underline")
    var isTextUnderline: Boolean? = null
        get() = field ?: ::isTextUnderline.parentStyleValue<Boolean>() ?: dataCast<Boolean>()

    @SerializedName("boolean:text_bold")
    var isTextBold: Boolean? = null
        get() = field ?: ::isTextBold.parentStyleValue<Boolean>() ?: dataCast<Boolean>()

    @SerializedName("color:text_highlighted")
    var buttonFontColorHighlighted: String? = null
        get() = field ?: ::buttonFontColorHighlighted.parentStyleValue<String>() ?: dataCast<String>()

    /**
     * Example: the field is null and the parent's fontsize resolves to 0 because it is unset, so
     * takeIf drops it and a font with size 14 gives 14. A parent with 18 gives 18 whatever the
     * font says. With no font and no parent value, the result is 0 from dataCast.
     */
    @SerializedName("size:fontsize")
    var textSize: Int? = null
        // The font's size serves as the default only after the parent style, so a positive parent
        // fontsize wins over this style's own font.
        get() = field ?: ::textSize.parentStyleValue<Int>()?.takeIf { it > 0 } ?: font?.textSize ?: dataCast<Int>()

    @SerializedName("boolean:text_all_caps")
    var isTextAllCaps: Boolean? = null
        get() = field ?: ::isTextAllCaps.parentStyleValue<Boolean>() ?: dataCast<Boolean>()

    @SerializedName("string:URL_land")
    var imageUrlLand: String? = null
        get() = field ?: ::imageUrlLand.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:URL_land_pressed")
    var imageUrlLandPressed: String? = null
        get() = field ?: ::imageUrlLandPressed.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:URL_land_activated")
    var imageUrlLandActivated: String? = null
        get() = field ?: ::imageUrlLandActivated.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:image_activated")
    var buttonImageActivated: String? = null
        get() = field ?: ::buttonImageActivated.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:text_activated")
    var labelColorActivated: String? = null
        get() = field ?: ::labelColorActivated.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:text")
    var text: String? = null
        get() = field ?: ::text.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:content_description")
    var contentDescription: String? = null
        get() = field ?: ::contentDescription.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("size:scroll_time")
    var scrollTime: String? = null
        get() = field ?: ::scrollTime.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:right_icon")
    var buttonRightIcon: String? = null
        get() = field ?: ::buttonRightIcon.parentStyleValue<String>() ?: dataCast<String>()

    /**
     * Gson accepts either key spelling when parsing. Reads then behave like the other String
     * getters.
     */
    @SerializedName("string:URL", alternate = ["string:url"])
    var url: String? = null
        get() = field ?: ::url.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:progress_")
    var progressColor: String? = null
        get() = field ?: ::progressColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:progress_outer_circle", alternate = ["color:outer_circle"])
    var progressOuterCircleColor: String? = null
        get() = field ?: ::progressOuterCircleColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:progress_inner_circle", alternate = ["color:inner_circle"])
    var progressInnerCircleColor: String? = null
        get() = field ?: ::progressInnerCircleColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:progress_inactive")
    var progressInactiveColor: String? = null
        get() = field ?: ::progressInactiveColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:progress_active", alternate = ["color:active"])
    var progressActiveColor: String? = null
        get() = field ?: ::progressActiveColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:progress_play_image")
    var progressPlayImageUrl: String? = null
        get() = field ?: ::progressPlayImageUrl.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:progress_animation_image")
    var progressAnimationUmageUrl: String? = null
        get() = field ?: ::progressAnimationUmageUrl.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:thumb")
    var seekBarThumbColor: String? = null
        get() = field ?: ::seekBarThumbColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:thumb_disabled")
    var seekBarThumbDisabledColor: String? = null
        get() = field ?: ::seekBarThumbDisabledColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:seekbar_progress")
    var seekBarProgressColor: String? = null
        get() = field ?: ::seekBarProgressColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:progress_max_track")
    var progressColorMax: String? = null
        get() = field ?: ::progressColorMax.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:progress_min_track")
    var progressColorMin: String? = null
        get() = field ?: ::progressColorMin.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:default")
    var defaultSeekBarValue: Int? = null
        get() = field ?: ::defaultSeekBarValue.parentStyleValue<Int>() ?: dataCast<Int>()

    @SerializedName("color:text_hint")
    var textFieldHintColor: String? = null
        get() = field ?: ::textFieldHintColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:border")
    var borderColor: String? = null
        get() = field ?: ::borderColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("boolean:secured")
    var isTextFieldSecured: Boolean? = null
        get() = field ?: ::isTextFieldSecured.parentStyleValue<Boolean>() ?: dataCast<Boolean>()

    @SerializedName("string:text_input_type")
    var textFieldInputType: String? = null
        get() = field ?: ::textFieldInputType.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:image_left")
    var textFieldImageLeft: String? = null
        get() = field ?: ::textFieldImageLeft.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:image_right")
    var textFieldImageRight: String? = null
        get() = field ?: ::textFieldImageRight.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:url_hide_password_toggle")
    var urlHidePasswordToggle: String? = null
        get() = field ?: ::urlHidePasswordToggle.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:url_show_password_toggle")
    var urlShowPasswordToggle: String? = null
        get() = field ?: ::urlShowPasswordToggle.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:URL_activated")
    var imageUrlActivated: String? = null
        get() = field ?: ::imageUrlActivated.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:URL_pressed")
    var imageUrlPressed: String? = null
        get() = field ?: ::imageUrlPressed.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:text_bold_type")
    var textBoldsType: List<String>? = null
        get() = field ?: ::textBoldsType.parentStyleValue<List<String>>() ?: dataCast<List<String>>()

    @SerializedName("string:left_icon")
    var buttonLeftIcon: String? = null
        get() = field ?: ::buttonLeftIcon.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("style:gradient", alternate = ["gradient_complex:gradient"])
    var gradientStyle: GradientStyle? = null
        get() = field ?: ::gradientStyle.parentStyleValue<GradientStyle>() ?: dataCast<GradientStyle>()

    @SerializedName("style:gradient_pressed", alternate = ["gradient_complex:gradient_pressed"])
    var gradientStylePressed: GradientStyle? = null
        get() = field ?: ::gradientStylePressed.parentStyleValue<GradientStyle>() ?: dataCast<GradientStyle>()

    @SerializedName("style:gradient_selected", alternate = ["gradient_complex:gradient_selected"])
    var gradientStyleSelected: GradientStyle? = null
        get() = field ?: ::gradientStyleSelected.parentStyleValue<GradientStyle>() ?: dataCast<GradientStyle>()

    /**
     * The whole ordered map is resolved as one object through the chain, and dataCast gives null
     * when none is found. Neither the copy constructor nor the shared-style passes touch it.
     */
    @SerializedName(
        "lobbylayoutgradien:gradient_button_styles",
        alternate = ["gradient_colors_content:gradient_button_styles"]
    )
    var gradientStyleList: OrderedJSONObject<GradientStyle>? = null
        get() = field ?: ::gradientStyleList.parentStyleValue<OrderedJSONObject<GradientStyle>>() ?: dataCast<OrderedJSONObject<GradientStyle>>()

    @SerializedName("navigation_bar_content:navbar")
    var navigationStyleList: OrderedJSONObject<NavigationStyle>? = null
        get() = field ?: ::navigationStyleList.parentStyleValue<OrderedJSONObject<NavigationStyle>>() ?: dataCast<OrderedJSONObject<NavigationStyle>>()

    @SerializedName("size:tablet_height")
    var tabHeight: Int? = null
        get() = field ?: ::tabHeight.parentStyleValue<Int>() ?: dataCast<Int>()

    @SerializedName("size:phone_height")
    var phoneHeight: Int? = null
        get() = field ?: ::phoneHeight.parentStyleValue<Int>() ?: dataCast<Int>()

    @SerializedName("boolean:no_elevation")
    var isNoElevation: Boolean? = null
        get() = field ?: ::isNoElevation.parentStyleValue<Boolean>() ?: dataCast<Boolean>()

    @SerializedName("boolean:round_left_top")
    var isRoundLeftTop: Boolean? = null
        get() = field ?: ::isRoundLeftTop.parentStyleValue<Boolean>() ?: dataCast<Boolean>()

    @SerializedName("boolean:round_left_bottom")
    var isRoundLeftBottom: Boolean? = null
        get() = field ?: ::isRoundLeftBottom.parentStyleValue<Boolean>() ?: dataCast<Boolean>()

    @SerializedName("boolean:round_right_top")
    var isRoundRightTop: Boolean? = null
        get() = field ?: ::isRoundRightTop.parentStyleValue<Boolean>() ?: dataCast<Boolean>()

    @SerializedName("boolean:round_right_bottom")
    var isRoundRightBottom: Boolean? = null
        get() = field ?: ::isRoundRightBottom.parentStyleValue<Boolean>() ?: dataCast<Boolean>()

    @SerializedName("size:corner_radius")
    var cornerRadius: Int? = null
        get() = field ?: ::cornerRadius.parentStyleValue<Int>() ?: dataCast<Int>()

    @SerializedName("boolean:hide_game_title")
    var isHideGameTitle: Boolean? = null
        get() = field ?: ::isHideGameTitle.parentStyleValue<Boolean>() ?: dataCast<Boolean>()

    @SerializedName("boolean:height_without_title")
    var isHeightWithoutTitle: Boolean? = null
        get() = field ?: ::isHeightWithoutTitle.parentStyleValue<Boolean>() ?: dataCast<Boolean>()

    @SerializedName("string:left_icon_selected")
    var buttonLeftIconSelected: String? = null
        get() = field ?: ::buttonLeftIconSelected.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:error")
    var errorColor: String? = null
        get() = field ?: ::errorColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:selected_tab_indicator")
    var selectedTabIndicatorColor: String? = null
        get() = field ?: ::selectedTabIndicatorColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:image")
    var buttonImage: String? = null
        get() = field ?: ::buttonImage.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:image_pressed")
    var buttonImagePressed: String? = null
        get() = field ?: ::buttonImagePressed.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:image_selected")
    var buttonImageSelected: String? = null
        get() = field ?: ::buttonImageSelected.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:image_disabled", alternate = ["string:image_inactive"])
    var buttonImageDisabled: String? = null
        get() = field ?: ::buttonImageDisabled.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:image_active")
    var buttonImageEnabled: String? = null
        get() = field ?: ::buttonImageEnabled.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:icon_active")
    var iconActive: String? = null
        get() = field ?: ::iconActive.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:game_tile_style")
    var gameTileStyle: String? = null
        get() = field ?: ::gameTileStyle.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:grid_game_tile_style")
    var gridGameTileStyle: String? = null
        get() = field ?: ::gridGameTileStyle.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:list_game_tile_style")
    var listGameTileStyle: String? = null
        get() = field ?: ::listGameTileStyle.parentStyleValue<String>() ?: dataCast<String>()

    /**
     * Resolved as one map object. The copy constructor gives the copy a fresh map holding the
     * source's entries. applySharedConfigStyle instead assigns the shared style's own map object
     * when this one reads null.
     */
    @SerializedName("colors:button_color")
    var buttonColors: OrderedJSONObject<String>? = null
        get() = field ?: ::buttonColors.parentStyleValue<OrderedJSONObject<String>>() ?: dataCast<OrderedJSONObject<String>>()

    @SerializedName("string:game_management_style")
    var gameManagementStyle: String? = null
        get() = field ?: ::gameManagementStyle.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("grid_style")
    var gridStyle: String? = null
        get() = field ?: ::gridStyle.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:tab_bar_background")
    var tabBarBackgroundColor: String? = null
        get() = field ?: ::tabBarBackgroundColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:background_submenu")
    var backgroundColorSubmenu: String? = null
        get() = field ?: ::backgroundColorSubmenu.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:category_button_type")
    var categoryButtonType: String? = null
        get() = field ?: ::categoryButtonType.parentStyleValue<String>() ?: dataCast<String>()

    /**
     * Resolved as one list. The copy constructor rebuilds it as a fresh list, while
     * applySharedConfigStyle assigns the shared list object itself when this one reads null.
     */
    @SerializedName("style:text_color")
    var textColors: MutableList<String>? = null
        get() = field ?: ::textColors.parentStyleValue<MutableList<String>>() ?: dataCast<MutableList<String>>()

    @SerializedName("style:border")
    var buttonBorderColors: MutableList<String>? = null
        get() = field ?: ::buttonBorderColors.parentStyleValue<MutableList<String>>() ?: dataCast<MutableList<String>>()

    @SerializedName("color:unselected_tab_bar_element")
    var unSelectedTabBarElementColor: String? = null
        get() = field ?: ::unSelectedTabBarElementColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:selected_tab_bar_element")
    var selectedTabBarElementColor: String? = null
        get() = field ?: ::selectedTabBarElementColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("font:tab_bar_element_text")
    var tabBarFont: Style? = null
        get() = field ?: ::tabBarFont.parentStyleValue<Style>() ?: dataCast<Style>()

    @SerializedName("lobbylayout:icon_separator")
    var iconSeparators: MutableList<String>? = null
        get() = field ?: ::iconSeparators.parentStyleValue<MutableList<String>>() ?: dataCast<MutableList<String>>()

    /**
     * List of gradient items resolved as one object. Both the copy constructor and
     * applySharedConfigStyle put the same item objects into a new list, so the list is separate
     * but its items are shared.
     */
    @SerializedName("lobbycommongradient:gradient")
    var gradient: MutableList<GradientItemStyle>? = null
        get() = field ?: ::gradient.parentStyleValue<MutableList<GradientItemStyle>>() ?: dataCast<MutableList<GradientItemStyle>>()

    /**
     * This is the only getter that names its property with a string literal instead of a property
     * reference, so the literal must match the property's name. A mismatch makes the reflective
     * lookup throw inside getParentStyleValue, which yields null, and the value drops to false.
     * hasImageBorders() exposes the same resolved value.
     */
    @SerializedName("boolean:image_borders")
    var hasImageBorders: Boolean? = null
        get() = field ?: getParentStyleValue<Boolean>(parentStyle, "hasImageBorders") ?: dataCast<Boolean>()

    @SerializedName("size:margin_left")
    var marginLeft: Int? = null
        get() = field ?: ::marginLeft.parentStyleValue<Int>() ?: dataCast<Int>()

    /**
     * Header sections are resolved as one list through the chain. dataCast gives null for lists,
     * so the result is null when no level holds them.
     */
    @SerializedName("lobbycomponents:header")
    var headerSectionList: MutableList<Section>? = null
        get() = field ?: ::headerSectionList.parentStyleValue<MutableList<Section>>() ?: dataCast<MutableList<Section>>()

    @SerializedName("color:link")
    var labelLinkColor: String? = null
        get() = field ?: ::labelLinkColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:category_background_image")
    var categoryBackgroundImages: List<String>? = null
        get() = field ?: ::categoryBackgroundImages.parentStyleValue<List<String>>() ?: dataCast<List<String>>()

    @SerializedName("string:drop_down_type")
    var dropDownType: String? = null
        get() = field ?: ::dropDownType.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:drop_down_item_type")
    var dropDownItemType: String? = null
        get() = field ?: ::dropDownItemType.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:search_screen_type")
    var searchScreenType: String? = null
        get() = field ?: ::searchScreenType.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:top_bar_left_image")
    var topBarLeftImage: String? = null
        get() = field ?: ::topBarLeftImage.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:top_bar_right_image")
    var topBarRightImage: String? = null
        get() = field ?: ::topBarRightImage.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:background_activated")
    var backgroundActivatedColor: String? = null
        get() = field ?: ::backgroundActivatedColor.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("size:list_item_top_offset")
    var listItemTopOffset: Int? = null
        get() = field ?: ::listItemTopOffset.parentStyleValue<Int>() ?: dataCast<Int>()

    @SerializedName("size:list_item_bottom_offset")
    var listItemBottomOffset: Int? = null
        get() = field ?: ::listItemBottomOffset.parentStyleValue<Int>() ?: dataCast<Int>()

    @SerializedName("string:right_top_background_image")
    var rightTopBackgroundImage: String? = null
        get() = field ?: ::rightTopBackgroundImage.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("string:left_bottom_background_image")
    var leftBottomBackgroundImage: String? = null
        get() = field ?: ::leftBottomBackgroundImage.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:background_alpha")
    var backgroundColorAlpha: String? = null
        get() = field ?: ::backgroundColorAlpha.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:background_activated_alpha")
    var backgroundActivatedColorAlpha: String? = null
        get() = field ?: ::backgroundActivatedColorAlpha.parentStyleValue<String>() ?: dataCast<String>()

    @SerializedName("color:background_pressed", alternate = ["color:background_highlighted"])
    var backgroundPressedColor: String? = null
        get() = field ?: ::backgroundPressedColor.parentStyleValue<String>() ?: dataCast<String>()

    /**
     * Resolves like the other String getters. Neither the copy constructor nor the shared-style
     * passes copy or fill it.
     */
    @SerializedName("lobbycommon:empty_list_explanation_type")
    var emptyListExplanationType: String? = null
        get() = field ?: ::emptyListExplanationType.parentStyleValue<String>() ?: dataCast<String>()

    /**
     * Runs on every construction, including before the copy constructor's body and when Gson uses
     * the no-argument constructor, so these are the values for keys absent from the JSON. Because
     * the fields become non-null, their getters return these values and never consult parentStyle.
     * Example: a child whose JSON omits boolean:newline reads false even when its parent has true.
     */
    init {
        isNewLine = false
        isRoundedCorners = false
        footerEnabled = true
        loggedInEnabled = true
        loggedOutEnabled = true
        clipPadding = true
        // These two plain flags are declared with false but start as true, because this block runs
        // after the property initializers written before it.
        gameIconWithBackground = true
        gameIconWithName = true
    }

    /**
     * Flattens other into a new style. Each assignment reads other through its getter, so values
     * other inherits from its parent chain, and the 0 or false defaults, become this copy's own
     * fields. Example: other.marginLeft unset with a parent at 12 makes the copy store 12. The
     * copy gets no parentStyle. Fields not listed here, such as actionData, filter, isHidden,
     * textAlignment, menuStyle and footerContent, keep their defaults.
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
        // Builds a separate Style from other's shared style by recursion, so the two copies do not
        // share that object. When other has no shared style, this one stays null.
        other.sharedConfigStyle?.let { this.sharedConfigStyle = Style(it) }
        this.type = other.type
        this.backgroundColor = other.backgroundColor
        this.viewImage = other.viewImage
        this.buttonBorderPressedColor = other.buttonBorderPressedColor
        this.borderHighlightColor = other.borderHighlightColor
        this.buttonSelectedColor = other.buttonSelectedColor
        this.fontName = other.fontName
        // The font object itself is assigned, so the copy and other share the same font instance.
        this.font = other.font
        this.textColor = other.textColor
        this.buttonFontColorHighlighted = other.buttonFontColorHighlighted
        // Stores the fully resolved size, including the parent or font fallback, so the copy keeps
        // the same number even though it has no parent.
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
        // Gradient styles are wrapped in new GradientStyle instances built from other's, whereas
        // font and the plain string values are assigned as they are.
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
        // The copy gets a new OrderedJSONObject built from other's resolved content, which may be
        // the map other inherits from its parent.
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
        // A fresh empty map is created before the putAll below, so the copy always holds a
        // non-null buttonColors, empty when other has none. The same holds for the three lists
        // that follow. Because of this, a later applySharedConfigStyle on the copy will not fill
        // any of these four.
        this.buttonColors = OrderedJSONObject()
        this.gameManagementStyle = other.gameManagementStyle
        other.buttonColors?.let { buttonColors!!.putAll(it) }
        this.textColors = mutableListOf<String>()
        other.textColors?.forEach { textColor -> this.textColors!!.add(textColor) }
        this.buttonBorderColors = mutableListOf<String>()
        other.buttonBorderColors?.forEach { borderColor -> this.buttonBorderColors!!.add(borderColor) }
        this.iconSeparators = mutableListOf<String>()
        other.iconSeparators?.let { iconSeparators!!.addAll(it) }
        // Unlike the lists above, gradient is created only when other resolves one. Otherwise it
        // stays null, and applySharedConfigStyle can still fill it later.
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
        // These plain flags have no getter chain, so their stored values are copied exactly and
        // override the true that init set.
        this.gameIconWithBackground = other.gameIconWithBackground
        this.gameIconWithName = other.gameIconWithName
        this.clipPadding = other.clipPadding
        this.shadowRadius = other.shadowRadius
        this.shadowOpacity = other.shadowOpacity
        this.shadowOffsetX = other.shadowOffsetX
        this.shadowOffsetY = other.shadowOffsetY
        this.shadowColor = other.shadowColor
    }

    fun addContentStyle(key: String, style: Style) {
        content.put(key, style)
    }

    /**
     * If a value is not set in this style, it is taken from the shared config style.
     */
    open fun applySharedConfigStyle(style: Style) {
        // Fills only values that are still unresolved here. Each check reads the chained getter,
        // so a value inherited from parentStyle counts as set and the shared one is skipped.
        // Example: own font null but a parent font present keeps the parent font in effect. Values
        // found are written into this style's own fields.
        if (itemInactiveAlpha == null) {
            itemInactiveAlpha = style.itemInactiveAlpha
        }
        // common
        if (font == null) font = style.font
        if (pageControlPositionType == null) pageControlPositionType =
            style.pageControlPositionType
        if (pageControlCircleColor == null) pageControlCircleColor =
            style.pageControlCircleColor
        if (pageControlSelectedColor == null) pageControlSelectedColor =
            style.pageControlSelectedColor
        if (userInfoFormat == null) userInfoFormat = style.userInfoFormat
        if (switchBackgroundUnselectedColor == null) switchBackgroundUnselectedColor =
            style.switchBackgroundUnselectedColor
        if (switchBackgroundColor == null) switchBackgroundColor =
            style.switchBackgroundColor
        if (switchColor == null) switchColor = style.switchColor
        if (switchColorTint == null) switchColorTint = style.switchColorTint
        if (nextArrowUrl == null) nextArrowUrl = style.nextArrowUrl
        // lobby common
        if (backgroundColor == null) backgroundColor = style.backgroundColor
        if (backgroundColorAlpha == null) backgroundColorAlpha =
            style.backgroundColorAlpha
        if (backgroundPressedColor == null) backgroundPressedColor =
            style.backgroundPressedColor
        if (gridStyle == null) gridStyle = style.gridStyle
        if (categoryButtonType == null) categoryButtonType =
            style.categoryButtonType
        if (textColor == null) textColor = style.textColor
        // Assigns the shared style's map object itself, so later changes to it through either
        // style are seen by both. textColors, buttonBorderColors and iconSeparators behave the
        // same way.
        if (buttonColors == null) buttonColors = style.buttonColors
        if (textColors == null) textColors = style.textColors
        if (textBoldsType == null) textBoldsType = style.textBoldsType
        if (buttonBorderColors == null) buttonBorderColors =
            style.buttonBorderColors
        if (iconSeparators == null) iconSeparators = style.iconSeparators
        if (errorColor == null) errorColor = style.errorColor
        if (selectedTabIndicatorColor == null) selectedTabIndicatorColor =
            style.selectedTabIndicatorColor
        if (selectedTabBarElementColor == null) selectedTabBarElementColor =
            style.selectedTabBarElementColor
        if (unSelectedTabBarElementColor == null) unSelectedTabBarElementColor =
            style.unSelectedTabBarElementColor
        if (tabBarBackgroundColor == null) tabBarBackgroundColor =
            style.tabBarBackgroundColor
        if (gameTileStyle == null) gameTileStyle = style.gameTileStyle
        if (gridGameTileStyle == null) gridGameTileStyle =
            style.gridGameTileStyle
        if (listGameTileStyle == null) listGameTileStyle =
            style.listGameTileStyle
        if (categoryBackgroundImages == null) categoryBackgroundImages =
            style.categoryBackgroundImages
        if (backgroundImagePortrait == null) backgroundImagePortrait =
            style.backgroundImagePortrait
        if (backgroundImageLandscape == null) backgroundImageLandscape =
            style.backgroundImageLandscape
        // gradientStyle is the only value copied into a new instance here. gradient is the only
        // list rebuilt, though its items stay the shared style's items. Everything else is
        // assigned as the object the shared style holds.
        if (gradientStyle == null && style.gradientStyle != null) gradientStyle =
            GradientStyle(style.gradientStyle!!)
        if (gradient == null && style.gradient != null) {
            gradient = ArrayList()
            gradient!!.addAll(style.gradient!!)
        }
        if (dropDownType == null) dropDownType = style.dropDownType
        if (dropDownItemType == null) dropDownItemType =
            style.dropDownItemType
        if (statusBarColor == null) statusBarColor = style.statusBarColor
        if (searchScreenType == null) searchScreenType =
            style.searchScreenType
        if (gameManagementStyle == null) gameManagementStyle =
            style.gameManagementStyle
        if (topBarLeftImage == null) topBarLeftImage = style.topBarLeftImage
        if (topBarRightImage == null) topBarRightImage = style.topBarRightImage
        if (urlOpenMode == null) urlOpenMode = style.urlOpenMode
        if (seekValuesMap == null) seekValuesMap = style.seekValuesMap
        if (defaultSeekBarValue == null) defaultSeekBarValue =
            style.defaultSeekBarValue
        if (elementId == null) elementId = style.elementId
        if (action == null) action = style.action
        if (shadowRadius == null) shadowRadius = style.shadowRadius
        if (shadowOpacity == null) shadowOpacity = style.shadowOpacity
        if (shadowOffsetX == null) shadowOffsetX = style.shadowOffsetX
        if (shadowOffsetY == null) shadowOffsetY = style.shadowOffsetY
        if (shadowColor == null) shadowColor = style.shadowColor
    }

    /**
     * Order matters here: the shared style is stored, the text and background colors of the entry
     * under key in the shared content are taken first, then the shared style is applied, then the
     * rest of that entry is layered on top, and only after that are the children visited.
     */
    fun applySharedConfigStyle(key: String, sharedConfigStyle: Style) {
        // Recorded first so that getContentStyle on this style can fall back to the shared content
        // during and after this pass.
        this.sharedConfigStyle = sharedConfigStyle
        // Looks up the shared entry for the key this style is stored under. getContentStyle also
        // tries the shared style's own sharedConfigStyle, so the entry can come from one level
        // further up. The result is null when no entry exists, and then only the general shared
        // values apply.
        val keyStyle = sharedConfigStyle.getContentStyle(key)
        // Taking these two colors from the entry first matters, because applySharedConfigStyle
        // would otherwise fill them from the shared style's general colors. Example: shared
        // textColor white, entry textColor black and own value null gives black. If the entry has
        // no textColor, the later null check lets white in.
        if (textColor == null) textColor = keyStyle?.textColor
        if (backgroundColor == null) backgroundColor = keyStyle?.backgroundColor
        // The one-argument overload is open, so an override in a subclass runs at this point of
        // the sequence.
        applySharedConfigStyle(sharedConfigStyle)
        // Runs after the general pass, so its null checks fill only what neither this style, its
        // parents nor the general shared values provided. The size and flag tests in
        // applySharedValues work differently.
        keyStyle?.let { applySharedValues(it) }
        // The lambda's key shadows the parameter, so each child is matched by its own key, and
        // null children are skipped. content is read through its getter, so when this style's own
        // map is empty the walk goes into the parent's children instead. The walk is depth first
        // through every nested content map.
        content.forEach { (key, value) ->
            value?.applySharedConfigStyle(key, sharedConfigStyle)
        }
    }

    /**
     * If the value is not set in the style, it will take from shared style value
     */
    open fun applySharedValues(sharedStyle: Style) {
        // Fills from a per-key shared entry. Null checks use the chained getters, so inherited
        // values count as set. Two rules differ from applySharedConfigStyle: the three gradient
        // styles are copied into new instances, and sizes and two flags use value tests instead of
        // null checks.
        if (viewImage == null) viewImage = sharedStyle.viewImage
        if (backgroundColor == null) backgroundColor = sharedStyle.backgroundColor
        if (buttonSelectedColor == null) buttonSelectedColor =
            sharedStyle.buttonSelectedColor
        if (fontName == null) fontName = sharedStyle.fontName
        if (textColor == null) textColor = sharedStyle.textColor
        if (buttonFontColorHighlighted == null) buttonFontColorHighlighted =
            sharedStyle.buttonFontColorHighlighted
        // textSize resolves to 0 when nothing sets it, so 0 or less counts as unset. Example: own
        // 0 and entry 16 gives 16, while own 12 is kept. The non-null assertion relies on the
        // getter ending in dataCast's 0.
        if (textSize!! <= 0) textSize = sharedStyle.textSize
        // False is also the unset default, so a false flag counts as unset and takes the entry's
        // value. Example: own false and entry true gives true, while own true is kept.
        // isNoElevation on the next line follows the same rule.
        if (!isTextAllCaps!!) isTextAllCaps = sharedStyle.isTextAllCaps
        if (!isNoElevation!!) isNoElevation = sharedStyle.isNoElevation
        if (buttonImage == null) buttonImage = sharedStyle.buttonImage
        if (buttonImagePressed == null) buttonImagePressed =
            sharedStyle.buttonImagePressed
        if (buttonImageSelected == null) buttonImageSelected =
            sharedStyle.buttonImageSelected
        if (buttonImageActivated == null) buttonImageActivated =
            sharedStyle.buttonImageActivated
        if (labelColorPressed == null) labelColorPressed = sharedStyle.labelColorPressed
        if (labelColorSelected == null) labelColorSelected =
            sharedStyle.labelColorSelected
        if (labelColorActivated == null) labelColorActivated =
            sharedStyle.labelColorActivated
        if (text == null) text = sharedStyle.text
        if (url == null) url = sharedStyle.url
        if (imageUrlPressed == null) imageUrlPressed = sharedStyle.imageUrlPressed
        if (imageUrlActivated == null) imageUrlActivated =
            sharedStyle.imageUrlActivated
        if (textColor == null) textColor = sharedStyle.textColor
        if (textFieldHintColor == null) textFieldHintColor =
            sharedStyle.textFieldHintColor
        if (borderColor == null) borderColor = sharedStyle.borderColor
        if (textFieldImageLeft == null) textFieldImageLeft =
            sharedStyle.textFieldImageLeft
        if (textFieldImageRight == null) textFieldImageRight =
            sharedStyle.textFieldImageRight
        if (imageUrlLand == null) imageUrlLand = sharedStyle.imageUrlLand
        if (imageUrlLandPressed == null) imageUrlLandPressed =
            sharedStyle.imageUrlLandPressed
        if (imageUrlLandActivated == null) imageUrlLandActivated =
            sharedStyle.imageUrlLandActivated
        if (switchBackgroundUnselectedColor == null) switchBackgroundUnselectedColor =
            sharedStyle.switchBackgroundUnselectedColor
        if (switchBackgroundColor == null) switchBackgroundColor =
            sharedStyle.switchBackgroundColor
        if (switchColor == null) switchColor = sharedStyle.switchColor
        if (switchColorTint == null) switchColorTint = sharedStyle.switchColorTint
        if (seekBarThumbColor == null) seekBarThumbColor =
            sharedStyle.seekBarThumbColor
        if (seekBarThumbDisabledColor == null) seekBarThumbDisabledColor =
            sharedStyle.seekBarThumbDisabledColor
        if (seekBarProgressColor == null) seekBarProgressColor =
            sharedStyle.seekBarProgressColor
        if (gradientStyle == null && sharedStyle.gradientStyle != null) gradientStyle =
            GradientStyle(sharedStyle.gradientStyle!!)
        if (gradientStylePressed == null && sharedStyle.gradientStylePressed != null) gradientStylePressed =
            GradientStyle(sharedStyle.gradientStylePressed!!)
        if (gradientStyleSelected == null && sharedStyle.gradientStyleSelected != null) gradientStyleSelected =
            GradientStyle(sharedStyle.gradientStyleSelected!!)
        if (buttonLeftIcon == null) buttonLeftIcon = sharedStyle.buttonLeftIcon
        if (buttonRightIcon == null) buttonRightIcon = sharedStyle.buttonRightIcon
        if (buttonBorderPressedColor == null) buttonBorderPressedColor =
            sharedStyle.buttonBorderPressedColor
        if (borderHighlightColor == null) borderHighlightColor =
            sharedStyle.borderHighlightColor
        if (progressOuterCircleColor == null) progressOuterCircleColor =
            sharedStyle.progressOuterCircleColor
        if (dividerColor == null) dividerColor = sharedStyle.dividerColor
        if (progressInnerCircleColor == null) progressInnerCircleColor =
            sharedStyle.progressInnerCircleColor
        if (progressActiveColor == null) progressActiveColor =
            sharedStyle.progressActiveColor
        if (progressInactiveColor == null) progressInactiveColor =
            sharedStyle.progressInactiveColor
        if (progressPlayImageUrl == null) progressPlayImageUrl =
            sharedStyle.progressPlayImageUrl
        if (progressColor == null) progressColor = sharedStyle.progressColor
        if (progressAnimationUmageUrl == null) progressAnimationUmageUrl =
            sharedStyle.progressAnimationUmageUrl
        // genericSize follows the textSize rule: 0 or less, which is also its unset value, takes
        // the entry's size.
        if (genericSize!! <= 0) genericSize = sharedStyle.genericSize
    }

    // Resolves an unset value from the parent style chain, then the given default,
    // then a zero value for Int and Boolean types.
    inline fun <reified T : Any> getValue(thisRef: T?, prop: KProperty<*>, defaultValue: T? = null): T? {
        if (thisRef == null) {
            // Uses the same by-name lookup on parentStyle as the chained getters. A parent value
            // beats defaultValue, and defaultValue beats the zero value. Example: parent 3 with
            // default 5 gives 3; no parent value with default 5 gives 5.
            val parentStyleValue = getParentStyleValue<T>(parentStyle, prop.name)
            if (parentStyleValue != null) {
                return parentStyleValue
            } else if (defaultValue != null) {
                return defaultValue
            } else {
                try {
                    val kClass = T::class.java.kotlin
                    // The qualified name is compared as text, so only Int and Boolean get a zero
                    // value. Every other type, Long and Float included, falls through.
                    if (kClass.qualifiedName == "kotlin.Int") {
                        return 0 as T
                    } else if (kClass.qualifiedName == "kotlin.Boolean") {
                        return false as T
                    }
                } catch (ex: Exception) {
                    // Any failure is only logged, and the method then goes on to the return below.
                    Logger.e(ex.message)
                }
                // Reached only with thisRef and defaultValue both null, so this returns null.
                return thisRef ?: defaultValue
            }
        } else {
            return thisRef ?: defaultValue
        }
    }

    /**
     * Looks up a child style by key, first in content as resolved by its getter, so a parent's
     * content stands in when this style's own map is empty. It then tries the shared style, whose
     * lookup continues through its own shared style. Returns null when no level has the key.
     */
    fun getContentStyle(key: String?): Style ?{
        var style = content.get(key)
        if(style == null){
            style = sharedConfigStyle?.getContentStyle(key)
        }
        return style
    }

    /**
     * Same lookup as getContentStyle, but a missing style is an error: checkNotNull throws
     * IllegalStateException with a message naming the id.
     */
    fun requireContentStyle(elementId: String): Style {
        return checkNotNull(getContentStyle(elementId)) {
            "$elementId style is mandatory but is absent"
        }
    }

    /**
     * Builds a copy for one content rule. The copy constructor flattens resolved values but leaves
     * out actionData, isHidden, filter and textAlignment, so those are carried over by hand. The
     * rule's text and images are then assigned as given, replacing this style's values outright.
     */
    fun mergeWith(rule: ContentRule): Style {
        val style = Style(this)
        style.actionData = actionData
        style.isHidden = isHidden
        style.filter = filter
        style.textAlignment = textAlignment
        style.text = rule.text
        style.buttonLeftIcon = rule.image
        style.buttonLeftIconSelected = rule.imageSelected
        return style
    }

    /**
     * Transforms this style into a simple label style that keeps only the text attributes.
     */
    fun toSimpleLabelStyle() = Style().apply {
        // Starts from a fresh Style, so init's defaults apply to everything not set here. Each
        // value copied is this style's resolved one, and font is passed on as the same object.
        textColor = this@Style.textColor
        labelColorPressed = this@Style.labelColorPressed
        fontName = this@Style.fontName
        textSize = this@Style.textSize
        isTextBold = this@Style.isTextBold
        font = this@Style.font
    }

    /**
     * Function form of the resolved property. It reads the chained getter, so it returns false
     * rather than null when nothing sets the flag.
     */
    @JvmName("hasImageBorders")
    fun hasImageBorders(): Boolean? = hasImageBorders

    /**
     * Depends only on this style's own isHidden, never on a parent's.
     */
    val isVisible: Boolean
        get() = !isHidden

    /**
     * Reads a property by name from style through Kotlin reflection. Calling get invokes that
     * style's getter, which is what carries a lookup up the parent chain. Only properties declared
     * by the runtime class of style are searched. Returns null when style is null or when anything
     * throws, including first finding no property with that name.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R> getParentStyleValue(style: Style?, propertyName: String): R? {
        return try {
            val value: Any? = style?.let { curStyle ->
                (curStyle::class.declaredMemberProperties.first { p -> p.name == propertyName } as KProperty1<Style, *>?)
                    ?.get(curStyle)
            }
            // R is not reified, so this cast performs no type check; a value of the wrong type
            // fails only where the caller uses it.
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
        // Supplies the final default of the chained getters: 0 for Int, false for Boolean, and
        // null for every other type, including Float, String, lists and styles.
        return try {
            when (T::class.qualifiedName) {
                "kotlin.Int" -> 0 as T?
                "kotlin.Boolean" -> false as T?
                else -> null
            }
        } catch (e: Exception) {
            // A failure is logged and treated as having no default.
            Logger.e(e.message)
            null
        }
    }

    /**
     * Runtime retention keeps the annotation visible to reflection while the program runs.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class EmptyExplanationType
}
