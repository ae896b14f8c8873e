/*
 * A top-anchored dialog that shows an in-game menu as two grids: a top row and a middle grid, each
 * backed by its own MenuAdapter over MenuItemWrapperStyle items. GameMenuPresenter is built in
 * onCreate from the application's middle layer and the target fragment. It drives the view through
 * the GameMenuContract.View methods, which take item lists, section styles, a footer style and an
 * ItemsStateProvider, and it receives lifecycle and item-click callbacks. inflateView builds the
 * grids and then calls presenter.onViewCreated, and it runs again on every configuration change so
 * the orientation-specific layout and span counts are rebuilt. Badge counts and toggle images are
 * read from the state provider each time an item is bound.
 */
package com.bralevo.unified.newgamemenu

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bralevo.middle.features.toastermessage.DialogsBehaviorUtil
import com.bralevo.middle.leaderboard.ILeaderboardHelper
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.LobbyApplication
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.menu.GameMenuCommunicator
import com.bralevo.unified.footer.FooterBarLayout
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.utils.Utils

import kotlin.properties.Delegates

class GameMenuDialog : DialogFragment(), GameMenuContract.View {

    companion object {
        /**
         * Single tag used by show to add the dialog and by hide to find it again, and read back as
         * tag in onAttach and onDetach.
         */
        val TAG: String = GameMenuDialog.javaClass.simpleName

        /**
         * The target must be both a Fragment and a GameMenuCommunicator, because onCreate only
         * builds the presenter when the target implements that interface; fragmentManager!! throws
         * if the target is not attached.
         */
        fun <T> show(targetFragment: T) where T : Fragment, T : GameMenuCommunicator {
            GameMenuDialog().also { it.setTargetFragment(targetFragment, 0) }
                .show(targetFragment.fragmentManager!!, TAG)
        }

        fun hide(fm: FragmentManager) {
            // Does nothing when no fragment has the tag or when it is another type;
            // dismissAllowingStateLoss lets this run even after the host has saved its state.
            fm.findFragmentByTag(TAG)?.let { fragment ->
                if (fragment is GameMenuDialog) {
                    fragment.dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * The adapters are fields rather than part of the view, so their item lists survive
     * re-inflation and are reattached to the new RecyclerViews in inflateView.
     */
    private val middleMenuAdapter = MenuAdapter()
    private val topMenuAdapter = MenuAdapter()

    /**
     * Recreated on each inflateView; adjustAppearance and SpacesItemDecoration read the current
     * instances for span counts.
     */
    private lateinit var layoutManagerMiddle: GridLayoutManager
    private lateinit var layoutManagerTop: GridLayoutManager

    /**
     * Set through setMenuItemsStateProvider; onBindViewHolder reads it for badge counts and toggle
     * states, so it must be set before items with those actions are bound.
     */
    lateinit var itemStateProvider: GameMenuContract.ItemsStateProvider
    /**
     * Assigned only in onCreate when the application is a LobbyApplication and the target is a
     * GameMenuCommunicator; onStart, onStop, inflateView and item clicks all read it.
     */
    private lateinit var presenter: GameMenuPresenter

    /**
     * Kept from applyMenuStyle and applied to every badge label during binding, so they only
     * affect items bound after they are set.
     */
    private var noticeLabelStyle: Style? = null
    private var noticeLabelBackgroundStyle: Style? = null

    /**
     * Clears root, inflates the menu layout into it, then attaches the retained adapters and fresh
     * one-column layout managers; adjustAppearance later sets the real span counts. Views are
     * looked up through the fragment's view, so root must lie inside it.
     */
    private fun inflateView(root: ViewGroup) { // for changing layout orientation
        root.removeAllViews()
        layoutInflater.inflate(R.layout.game_menu_new, root, true)
        view?.findViewById<RecyclerView>(R.id.menuTopRecyclerView)?.adapter = topMenuAdapter
        view?.findViewById<RecyclerView>(R.id.menuMiddleRecyclerView)?.adapter = middleMenuAdapter
        layoutManagerTop = GridLayoutManager(activity, 1)
        layoutManagerMiddle = GridLayoutManager(activity, 1)
        view?.findViewById<RecyclerView>(R.id.menuTopRecyclerView)?.layoutManager = layoutManagerTop
        view?.findViewById<RecyclerView>(R.id.menuMiddleRecyclerView)?.layoutManager = layoutManagerMiddle

        // The RecyclerViews are newly inflated on each call, so adding decorations here does not
        // stack them across re-inflation.
        view?.findViewById<RecyclerView>(R.id.menuMiddleRecyclerView)?.addItemDecoration(SpacesItemDecoration())

        // In portrait, top spacing is handled instead by adjustAppearance through the shared
        // decoration field.
        if (AndroidUtils.isLandscape(requireContext())) {
            view?.findViewById<RecyclerView>(R.id.menuTopRecyclerView)?.addItemDecoration(SpacesItemDecorationTop())
        }
        // Called only after the adapters and layout managers exist, so View callbacks such as
        // adjustAppearance find the lateinit managers initialized.
        presenter.onViewCreated()
        // Tapping the area below the menu closes the dialog.
        view?.findViewById<View>(R.id.menu_bottom_section)?.setOnClickListener { dismiss() }
    }

    override fun adjustAppearance() {
        // An empty or missing top list still gets one column, because a GridLayoutManager span
        // count must be at least 1.
        var sizeTop = topMenuAdapter.menuItems?.size ?: 1
        if (sizeTop == 0) sizeTop = 1
        // Landscape: the top row is capped at 7 columns; the middle grid uses half the item count
        // but at least 6, e.g. 14 items give 7 columns and 8 items give 6.
        if (AndroidUtils.isLandscape(requireContext())) {
            if (sizeTop > 7) sizeTop = 7
            layoutManagerTop.spanCount = sizeTop
            var sizeLandscape = (middleMenuAdapter.menuItems?.size ?: 1) / 2
            if (sizeLandscape < 6) sizeLandscape = 6
            layoutManagerMiddle.spanCount = sizeLandscape
            sizeLandscape = (middleMenuAdapter.menuItems?.size ?: 2) / 2
            if (sizeLandscape < 6) sizeLandscape = 6
            layoutManagerMiddle.spanCount = sizeLandscape
            // The fixed width is applied to each item when it is next bound, not immediately.
            topMenuAdapter.menuItemWidth = resources.getDimensionPixelSize(R.dimen.phone_64dp_w)
        } else {
            // Portrait: the top row is capped at 7 columns on tablets and 5 on phones. The middle
            // grid uses the item count divided by 2 on tablets or 4 on phones, with at least 4
            // columns; e.g. 20 items on a phone give 5 columns, 10 on a tablet give 5, and a null
            // list gives 4.
            var maxItemTopCount = if (AndroidUtils.isTablet(requireContext())) 7 else 5
            if (sizeTop > maxItemTopCount) sizeTop = maxItemTopCount
            layoutManagerTop.spanCount = sizeTop
            var spaceSize = if (AndroidUtils.isTablet(requireContext())) 2 else 4
            var size = (middleMenuAdapter.menuItems?.size ?: spaceSize) / spaceSize
            if (size < 4) size = 4
            layoutManagerMiddle.spanCount = size
            // Removing the shared decoration first keeps it from being added twice when this runs
            // repeatedly; removing one that is not attached has no effect.
            view?.findViewById<RecyclerView>(R.id.menuTopRecyclerView)?.removeItemDecoration(decoration)

            // With fewer than 4 top items the row wraps its content, items get a fixed width and
            // left spacing, and a short row is not stretched; with 4 or more the row fills the
            // width and items take MATCH_PARENT within their cells.
            if (sizeTop < 4) {
                view?.findViewById<RecyclerView>(R.id.menuTopRecyclerView)?.layoutParams?.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                topMenuAdapter.menuItemWidth =
                    resources.getDimensionPixelSize(R.dimen.phone_64dp_w)
                view?.findViewById<RecyclerView>(R.id.menuTopRecyclerView)?.addItemDecoration(decoration)
            } else {
                view?.findViewById<RecyclerView>(R.id.menuTopRecyclerView)?.layoutParams?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                topMenuAdapter.menuItemWidth = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun applyMenuStyle(
        topMenuStyle: Style?,
        middleMenuStyle: Style?,
        noticeLabelStyle: Style?,
        noticeLabelBackgroundStyle: Style?
    ) {
        // Only non-null styles change section backgrounds, and the side images are set only when
        // their image names are non-empty; otherwise the layout's defaults remain.
        topMenuStyle?.let { style ->
            view?.run {
                with(findViewById<View>(R.id.menu_top_section)) {
                    StyleHelper.setBgImage(this, style)
                }
                if (!style.leftBottomBackgroundImage.isNullOrEmpty())
                    with(findViewById<View>(R.id.image_left)) {
                        StyleHelper.setBgImage(this, style.leftBottomBackgroundImage, false)
                    }
                if (!style.rightTopBackgroundImage.isNullOrEmpty())
                    with(findViewById<View>(R.id.image_right)) {
                        StyleHelper.setBgImage(this, style.rightTopBackgroundImage, false)
                    }
            }
        }
        middleMenuStyle?.let { style ->
            view?.run {
                with(findViewById<View>(R.id.menu_middle_section)) {
                    StyleHelper.setBgImage(this, style)
                }
            }
        }
        // Stored even when null, which clears any styles set before.
        this.noticeLabelStyle = noticeLabelStyle
        this.noticeLabelBackgroundStyle = noticeLabelBackgroundStyle
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reports the dialog as shown; tag!! requires the dialog to have been added with a tag, as
        // show does.
        DialogsBehaviorUtil.setDialogStatus(true, requireFragmentManager(), tag!!)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the menu inside the container child rather than the whole view, then recomputes
        // spans for the new orientation.
        view?.let {
            inflateView(it.findViewById(R.id.container))
        }
        adjustAppearance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Frameless full-screen style; the actual window size is set in onResume.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog)

        // If any check fails, presenter stays unassigned and the first access to it throws.
        activity?.application?.also { app ->
            targetFragment?.let { target ->
                if (target is GameMenuCommunicator && app is LobbyApplication) {
                    val middleLayer = app.middleLayer
                    val model = GameMenuModel(middleLayer, target)

                    presenter = GameMenuPresenter(this, model, lifecycleScope)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the outer container is inflated here; onViewCreated fills it with the menu layout.
        return inflater.inflate(R.layout.game_menu_container, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Mirrors onAttach, marking the dialog as no longer shown.
        DialogsBehaviorUtil.setDialogStatus(false, requireFragmentManager(), tag!!)
    }

    override fun onResume() {
        super.onResume()
        // Sized on each resume: tablets get a fixed width from a dimension and phones full width.
        // The height wraps the content, the window sits at the top centre, and the content behind
        // it is dimmed by half.
        val width: Int = if (AndroidUtils.isTablet(requireContext())) {
            resources.getDimensionPixelSize(R.dimen.phone_603dp_h)
        } else {
            WindowManager.LayoutParams.MATCH_PARENT
        }
        dialog!!.window?.run {
            setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
            setAttributes(attributes.apply { dimAmount = 0.5f })
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // Touching outside the window cancels the dialog.
        dialog!!.setCanceledOnTouchOutside(true)
    }

    override fun onStart() {
        super.onStart()
        // Presenter start and stop follow the fragment's own start and stop.
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first build uses the whole view from onCreateView as root; later builds after
        // configuration changes use its container child.
        inflateView(view as ViewGroup)
    }

    override fun setMenuItemsStateProvider(provider: GameMenuContract.ItemsStateProvider) {
        itemStateProvider = provider
    }

    override fun showFooter(footerStyle: Style?) {
        // A null style adds nothing; each call adds a new footer to footer_holder and does not
        // remove one added earlier.
        footerStyle?.let {
            val footer = FooterBarLayout(requireActivity())
            footer.setFooterStyle(footerStyle)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            view?.findViewById<ViewGroup>(R.id.footer_holder)?.let {
                it.addView(footer, layoutParams)
            }
        }
    }

    override fun showMiddleMenu(middleItems: List<MenuItemWrapperStyle>) {
        // Assigning the list fires the adapter's change notifications through its observable
        // delegate.
        middleMenuAdapter.menuItems = middleItems
    }

    override fun showTopMenu(topItems: List<MenuItemWrapperStyle>) {
        topMenuAdapter.menuItems = topItems
    }

    /**
     * One shared instance, so adjustAppearance can remove it before adding it again to the top
     * grid in portrait.
     */
    val decoration = SpacesItemDecorationTop()

    inner class SpacesItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            // Landscape or tablet: every middle item gets phone_24dp_h of top space. Portrait
            // phone: the first row (positions 0 to spanCount-1) gets phone_32dp_h and later rows
            // phone_48dp_h; e.g. with 4 columns, positions 0-3 get 32dp and 4 onward 48dp. A
            // position of -1 falls into the 48dp case.
            if(AndroidUtils.isLandscape(view.context) || AndroidUtils.isTablet(requireContext())) {
                outRect.top = view.resources.getDimensionPixelSize(R.dimen.phone_24dp_h)
            } else {
                val spanCount = (layoutManagerMiddle).spanCount
                val pos = parent.getChildLayoutPosition(view)
                if ((pos < 0) || (pos > spanCount - 1)){
                    outRect.top = view.resources.getDimensionPixelSize(R.dimen.phone_48dp_h)
                } else {
                    outRect.top = view.resources.getDimensionPixelSize(R.dimen.phone_32dp_h)
                }
            }
        }
    }

    inner class SpacesItemDecorationTop : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            // No gap before the first top item and phone_2dp_h before each later one, so space
            // only appears between items; a view with no adapter position (-1) also gets the gap.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 0
            } else {
                outRect.left = view.resources.getDimensionPixelSize(R.dimen.phone_2dp_h)
            }

        }
    }

    inner class MenuAdapter : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

        /**
         * Replacing a non-empty list with one of the same size only rebinds the positions whose id
         * changed, e.g. a new id at index 2 refreshes just position 2; matching ids cause no
         * rebind even if other fields differ. A size change or an empty or null list on either
         * side refreshes everything.
         */
        var menuItems: List<MenuItemWrapperStyle>? by Delegates.observable(ArrayList()) { _, old, new ->
            if (!old.isNullOrEmpty() && !new.isNullOrEmpty() && old.size == new.size) {
                new.indices.forEach { i ->
                    if (new[i].id != old[i].id) {
                        notifyItemChanged(i)
                    }
                }
            } else {
                notifyDataSetChanged()
            }
        }

        /**
         * Width applied to each item holder on bind; the initial -1 equals MATCH_PARENT.
         */
        var menuItemWidth = -1

        /**
         * The default state shows the normal image and hides the checked one; otherwise the
         * reverse.
         */
        private fun setImageState(menu_item_holder: ViewHolder, isDefaultState: Boolean) {
            if (isDefaultState) {
                with(menu_item_holder) {
                    menu_item_image.visibility = View.VISIBLE
                    menu_item_image_checked.visibility = View.GONE
                }
            } else {
                with(menu_item_holder) {
                    menu_item_image.visibility = View.GONE
                    menu_item_image_checked.visibility = View.VISIBLE
                }
            }


        }

        private fun switchItemView(menu_item_holder: ViewHolder) {
            // Flips the two images based on which one is visible now, without consulting the state
            // provider.
            if (menu_item_holder.menu_item_image.visibility == View.VISIBLE) {
                with(menu_item_holder) {
                    menu_item_image.visibility = View.GONE
                    menu_item_image_checked.visibility = View.VISIBLE
                }
            } else {
                with(menu_item_holder) {
                    menu_item_image.visibility = View.VISIBLE
                    menu_item_image_checked.visibility = View.GONE
                }
            }
        }

        override fun getItemCount(): Int {
            return menuItems?.size ?: 0
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            val action = menuItems?.get(position)?.action_2
            with(holder.itemView) {
                // The item id doubles as the cell's content description.
                contentDescription = menuItems?.get(position)?.id
            }
            with(holder.menu_item_holder) {
                // Uses the width last chosen by adjustAppearance.
                layoutParams.width = menuItemWidth
            }
            // set menu item style
            val style = menuItems?.get(position)
            // Normal and selected images go to two separate views, which setImageState and
            // switchItemView show one at a time.
            StyleHelper.setBgImage(
                holder.menu_item_image,
                style?.buttonImage,
                style?.buttonImage
            )
            StyleHelper.setBgImage(
                holder.menu_item_image_checked,
                style?.buttonImageSelected,
                style?.buttonImageSelected
            )

            // Text is resolved through I18N; when the lookup is empty the label is hidden and the
            // item shows only its image.
            if (!TextUtils.isEmpty(I18N.get(style?.text))) {
                StyleHelper.applyButtonFontStyle(holder.menuItemText, style)
                holder.menuItemText.visibility = View.VISIBLE
                holder.menuItemText.text = I18N.get(style?.text)
            } else {
                holder.menuItemText.visibility = View.GONE
            }

            // set notice label style
            StyleHelper.applyLabelStyle(holder.bonusCountLabel, noticeLabelStyle)
            StyleHelper.setBgImage(holder.bonusCountLabel, noticeLabelBackgroundStyle?.url)

            // set notice label text
            when (action) {
                // The badge shows the free-spin count and is hidden again when the count is 0;
                // GoldenChip below follows the same rule.
                Action.FreeSpinBonus -> {
                    with(holder.bonusCountContainer) {
                        visibility = View.VISIBLE
                        holder.bonusCountLabel.text = itemStateProvider.freeSpinsCount.toString()
                        if (itemStateProvider.freeSpinsCount == 0) {
                            visibility = View.GONE
                        }
                    }
                }
                Action.GoldenChip -> {
                    with(holder.bonusCountContainer) {
                        visibility = View.VISIBLE
                        holder.bonusCountLabel.text = itemStateProvider.goldenChipsCount.toString()
                        if (itemStateProvider.goldenChipsCount == 0) {
                            visibility = View.GONE
                        }
                    }
                }
                // For toggle items the normal image means the feature is on, except LeftRightHand,
                // where the normal image means right-hand mode.
                Action.Sounds -> {
                    setImageState(holder, itemStateProvider.isSoundEnabled)
                }
                Action.LeftRightHand -> {
                    setImageState(holder, !itemStateProvider.isLeftHandMode)
                }
                Action.ServerTime -> {
                    setImageState(holder, itemStateProvider.isServerTimeEnabled)
                }
                Action.OpenUrl -> {
                    val url = menuItems?.get(position)?.button?.actionData?.url
                    // The leaderboard discovery entry shows how many leaderboards are available as
                    // a badge. Any other OpenUrl item hides the badge and opens its URL when tapped.
                    if (url.equals(ILeaderboardHelper.discoveryCode)) {
                        holder.bonusCountContainer.visibility = View.VISIBLE
                        holder.bonusCountLabel.text =
                            itemStateProvider.leaderboardsAvailable.size.toString()
                        if (itemStateProvider.leaderboardsAvailable.size == 0) {
                            holder.bonusCountContainer.visibility = View.GONE
                        }
                    } else {
                        holder.bonusCountContainer.visibility = View.GONE
                    }
                }
                else -> {
                    holder.bonusCountContainer.visibility = View.GONE
                }
            }
            // handle on item click
            holder.menu_item_holder.setOnClickListener {
                // The three toggle items flip their image at once; the presenter then handles the
                // item, and the dialog closes if the item asks for it. isHideMenuOnClick!! throws
                // when that flag is null.
                if (action == Action.Sounds || action == Action.LeftRightHand || action == Action.ServerTime) {
                    switchItemView(holder)
                }

                presenter.onMenuItemClicked(menuItems?.get(position))
                if (menuItems?.get(position)?.isHideMenuOnClick!!) dismissAllowingStateLoss()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // The cell is inflated without attaching it to parent, because RecyclerView adds it
            // itself.
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.menu_item_layout, parent, false)

            return ViewHolder(view)
        }

        /**
         * Looks up the cell's views once, so binding does not repeat findViewById calls.
         */
        inner class ViewHolder(private val layoutView: View) :
            RecyclerView.ViewHolder(layoutView) {
            var bonusCountContainer: RelativeLayout = layoutView.findViewById(R.id.bonus_count_container)
            var bonusCountLabel: TextView = layoutView.findViewById(R.id.bonus_count)
            var menuItemText: TextView = layoutView.findViewById(R.id.menu_item_text)
            var menu_item_image_checked: ImageView = layoutView.findViewById(R.id.menu_item_image_checked)
            var menu_item_image: ImageView = layoutView.findViewById(R.id.menu_item_image)
            var menu_item_holder: View = layoutView.findViewById<RelativeLayout>(R.id.menu_item_holder)
        }
    }
}
