/*
 * Shows a grid of lobby games, or an explanatory empty-state panel when there are none, inside a
 * footer-aware coordinator layout. Subclasses supply the title, source, column counts and games
 * section. onViewCreated builds the empty-state view from the configured content styles, wires a
 * sectioned adapter that holds the games section and a footer section, and ties the footer
 * coordinator to the app bar. The presenter then calls showGames or showNoGamesView. These swap
 * which of the two containers is visible and which one the footer coordinator follows, so
 * onViewCreated must run before either.
 */
package com.bralevo.unified.games

import android.animation.Animator
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.bralevo.middle.model.config.lobby.LobbyCommonStyles
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.footer.FooterBarLayout
import com.bralevo.unified.footer.FooterCoordinatorLayout
import com.bralevo.unified.main.footer.FooterSection
import com.bralevo.unified.main.openedcategory.fixedcolumns.GamesSection
import com.bralevo.unified.recycler.ArraySection
import com.bralevo.unified.recycler.InvisibleItemLayouter
import com.bralevo.unified.recycler.SectionableRecyclerAdapter
import com.bralevo.unified.recycler.SectionableSpanSizeLookup
import com.bralevo.unified.ui.BaseFragment
import com.bralevo.unified.utils.AnimatorListener
import com.bralevo.unified.utils.StyleHelper

