/*
 * Shows one promotion's details under a header with a back button and no search. newInstance
 * stores the promotion id in the argument bundle through Builder, and createPresenter reads it
 * back and hands it to MoreInfoPresenter, which later calls showPromotion. The promotion view is
 * created hidden in onViewCreated, and showPromotion relies on it already existing.
 */
package com.bralevo.unified.promotions.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.bralevo.middle.lobby.model.promotions.PagePromotionInfo
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.promotions.PromotionView

class MoreInfoFragment : HeaderFragment<MoreInfoContract.Presenter, MoreInfoContract.Navigator>(), MoreInfoContract.View {

    private var promotionView: PromotionView? = null

    override fun getScreenName(): String = "more"

    override val configType: String = STYLE_CONFIG_TYPE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_promotions_more_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerView.setTitleWithMode(I18N["LOBBY_PROMOTION_MORE_INFO_SCREEN_TITLE"])

        // The !! throws if the inflated layout has no container with this id.
        val promotionParent = findViewById<FrameLayout>(R.id.promotion_view)!!
        // Stays hidden until the promotion data arrives
        promotionView = PromotionView.newInstance(context, promotionParent).apply {
            visibility = View.GONE
            promotionParent.addView(this)
        }
    }

    /**
     * A call before onViewCreated throws because promotionView is still null; each call passes the
     * data to update and then makes the view visible.
     */
    override fun showPromotion(promotionInfo: PagePromotionInfo) {
        with (promotionView!!) {
            update(promotionInfo)
            visibility = View.VISIBLE
        }
    }

    override fun createPresenter(savedInstanceState: Bundle?): MoreInfoContract.Presenter {
        // A missing argument becomes an empty id rather than null; lifecycleScope ties the
        // presenter's loading to the fragment, so it is cancelled when the fragment is destroyed.
        val promotionName = requireArguments().getString(PROMOTION).orEmpty()
        return MoreInfoPresenter(this, navigator!!, middle, promotionName, lifecycleScope)
    }

    companion object {
        private const val PROMOTION = "promotion"
        private const val STYLE_CONFIG_TYPE = "screen_promotions:promotions"

        fun newInstance(promotionId: String): MoreInfoFragment {
            return Builder(promotionId)
                .withBack()
                .noSearch()
                .build()
        }
    }

    class Builder(private val promotionId: String) : HeaderFragment.Builder<MoreInfoFragment>() {

        override fun createFragment(): MoreInfoFragment =
            MoreInfoFragment()

        override fun setupArgs(args: Bundle) {
            super.setupArgs(args)
            // Uses the same key that createPresenter reads, so changing one without the other
            // leaves the presenter with an empty id.
            args.putString(PROMOTION, promotionId)
        }
    }

}
