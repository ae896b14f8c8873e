package com.bralevo.unified.promotions

import com.bralevo.middle.lobby.model.promotions.PagePromotionInfo

interface PromotionsCallback {
    fun onBannerClicked(promotionInfo: PagePromotionInfo)
    /**
     * Only the URL is passed, not the promotion it belongs to.
     */
    fun onMoreInfoClicked(url: String)
}
