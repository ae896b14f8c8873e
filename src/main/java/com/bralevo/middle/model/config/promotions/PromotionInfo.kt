/*
 * Describes one promotion as read from JSON by Gson: each property is bound to its JSON key by
 * SerializedName, so renaming a Kotlin property leaves the wire format unchanged. Only id is
 * required, start and end dates stay unparsed strings, and banner images come in portrait,
 * landscape and promotion-page variants.
 */
package com.bralevo.middle.model.config.promotions

import com.google.gson.annotations.SerializedName
import com.bralevo.middle.model.LobbyActionData
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.model.filter.Filter
import com.bralevo.unified.commons.model.filter.FilteredItem

/**
 * filter and type are var while the rest are val, so the filter required by FilteredItem and the
 * type can be reassigned after parsing; type is BANNER_PAGE unless a value is passed.
 */
class PromotionInfo(@SerializedName("id") val id: String,
                    @SerializedName("segmentation_id") val segmentationId: String? = null,
                    @SerializedName("name") val name: String? = null,
                    @SerializedName("description") val description: String? = null,
                    @SerializedName("start_date") val startDate: String? = null,
                    @SerializedName("end_date") val endDate: String? = null,
                    @SerializedName("action") val action: Action? = null,
                    @SerializedName("action_data") val actionData: LobbyActionData? = null,
                    @SerializedName("action_button_text") val actionButtonText: String? = null,
                    @SerializedName("filter:filter_") override var filter: Filter? = null,
                    @SerializedName("type") var type: PromotionType = PromotionType.BANNER_PAGE,
                    @SerializedName("image_banner_portrait") val imageBannerPortrait: String? = null,
                    @SerializedName("image_banner_landscape") val imageBannerLandscape: String? = null,
                    @SerializedName("image_promotion_page") val imagePromotionPage: String? = null,
                    @SerializedName("more_info_text") val moreInfoText: String? = null) : FilteredItem
