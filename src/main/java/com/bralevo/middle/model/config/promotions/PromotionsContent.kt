package com.bralevo.middle.model.config.promotions

import com.google.gson.annotations.SerializedName

/**
 * Aspect values default to 0, so a ratio built from width and height must handle a zero height.
 * dateFormat uses "HH", the 24-hour field, so "2020-01-01T13:00" matches. promotions stays
 * null when the key is missing.
 */
data class PromotionsContent(@SerializedName("aspect_width_portrait") val aspectWidthPortrait: Int = 0,
                             @SerializedName("aspect_height_portrait") val aspectHeightPortrait: Int = 0,
                             @SerializedName("aspect_width_landscape") val aspectWidthLandscape: Int = 0,
                             @SerializedName("aspect_height_landscape") val aspectHeightLandscape: Int = 0,
                             @SerializedName("date_format") val dateFormat: String = "yyyy-MM-dd'T'HH:mm",
                             @SerializedName("promotions") var promotions: List<PromotionInfo>? = null)
