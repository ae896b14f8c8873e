/*
 * Builds the More screen: a header with a localized title above a vertical list of menu rows fed
 * by the presenter. The title key travels through the fragment arguments written by the Builder.
 * The list arrives through the presenter's shared flow, which is collected from onCreate. Row taps
 * go from the adapter back to the presenter's handleMenuAction. The same lobby menu style colours
 * the container background and supplies the adapter's arrow image.
 */
package com.bralevo.unified.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.model.menu.MenuItemWrapperStyle
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.menu.MenuFilters
import com.bralevo.unified.recycler.SpacesItemDecoration
import com.bralevo.unified.utils.StyleHelper

import kotlinx.coroutines.flow.collectLatest

class OpenMoreFragment : HeaderFragment<OpenMoreContract.Presenter, OpenMoreContract.Navigator>(), OpenMoreContract.View {

    companion object {
        private const val ARGUMENT_TITLE_ID = "title_id"

        fun newInstance(menuItemStyle: MenuItemWrapperStyle): OpenMoreFragment {
            // The item's name becomes the title key. A null name is stored as null and later falls
            // back to the default key in getTitleId.
            return Builder(menuItemStyle.name).withMenu().noSearch().build()
        }
    }

    private var menuRecyclerView: RecyclerView? = null

    class Builder(private val titleId: String?) : HeaderFragment.Builder<OpenMoreFragment>() {
        override fun setupArgs(args: Bundle) {
            super.setupArgs(args)
            args.putString(ARGUMENT_TITLE_ID, titleId)
        }

        override fun createFragment(): OpenMoreFragment {
            return OpenMoreFragment()
        }
    }

    override fun getAction(): Action? = Action.OpenMore

    /**
     * Lazy, so the collector started in onCreate and initRecyclerView share one adapter, whichever
     * touches it first. Lists submitted before the view exists are kept and appear once the
     * adapter is attached in onViewCreated.
     */
    private val adapter by lazy {
        MoreMenuAdapter(middle.repository.menuConfig.lobbyMenuStyle) {
            presenter?.handleMenuAction(it)
        }
    }

    private fun applyStyle(style: Style) {
        requireView().findViewById<RelativeLayout?>(R.id.more_container)?.let {
            StyleHelper.applyBackground(it, style)
        }
    }

    /**
     * Falls back to the default key when there are no arguments or the stored title is null, for
     * example when the screen was opened from a menu item with no name.
     */
    private fun getTitleId() = arguments?.getString(ARGUMENT_TITLE_ID) ?: "LOBBY_MENU_TABBAR_MORE"

    private fun initRecyclerView() {
        menuRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        menuRecyclerView?.addItemDecoration(
            SpacesItemDecoration(
                resources.getDimensionPixelSize(R.dimen.more_screen_item_start_margin),
                resources.getDimensionPixelSize(R.dimen.more_screen_item_end_margin),
                resources.getDimensionPixelSize(R.dimen.more_screen_item_top_margin),
                resources.getDimensionPixelSize(R.dimen.more_screen_item_bottom_margin)
            )
        )
        menuRecyclerView?.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The block runs only while the fragment is resumed. collectLatest abandons handling of an
        // older list when a newer one arrives. If the presenter is null or not an
        // OpenMorePresenter, nothing is collected and the list stays empty.
        lifecycleScope.launchWhenResumed {
            (presenter as? OpenMorePresenter)?.menuListSharedFlow?.collectLatest { list ->
                adapter.submitList(list)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_open_more, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerView.setTitleWithMode(I18N.get(getTitleId()))
        middle.repository.menuConfig.lobbyMenuStyle?.let { applyStyle(it) }
        // Must be assigned before initRecyclerView, whose safe calls would otherwise do nothing
        // and leave the list without a layout manager, spacing or adapter.
        menuRecyclerView = requireView().findViewById(R.id.menuRecyclerView)
        initRecyclerView()
    }

    override fun createPresenter(savedInstanceState: Bundle?): OpenMoreContract.Presenter =
        OpenMorePresenter(
            view = this,
            navigator = navigator,
            middleLayer = middle,
            menuFilters = MenuFilters(middle),
            contentFilter = middle.contentFilter
        )

    override fun getScreenName() = "open_more"

}
