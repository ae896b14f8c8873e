package com.bralevo.unified.promotions

import com.bralevo.middle.lobby.model.promotions.PagePromotionInfo
import com.bralevo.middle.lobby.model.promotions.PromotionItem
import com.bralevo.unified.common.ICommonNavigator
import com.bralevo.unified.header.HeaderContract
import com.bralevo.unified.ui.IView

interface PromotionsContract {
    interface View : IView {
        fun scrollContentUp()

        fun showPromotions(promotions: List<PagePromotionInfo>)

        /**
         * Called instead of showPromotions when there is nothing to list.
         */
        fun showNoPromotionsView()
    }

    interface Navigator : ICommonNavigator {
        fun openPromotionDetails(promotionItem: PromotionItem)
    }

    /**
     * Extends the header presenter, so the fragment drives header actions through the same
     * presenter.
     */
    interface Presenter : HeaderContract.Presenter {
        fun onBannerClicked(promotionInfo: PagePromotionInfo)

        fun onMoreInfoClicked(url: String)
    }
}
