package com.bralevo.middle.model.config.lobby.style

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.LobbyActionData
import com.bralevo.middle.model.config.lobby.ContentRule
import com.bralevo.unified.commons.model.filter.FilteredItem
import kotlin.reflect.KProperty0

/**
 * Lobby style parsed by Gson: keys carry a type prefix ("boolean:", "color:", "size:", "string:",
 * "style:") before the attribute name. Fields left out of the JSON stay null, which lets the flag
 * getters fall back to the parent style.
 */
open class Style() : FilteredItem {

    @SerializedName("string:text")
    private var text: String? = null
    @SerializedName("boolean:newline")
    private var isNewLine: Boolean? = null

    @SerializedName("string:left_icon")
    private var buttonLeftIcon: String? = null
    @SerializedName("string:left_icon_selected")
    private var buttonLeftIconSelected: String? = null

    @SerializedName("boolean:rounded_corners")
    private var isRoundedCorners: Boolean? = null

    @SerializedName("boolean:round_left_top")
    private var isRoundLeftTop: Boolean? = null

    @SerializedName("boolean:round_left_bottom")
    private var isRoundLeftBottom: Boolean? = null

    @SerializedName("boolean:round_right_top")
    private var isRoundRightTop: Boolean? = null

    @SerializedName("boolean:round_right_bottom")
    private var isRoundRightBottom: Boolean? = null

    @SerializedName("boolean:no_elevation")
    private var isNoElevation: Boolean? = null

    @SerializedName("size:border")
    private var borderSize: Int? = null

    @SerializedName("boolean:hide_game_title")
    private var isHideGameTitle: Boolean? = null

    /**
     * Unlike the other flags this is non-nullable with a default of false, so isHidden never
     * consults the parent style.
     */
    @SerializedName("boolean:is_hidden")
    private var isHidden: Boolean = false

    @SerializedName("color:background")
    private var backgroundColor: String? = null
    @SerializedName("color:background_alpha")
    private var backgroundColorAlpha: String? = null

    @SerializedName("color:border")
    private var borderColor: String? = null

    @SerializedName("style:border")
    private var buttonBorderColors: List<String>? = null
    @SerializedName("color:border_highlight")
    private var borderHighlightColor: String? = null

    /**
     * Either key is accepted for the pressed background; the alternate lets configs that say
     * "highlighted" fill the same field.
     */
    @SerializedName(value = "color:background_pressed", alternate = ["color:background_highlighted"])
    private var backgroundPressedColor: String? = null

    @SerializedName("boolean:ripple_effect_disabled")
    private var isRippleDisabled: Boolean? = null

    @SerializedName("color:background_activated")
    private var backgroundActivatedColor: String? = null
    @SerializedName("color:background_activated_alpha")
    private var backgroundActivatedColorAlpha: String? = null

    @SerializedName("boolean:adjust_category_title_size")
    private var adjustCategoryTitleSize: Boolean? = null

    @SerializedName("boolean:text_all_caps")
    private var isTextAllCaps: Boolean? = null

    @SerializedName("boolean:text_bold")
    private var isTextBold: Boolean? = null

    @SerializedName("boolean:text_underline")
    private var isTextUnderline: Boolean? = null

    /**
     * Non-nullable with default false; an absent key means the installer text color is not
     * applied.
     */
    @SerializedName("boolean:apply_installer_text_color")
    private var applyInstallerTextColor: Boolean = false

    @SerializedName("boolean:apply_installer_background_color")
    private var applyInstallerBackgroundColor: Boolean = false

    @SerializedName("color:background_description")
    private var background_description_color: String? = null

    @SerializedName("color:background_submenu")
    private var backgroundColorSubmenu: String? = null

    /**
     * The trailing underscore in the key is part of the name and must match the config exactly.
     */
    @SerializedName("action_data:action_data_")
    private var actionData: LobbyActionData? = null

    @SerializedName("string:action")
    private var action: String? = null

    @SerializedName("string:background_image_landscape")
    private var backgroundImageLandscape: String? = null

    @SerializedName("string:background_image_portrait")
    private var backgroundImagePortrait: String? = null

    @SerializedName("color:border_pressed")
    private var buttonBorderPressedColor: String? = null

    @SerializedName("boolean:secured")
    private var isTextFieldSecured: Boolean? = null

    /**
     * Has no SerializedName, so Gson maps it only from a JSON key equal to the field name; it is
     * normally set through setBasicAttributes.
     */
    private var basicAttributes: Map<String, String>? = null

    fun isVisible() : Boolean {
        return !isHidden()
    }

    // The nullable flag getters use their own value, then the parent style's value, then false.
    fun isNoElevation(): Boolean? {
        // The property reference is taken only for its name, so the parent lookup uses the same
        // identifier as this field; renaming the field changes the key looked up in the parent.
        val callable: KProperty0<Boolean?> = ::isNoElevation
        // Resolution order is own value, then parent value, then false, so the result is never
        // null in practice even though the return type allows it.
        return isNoElevation ?: getParentStyleValue<Boolean?>(getParentStyle(), callable.name) ?: false
    }

    fun isNewLine() : Boolean? {
        val callable: KProperty0<Boolean?> = ::isNewLine
        return isNewLine ?: getParentStyleValue<Boolean?>(getParentStyle(), callable.name) ?: false
    }

    fun isRoundedCorners() : Boolean? {
        val callable: KProperty0<Boolean?> = ::isRoundedCorners
        return isRoundedCorners ?: getParentStyleValue<Boolean?>(getParentStyle(), callable.name) ?: false
    }

