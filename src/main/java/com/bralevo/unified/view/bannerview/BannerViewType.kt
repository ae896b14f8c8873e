/*
 * Chooses a banner layout variant from a configuration id string.
 */
package com.bralevo.unified.view.bannerview

enum class BannerViewType {
    Promotion1,
    Promotion2,
    Promotion3,
    Promotion4;

    companion object {
        /**
         * Matching is by exact string, and any id not listed falls back to Promotion1 rather than
         * failing.
         */
        fun fromId(id: String): BannerViewType {
            return when (id) {
                "promotion_banners:promotion_1" -> Promotion1
                "promotion_banners:promotion_2" -> Promotion2
                "promotion_banners:promotion_3" -> Promotion3
                "promotion_banners:promotion_4" -> Promotion4
                else -> Promotion1
            }
        }
    }
}
