/*
 * Declares the view, presenter and navigator roles for a screen that shows one promotion's
 * details, where the view receives the loaded promotion.
 */
package com.bralevo.unified.promotions.details

import com.bralevo.middle.lobby.model.promotions.PagePromotionInfo
import com.bralevo.unified.common.ICommonNavigator
import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.ui.IView

interface MoreInfoContract {
    interface View : IView {
        fun showPromotion(promotionInfo: PagePromotionInfo)
    }

    interface Presenter : HeaderContract.Presenter

    interface Navigator : ICommonNavigator
}
