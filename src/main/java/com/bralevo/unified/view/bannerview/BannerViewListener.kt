/*
 * Callbacks a banner page raises: a more-info link, a chosen promotion, and the promotions more
 * button.
 */
package com.bralevo.unified.view.bannerview

import com.bralevo.middle.lobby.model.promotions.PromotionItem

interface BannerViewListener {
    fun onMoreInfoClicked(url: String)
    fun bannerSelected(promotionItem: PromotionItem)
    fun promotionsMoreButtonClicked()
}