    fun isRoundLeftTop() : Boolean? {
        val callable: KProperty0<Boolean?> = ::isRoundLeftTop
        return isRoundLeftTop ?: getParentStyleValue<Boolean?>(getParentStyle(), callable.name) ?: false
    }

    fun isRoundLeftBottom() : Boolean? {
        val callable: KProperty0<Boolean?> = ::isRoundLeftBottom
        return isRoundLeftBottom ?: getParentStyleValue<Boolean?>(getParentStyle(), callable.name) ?: false
    }

    fun isRoundRightTop() : Boolean? {
        val callable: KProperty0<Boolean?> = ::isRoundRightTop
        return isRoundRightTop ?: getParentStyleValue<Boolean?>(getParentStyle(), callable.name) ?: false
    }

    fun isRoundRightBottom() : Boolean? {
        val callable: KProperty0<Boolean?> = ::isRoundRightBottom
        return isRoundRightBottom ?: getParentStyleValue<Boolean?>(getParentStyle(), callable.name) ?: false
    }

    fun isRippleDisabled(): Boolean? {
        val callable: KProperty0<Boolean?> = ::isRippleDisabled
        return isRippleDisabled ?: getParentStyleValue<Boolean?>(getParentStyle(), callable.name) ?: false
    }

    /**
     * Reads only this style's own flag; a hidden parent does not hide this style.
     */
    fun isHidden(): Boolean {
        return isHidden
    }

    fun isTextAllCaps(): Boolean? {
        val callable: KProperty0<Boolean?> = ::isTextAllCaps
        return isTextAllCaps ?: getParentStyleValue<Boolean?>(getParentStyle(), callable.name) ?: false
    }

    /**
     * Fails with IllegalStateException naming the element when getContentStyle returns null, for
     * callers that cannot render without that style.
     */
    fun requireContentStyle(elementId: String): Style {
        return checkNotNull(getContentStyle(elementId)) {
            "$elementId style is mandatory but is absent"
        }
    }

    fun isTextBold(): Boolean? {
        val callable: KProperty0<Boolean?> = ::isTextBold
        return isTextBold ?: getParentStyleValue<Boolean?>(getParentStyle(), callable.name) ?: false
    }

    fun isTextUnderline() : Boolean? {
        val callable: KProperty0<Boolean?> = ::isTextUnderline
        return isTextUnderline ?: getParentStyleValue<Boolean?>(getParentStyle(), callable.name) ?: false
    }

    fun isTextFieldSecured(): Boolean? {
        val callable: KProperty0<Boolean?> = ::isTextFieldSecured
        return isTextFieldSecured ?: getParentStyleValue<Boolean?>(getParentStyle(), callable.name) ?: false
    }

    fun isHideGameTitle() : Boolean? {
        val callable: KProperty0<Boolean?> = ::isHideGameTitle
        return isHideGameTitle ?: getParentStyleValue<Boolean?>(getParentStyle(), callable.name) ?: false
    }

    /**
     * Returns a copy built from this style, leaving this instance unchanged. The rule's text and
     * icons always replace the copied ones, even when the rule's values are null, so a rule
     * without an image clears the inherited icon.
     */
    fun mergeWith(rule: ContentRule): Style {
        val style = Style(this)
        style.text = rule.text
        style.buttonLeftIcon = rule.image
        style.buttonLeftIconSelected = rule.imageSelected
        return style
    }

    fun setAction(action: String?) {
        this.action = action
    }

    fun setActionData(actionData: LobbyActionData?) {
        this.actionData = actionData
    }

    fun setAdjustCategoryTitleSize(isAdjustCategoryTitleSize : Boolean?) {
        this.adjustCategoryTitleSize = isAdjustCategoryTitleSize
    }

    /**
     * Takes a non-null Boolean to keep the field's false default meaningful.
     */
    fun setApplyInstallerBackgroundColor(apply: Boolean) {
        applyInstallerBackgroundColor = apply
    }

    fun setApplyInstallerTextColor(apply: Boolean) {
        applyInstallerTextColor = apply
    }

    fun setBackgroundActivatedColor(color: String?) {
        this.backgroundActivatedColor = color
    }

    fun setBackgroundActivatedColorAlpha(alpha: String?) {
        this.backgroundActivatedColorAlpha = alpha
    }

    fun setBackgroundColor(color: String?) {
        this.backgroundColor = color
    }

    fun setBackgroundColorAlpha(alpha: String?) {
        this.backgroundColorAlpha = alpha
    }

    fun setBackgroundColorSubmenu(color: String?) {
        this.backgroundColorSubmenu = color
    }

    fun setBackgroundImageLandscape(value: String?) {
        this.backgroundImageLandscape = value
    }

    fun setBackgroundImagePortrait(value: String?) {
        this.backgroundImagePortrait = value
    }

    fun setBackgroundPressedColor(color: String?) {
        this.backgroundPressedColor = color
    }

    fun setBackground_description_color(color: String?) {
        this.background_description_color = color
    }

    fun setBasicAttributes(attributes: Map<String, String>?) {
        this.basicAttributes = attributes
    }

    fun setBorderColor(color: String?) {
        this.borderColor = color
    }

    fun setBorderHighlightColor(color: String?) {
        this.borderHighlightColor = color
    }

    fun setBorderSize(borderSize: Int?) {
        this.borderSize = borderSize
    }

    fun setButtonBorderColors(colors: List<String>?) {
        this.buttonBorderColors = colors
    }

    fun setButtonBorderPressedColor(color: String?) {
        this.buttonBorderPressedColor = color
    }
}
