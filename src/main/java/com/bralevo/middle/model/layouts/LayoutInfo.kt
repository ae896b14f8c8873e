/*
 * Gson-mapped description of a layout, pairing id, name, language and regulation with game icon
 * display flags, placeholder image and color, licensee config and optional portrait or landscape
 * screen backgrounds.
 */
package com.bralevo.middle.model.layouts

import com.google.gson.annotations.SerializedName
import com.bralevo.unified.commons.model.RegulationType

/**
 * Defaults cover callers that omit those arguments; the non-null String fields without a default,
 * such as icon, placeholderImage and placeholderBgColor, must always be passed.
 */
class LayoutInfo(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("regulation") val regulationType: RegulationType = RegulationType.COM,
        @SerializedName("language") val language: String,
        @SerializedName("gameIconWithBg") val isGameIconWithBg: Boolean = false,
        @SerializedName("gameIconWithName") val isGameIconWithName: Boolean = false,
        @SerializedName("icon") val icon: String,
        @SerializedName("licensee_config") val licenseeConfig: String? = null,
        @SerializedName("placeholder_image") val placeholderImage: String,
        @SerializedName("placeholder_background_color") val placeholderBgColor: String,
        @SerializedName("playIconBottomRight") val isPlayIconBottomRight: Boolean = false,
        @SerializedName("screen_background_portrait") val screenBackgroundPortrait: String? = null,
        @SerializedName("screen_background_landscape") val screenBackgroundLandscape: String? = null

)
