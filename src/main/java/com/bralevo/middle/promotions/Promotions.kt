/*
 * Contract for promotion data, where banner lists by style id, page lists and single pages by id
 * come as flows of nullable values, next to a stopRefresher hook and a writable cached
 * DataContainer.
 */
package com.bralevo.middle.promotions

import com.bralevo.middle.lobby.model.promotions.BannerInfo
import com.bralevo.middle.lobby.model.promotions.PagePromotionInfo
import kotlinx.coroutines.flow.Flow

interface Promotions {
    fun stopRefresher()

    fun getBannerPromotions(styleId: String): Flow<List<BannerInfo>?>

    fun getPagePromotions(): Flow<List<PagePromotionInfo>?>

    fun getPagePromotionById(id: String): Flow<PagePromotionInfo?>

    var promotionCash: DataContainer?
}
