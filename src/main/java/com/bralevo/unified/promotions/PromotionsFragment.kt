package com.bralevo.unified.promotions

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.bralevo.middle.lobby.model.promotions.PagePromotionInfo
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.fragmentscope.FragmentScope
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.footer.FooterCoordinatorLayout
import com.bralevo.unified.footer.FooterItemDecoration
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.main.footer.FooterSection
import com.bralevo.unified.recycler.InvisibleItemLayouter
import com.bralevo.unified.recycler.SectionableRecyclerAdapter
import com.bralevo.unified.utils.AnimationUtils
import com.bralevo.unified.utils.AnimatorListener
import com.bralevo.unified.utils.StyleHelper

class PromotionsFragment :
    HeaderFragment<PromotionsContract.Presenter, PromotionsContract.Navigator>(),
    PromotionsContract.View {

    private val callback = object : PromotionsCallback {
        override fun onBannerClicked(promotionInfo: PagePromotionInfo) {
            // Asserts the presenter exists; a click arriving before it is created or after it is
            // cleared throws.
            presenter!!.onBannerClicked(promotionInfo)
        }

        override fun onMoreInfoClicked(url: String) {
            presenter!!.onMoreInfoClicked(url)
        }
    }

    override fun getScreenName(): String? = "promotions"

    override fun getAction(): Action? = Action.OpenPromotions

    override val fragmentScope = FragmentScope.CASINO

    private lateinit var promotionsList: RecyclerView

    private lateinit var noPromotionsView: NestedScrollView

    private lateinit var appBarLayout: AppBarLayout

    private lateinit var footerCoordinatorLayout: FooterCoordinatorLayout

    /**
     * Lazy so the style lookup waits until first use, after the fragment has access to middle; a
     * missing style stays null and the style helpers receive null.
     */
    private val pageConfigs: Style? by lazy {
        middle.lobbyRepository.commonStyles.getConfigStyle(configType)
    }

    private lateinit var adapter: SectionableRecyclerAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_promotions,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBarLayout = view.findViewById(R.id.main_appbar)
        headerView.setTitleWithMode(I18N.get(RESOURCE_TITLE))
        val layouter = InvisibleItemLayouter()
        adapter = SectionableRecyclerAdapter(layouter, null)
        promotionsList = view.findViewById(R.id.promotions_list)
        promotionsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        promotionsList.adapter = adapter
        promotionsList.addItemDecoration(FooterItemDecoration(appBarLayout, false))
        // The cast throws if the layout's no_promotions_view is not a NestedScrollView.
        noPromotionsView = requireViewById(R.id.no_promotions_view) as NestedScrollView
        val background: View? = requireView().findViewById(R.id.screen_background)
        background?.let { StyleHelper.applyBackground(it, pageConfigs) }

        // The label is optional in the layout, so text and style are set only when it exists.
        var label: TextView? = requireView().findViewById(R.id.no_promotions_text)
        if (label != null) {
            label.text = I18N.get(RESOURCE_NO_PROMOTIONS)
            val placeholder = pageConfigs?.getContentStyle(CONFIG_PLACEHOLDER_NO_PROMOTIONS)
            val labelStyle = placeholder?.getContentStyle(CONFIG_LABEL_NO_PROMOTIONS)
            StyleHelper.applyTextFieldStyle(label, labelStyle)
        }
        footerCoordinatorLayout = requireViewById(R.id.footer_coordinator_layout) as FooterCoordinatorLayout
        // The footer must follow the list here and is switched to whichever of the list or the
        // placeholder is visible later.
        footerCoordinatorLayout.setDependantChildView(promotionsList)
        footerCoordinatorLayout.setDependency(appBarLayout)
    }

    override fun createPresenter(savedInstanceState: Bundle?): PromotionsContract.Presenter {
        return PromotionsPresenter(this, navigator, middle, lifecycleScope)
    }

    override fun showPromotions(promotions: List<PagePromotionInfo>) {
        // Old views and the recycled pool are dropped so no holder from a previous list is reused
        // with the new sections.
        promotionsList.removeAllViews()
        promotionsList.recycledViewPool.clear()
        adapter.clearSections()
        // A copy of the list goes to the section, so later changes to the caller's list do not
        // reach the adapter.
        adapter.addSection(PromotionSection(context, promotions.toMutableList(), callback))
        // A null config answer counts as footer allowed.
        adapter.addSection(FooterSection(context) { isFooterAllowedByConfigs ?: true})
        footerCoordinatorLayout.setDependantChildView(promotionsList)
        promotionsList.visibility = View.VISIBLE
        noPromotionsView.visibility = View.GONE
        // The rise-up animation runs only on the first display; later refreshes swap content
        // without animating.
        if (isFirstShown) {
            setNotFirstShown()
            promotionsList.layoutAnimation = android.view.animation.AnimationUtils.loadLayoutAnimation(
                context, R.anim.layout_animation_rise_up
            )
            // The full refresh lets the new layout animation apply to every row.
            promotionsList.adapter!!.notifyDataSetChanged()
            promotionsList.scheduleLayoutAnimation()
        }
    }

    override fun showNoPromotionsView() {
        // The footer is moved to the placeholder before it appears so it tracks the view actually
        // on screen.
        promotionsList.visibility = View.GONE
        footerCoordinatorLayout.setDependantChildView(noPromotionsView)
        // Unlike showPromotions, the first-shown flag is not cleared here.
        if (isFirstShown) {
            // The placeholder becomes visible at animation start, not before, so it does not flash
            // in its final place first.
            AnimationUtils.animateViewFromBottom(noPromotionsView, 0, object : AnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    noPromotionsView.visibility = View.VISIBLE
                }
            })
        } else {
            noPromotionsView.visibility = View.VISIBLE
        }
    }

    /**
     * Both containers are reset because either one may be the visible view.
     */
    override fun scrollContentUp() {
        appBarLayout.setExpanded(true, true)
        promotionsList.smoothScrollToPosition(0)
        noPromotionsView.smoothScrollTo(0, 0)
    }

    override val configType = STYLE_CONFIG_TYPE

    class Builder : HeaderFragment.Builder<PromotionsFragment>() {
        override fun createFragment(): PromotionsFragment {
            return PromotionsFragment()
        }
    }

    companion object {
        private const val STYLE_CONFIG_TYPE = "screen_promotions:promotions"
        private const val RESOURCE_TITLE = "LOBBY_PROMOTIONS_SCREEN_TITLE"
        private const val RESOURCE_NO_PROMOTIONS = "LOBBY_PROMOTIONS_SCREEN_NO_PROMOTIONS_TEXT"
        private const val CONFIG_PLACEHOLDER_NO_PROMOTIONS = "placeholder_no_promotions:no_promotions_placeholder"
        private const val CONFIG_LABEL_NO_PROMOTIONS = "label:empty_page_explanation_text"

        fun newInstance(): PromotionsFragment {
            return Builder().withMenu().noSearch().build()
        }
    }
}
