/*
 * Pairs one promotion item with the style it is shown with.
 */
package com.bralevo.middle.lobby.model.promotions

import com.bralevo.middle.model.config.lobby.style.Style

class BannerInfo(
        val promotionItem: PromotionItem,
        val style: Style
)
