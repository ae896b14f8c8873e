/*
 * Maps the promotion placement values to constants via SerializedName; unknown values parse to
 * null.
 */
package com.bralevo.middle.model.config.promotions

import com.google.gson.annotations.SerializedName

/**
 * Where a promotion shows: as a banner, on the promotions page, or both.
 */
enum class PromotionType {
    @SerializedName("banner_page")
    BANNER_PAGE,

    @SerializedName("banner")
    BANNER,

    @SerializedName("page")
    PAGE
}
