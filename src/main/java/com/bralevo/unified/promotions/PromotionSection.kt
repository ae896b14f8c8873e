package com.bralevo.unified.promotions

import android.content.Context
import android.view.ViewGroup
import com.bralevo.middle.lobby.model.promotions.PagePromotionInfo
import com.bralevo.unified.recycler.ArraySection
import com.bralevo.unified.recycler.ViewHolderWithData

class PromotionSection(
    context: Context,
    promotions: List<PagePromotionInfo>,
    private val callback: PromotionsCallback
) : ArraySection<PagePromotionInfo, PromotionSection.PromotionViewHolder>(context, promotions.toMutableList()) {
    override fun createViewHolder(parent: ViewGroup): PromotionViewHolder {
        val promotionItemView = PromotionView.newInstance(context, parent)
        return PromotionViewHolder(promotionItemView, callback)
    }

    inner class PromotionViewHolder(
        private val promotionItemView: PromotionView,
        callback: PromotionsCallback
    ) : ViewHolderWithData<PagePromotionInfo>(promotionItemView) {

        /**
         * The callback is wired once per holder, not on every bind, so rebinding does not replace
         * it.
         */
        init {
            promotionItemView.setCallback(callback)
        }

        override fun bindItem(data: PagePromotionInfo, position: Int) {
            promotionItemView.update(data)
            // The label is read from the section's own item at this position rather than from
            // data.
            promotionItemView.contentDescription = getItem(position).promotionItem.name
        }
    }
}