abstract class GamesWithExplanationFragment :
    BaseFragment<GamesWithExplanationContract.Presenter, GamesWithExplanationContract.Navigator>(),
    GamesWithExplanationContract.View {

    private lateinit var noGamesView: NestedScrollView
    private var explanationImage: ImageView? = null
    private var goToMainButton: AppCompatButton? = null
    private lateinit var gamesList: RecyclerView
    private lateinit var appBarLayout: AppBarLayout
    /**
     * Holds gamesSection first and a footer section second, added in that order so the footer
     * comes after the game tiles.
     */
    private lateinit var adapter: SectionableRecyclerAdapter
    private lateinit var footerCoordinatorLayout: FooterCoordinatorLayout
    /**
     * Set in onViewCreated from getGamesSection. showGames reads its item count before replacing
     * the data, to decide whether to animate.
     */
    private lateinit var gamesSection: GamesSection
    /**
     * Serves as the key for picking the content style inside the shared my-games config style. It
     * is also the key for the config style whose footerEnabled flag controls the footer.
     */
    @LobbyCommonStyles.ConfigType
    open val configType: String = ""

    abstract val source: String

    abstract val title: String
    abstract fun getGamesSection(style: Style): ArraySection<LobbyGameInfo, GamesSection.GameViewHolder>
    abstract val tabletListColumnCount: Int
    abstract val deviceListColumnCount: Int
    /**
     * Evaluated on each read from the device type, so a tablet gets tabletListColumnCount. It is
     * read once, when the grid layout manager is built.
     */
    val listColumnCount: Int
        get() = if (AndroidUtils.isTablet(context)) tabletListColumnCount else deviceListColumnCount

    /**
     * Keys of nested content styles, read from the no-games placeholder style or from the screen's
     * content style.
     */
    companion object {
        const val LABEL_EMPTY_PAGE_EXPLANATION_TEXT = "label:empty_page_explanation_text"
        const val LABEL_EMPTY_PAGE_EXPLANATION_TEXT_TITLE = "label:empty_page_explanation_text_title"
        const val BUTTON_GO_TO_MAIN = "button:button_go_to_main"
        const val IMAGEVIEW_NO_GAMES_HOLDER = "imageview:no_games_holder"
        const val IMAGEVIEW_NO_GAMES_HOLDER_TAB = "imageview:no_games_holder_tab"
        const val PLACEHOLDER_NO_GAMES_NO_GAMES_PLACEHOLDER = "placeholder_no_games:no_games_placeholder"
    }

    /**
     * Resets both containers because only one of them is visible at a time. The app bar is
     * expanded with animation.
     */
    override fun scrollContentUp() {
        appBarLayout.setExpanded(true, true)
        gamesList.smoothScrollToPosition(0)
        noGamesView.smoothScrollTo(0, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_games_with_explanation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val commonStyle = middle.lobbyRepository.commonStyles
        val configStyle = commonStyle.requireConfigStyle("screen_my_games_and_favorites:my_games_ready_and_favorite")
        val contentStyle = configStyle.requireContentStyle(configType)

        noGamesView = view.findViewById(R.id.explanation_container)
        val emptyListExplanationType = contentStyle.emptyListExplanationType
        // The layout is chosen from the configured explanation type, inflated without a parent and
        // added to the scroll container.
        val emptyView = View.inflate(context, getEmptyViewByType(emptyListExplanationType), null)
        noGamesView.addView(emptyView)
        checkFooterEnabled()

        val explanationText = emptyView.findViewById<TextView>(R.id.explanation_text)
        val explanationTextTitle = emptyView.findViewById<TextView>(R.id.explanation_text_title)

        // Label styles are applied only when the placeholder style exists; otherwise the labels
        // keep their layout defaults.
        val explanationStyle = contentStyle.getContentStyle(PLACEHOLDER_NO_GAMES_NO_GAMES_PLACEHOLDER)
        if (explanationStyle != null) {
            StyleHelper.applyLabelStyle(
                explanationTextTitle,
                explanationStyle.getContentStyle(LABEL_EMPTY_PAGE_EXPLANATION_TEXT_TITLE)
            )
            StyleHelper.applyLabelStyle(
                explanationText,
                explanationStyle.getContentStyle(LABEL_EMPTY_PAGE_EXPLANATION_TEXT)
            )
        }

        // The button and image styles come from the no-games placeholder style; if it is absent
        // they are treated as not configured, like the label styling above.
        val buttonStyle = explanationStyle?.getContentStyle(BUTTON_GO_TO_MAIN)
        // The click listener is attached only when a button style is configured. The navigation
        // call does nothing while navigator is null.
        if (buttonStyle != null) {
            goToMainButton = emptyView.findViewById(R.id.go_to_main_button)
            goToMainButton?.setOnClickListener {
                navigator?.goToMainScreenFragment()
            }
            StyleHelper.applyButtonStyle(goToMainButton, buttonStyle)
        }

        explanationImage = emptyView.findViewById(R.id.explanation_image)
        var imageStyle = explanationStyle?.getContentStyle(IMAGEVIEW_NO_GAMES_HOLDER)

        // Tablets use a dedicated placeholder image when one is configured
        if (AndroidUtils.isTablet(context) && contentStyle.getContentStyle(IMAGEVIEW_NO_GAMES_HOLDER_TAB) != null) {
            imageStyle = contentStyle.getContentStyle(IMAGEVIEW_NO_GAMES_HOLDER_TAB)
        }
        if (imageStyle != null) {
            // Clears any bitmap set by the layout before the configured image style is applied.
            explanationImage!!.setImageBitmap(null)
            StyleHelper.applyImageStyle(explanationImage!!, imageStyle)
        }

        val layouter = InvisibleItemLayouter()
        adapter = SectionableRecyclerAdapter(layouter, null)

        gamesList = view.findViewById(R.id.games_list)
        val layoutManager = GridLayoutManager(context, listColumnCount)
        // Span sizes are resolved through the adapter's sections rather than fixed at one span per
        // item.
        layoutManager.spanSizeLookup = SectionableSpanSizeLookup(adapter, layoutManager)
        gamesList.layoutManager = layoutManager
        val gameTileStyle = contentStyle.gameTileStyle
        // The tile style named by the content style must exist in the repository's style map,
        // because style!! below throws NullPointerException otherwise.
        val style = middle.lobbyRepository.styles[gameTileStyle]

        gamesList.adapter = adapter
        // Subclasses must return a GamesSection here, otherwise the cast throws
        // ClassCastException.
        gamesSection = getGamesSection(style!!) as GamesSection
        adapter.addSection(gamesSection)
        // The footer's visibility predicate falls back to true when there is no config style for
        // configType or its footerEnabled is null.
        adapter.addSection(
            FooterSection(
                context
            ) { isFooterAllowedByConfigs() ?: true })
        val layoutParams = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT
        )
        // The top margin comes from phone_16dp_h in landscape and phone_40dp_h otherwise.
        layoutParams.setMargins(0, getNoGamesContainerMarginTop(), 0, 0)
        noGamesView.layoutParams = layoutParams
        // The app bar is looked up in the parent fragment's view, not in this fragment's view.
        val rootView = (parentFragment)?.view
        if (rootView != null) {
            val appBar = rootView.findViewById<AppBarLayout>(R.id.main_appbar)

            if (appBar != null) {
                appBarLayout = appBar
            }
        }
        footerCoordinatorLayout = requireViewById(R.id.footer_coordinator_layout)
        // The coordinator starts out following the empty-state container. showGames and
        // showNoGamesView later switch it to whichever container they make visible.
        footerCoordinatorLayout.setDependantChildView(noGamesView)
        footerCoordinatorLayout.setDependency(appBarLayout)
        // Extra bottom padding is added only when the login panel is not sticky. In the sticky
        // case, revalidatePaddings zeroes the list and footer paddings instead.
        if (!middle.repository.licenseeSettings.isStickyLoginPanel) {
            footerCoordinatorLayout.setAdditionBottomPadding(resources.getDimension(R.dimen.phone_48dp_h).toInt())
        }
    }

    /**
     * visibleOnCurrentScreen is written only when the config gives an explicit value. With no
     * footer view or no value, the footer keeps its current setting.
     */
    private fun checkFooterEnabled() {
        val footer = findViewById<FooterBarLayout>(R.id.footer)
        footer?.let {
            val footerEnabled = isFooterAllowedByConfigs()
            if (footerEnabled != null) {
                it.visibleOnCurrentScreen = footerEnabled
            }
        }
    }
    /**
     * Returns null when no config style matches configType or its footerEnabled is null, leaving
     * the default to the caller.
     */
    private fun isFooterAllowedByConfigs(): Boolean? {
        return middle.lobbyRepository.commonStyles.getConfigStyle(configType)?.footerEnabled
    }

    /**
     * For example, null or "" gives the default layout, "explanation_image_top" gives the
     * image-top layout, and any other value also falls back to the default.
     */
    private fun getEmptyViewByType(@Style.EmptyExplanationType explanationViewType: String?): Int {
        return when {
            explanationViewType.isNullOrEmpty() -> R.layout.games_no_items_explanation_default_view_type
            explanationViewType == "explanation_image_top" -> R.layout.no_items_explanation_image_top_view_type
            else -> R.layout.games_no_items_explanation_default_view_type
        }
    }

    /**
     * Forwards the flag to the presenter. Nothing happens while presenter is null.
     */
    fun setActive(active: Boolean) {
        presenter?.isActive = active
    }

    /**
     * Reads the lateinit container, so calling this before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    fun getDependencyLayoutParams(): ViewGroup.LayoutParams? {
        return noGamesView.layoutParams
    }

    private fun getNoGamesContainerMarginTop(): Int {
        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getNoGamesContainerMarginTopLandscape()
        } else getNoGamesContainerMarginTopPortrait()
    }

    private fun getNoGamesContainerMarginTopLandscape(): Int {
        return resources.getDimension(R.dimen.phone_16dp_h).toInt()
    }

    private fun getNoGamesContainerMarginTopPortrait(): Int {
        return resources.getDimension(R.dimen.phone_40dp_h).toInt()
    }

    /**
     * Hides the empty state, shows the list, makes the footer coordinator follow the list, then
     * replaces the section's data.
     */
    override fun showGames(games: List<LobbyGameInfo>) {
        noGamesView.visibility = View.GONE
        // Sampled before setData, so it is true only when the section was empty before this call.
        // For example, a first load from 0 to 12 games can animate, while a refresh from 12 to 14
        // cannot.
        val shouldAnimate = gamesSection.getItemCount() == 0
        gamesList.visibility = View.VISIBLE
        revalidatePaddings()
        footerCoordinatorLayout.setDependantChildView(gamesList)
        val categoriesAdapter = gamesList.adapter
        gamesSection.setData(games)
        // The animation also needs isFirstShown from the base fragment. The layout animation is
        // set before notifyDataSetChanged and scheduled after it, so the newly bound items rise
        // up.
        if (isFirstShown && shouldAnimate) {
            gamesList.layoutAnimation = AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.layout_animation_rise_up
            )
            categoriesAdapter!!.notifyDataSetChanged()
            gamesList.scheduleLayoutAnimation()
        }
    }

    /**
     * Hides the list and makes the footer coordinator follow the empty-state container before
     * revealing that container.
     */
    override fun showNoGamesView() {
        gamesList.visibility = View.GONE
        revalidatePaddings()
        footerCoordinatorLayout.setDependantChildView(noGamesView)
        // On first show, the container becomes visible only when the slide-from-bottom animation
        // starts, so it does not appear at its resting place before sliding in. Otherwise it is
        // shown at once.
        if (isFirstShown) {
            com.bralevo.unified.utils.AnimationUtils.animateViewFromBottom(noGamesView, 0, object : AnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    noGamesView.visibility = View.VISIBLE
                }
            })
        } else {
            noGamesView.visibility = View.VISIBLE
        }
    }

    /**
     * Only acts when the login panel is sticky, zeroing paddings on the list and on any footer
     * views found. Otherwise paddings are left as they are.
     */
    private fun revalidatePaddings() {
        if (middle.repository.licenseeSettings.isStickyLoginPanel) {
            gamesList.setPadding(0, 0, 0, 0)
            findViewById<View>(R.id.footer_container)?.setPadding(0, 0, 0, 0)
            findViewById<View>(R.id.footer)?.setPadding(0, 0, 0, 0)
        }
    }
}
