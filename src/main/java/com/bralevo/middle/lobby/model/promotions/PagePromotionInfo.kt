/*
 * Pairs a promotion item with its style; same fields as BannerInfo, but a separate type.
 */
package com.bralevo.middle.lobby.model.promotions

import com.bralevo.middle.model.config.lobby.style.Style

class PagePromotionInfo(
        val promotionItem: PromotionItem,
        val style: Style
)
