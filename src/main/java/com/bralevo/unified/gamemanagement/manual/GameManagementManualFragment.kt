/*
 * Shows the installed games in a grid where the user can enter an edit mode, tick games one by one
 * or all at once, and delete them after a confirmation dialog. One DefaultSelectionManager holds
 * the ticked games and is shared by this fragment, the grid's GameManagementSection and the
 * presenter, so each of them sees the same selection. The header's modes switch between browsing
 * (select, back) and editing (close, plus delete once something is ticked). On recreation the
 * ticked IDs are saved as one joined string, kept until the presenter calls showGames, and then
 * matched back to the new game objects. onViewCreated must run before any view callback, because
 * it sets up the lateinit grid, adapter and section those callbacks use.
 */
package com.bralevo.unified.gamemanagement.manual

import android.animation.AnimatorInflater
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.dialogs.AlertButtonListener
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.dialogs.alert.Alert
import com.bralevo.unified.footer.FooterItemDecoration
import com.bralevo.unified.footer.behavior.AppBarLayoutWithFooterBehavior
import com.bralevo.unified.gamemanagement.BaseGameManagementFragmentWithSubHeader
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.header.HeaderView
import com.bralevo.unified.main.footer.FooterSection
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.recycler.SectionableRecyclerAdapter
import com.bralevo.unified.recycler.SectionableSpanSizeLookup
import com.bralevo.unified.utils.StyleHelper
import kotlin.math.min

/**
 * Acts as the presenter's view and as the receiver of the confirmation dialog's button callback.
 */
class GameManagementManualFragment : BaseGameManagementFragmentWithSubHeader<GameManagementManualContract.Presenter, GameManagementManualContract.Navigator>(),
    GameManagementManualContract.View, AlertButtonListener {

    /**
     * Set in onViewCreated; reading these three earlier throws because they are lateinit.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: SectionableRecyclerAdapter
    private lateinit var gameManagementSection: GameManagementSection
    /**
     * Holds the inflated empty-list layout shown by showNoGames.
     */
    private var emptyView: NestedScrollView? = null
    /**
     * The same instance goes to GameManagementSection and to the presenter, so a change made here
     * is seen by both without copying.
     */
    private val selectionManager = DefaultSelectionManager<LobbyGameInfo>()
    private var goToMainButton: AppCompatButton? = null
    private var explanationText: TextView? = null
    private var explanationImage: ImageView? = null
    /**
     * Game IDs restored from saved state, waiting for the next showGames call; applySelectedState
     * sets it back to null once they are used.
     */
    private var selectedGameIdList: List<String>? = null
    /**
     * Bundle keys for the edit-mode flag and the select-all state, written in onSaveInstanceState
     * and read in onViewCreated.
     */
    private val IS_EDIT_MODE = "IS_EDIT_MODE"
    private val SELECT_ALL = "SELECT_ALL"
    private var fragmentContainer: View? = null
    /**
     * Assigned only when the memory bar style is configured; the edit-mode and selection paths
     * below dereference it and rely on it being set.
     */
    private var selectAll: View? = null
    private var onSelectButtonClickListener: View.OnClickListener? = null
    private var onCloseButtonClickListener: View.OnClickListener? = null
    private var onDeleteButtonClickListener: View.OnClickListener? = null
    /**
     * Flips the select-all control, then either clears the whole selection and hides delete, or
     * selects every game in the section and shows delete.
     */
    private val selectAllCheckboxListener = View.OnClickListener {
        selectAll!!.isSelected = !selectAll!!.isSelected
        if (!selectAll!!.isSelected) {
            selectionManager.clearSelection()
            headerView.removeMode(HeaderView.MODE_DELETE)
        } else {
            selectionManager.selectAll(gameManagementSection.games)
            headerView.addMode(HeaderView.MODE_DELETE)
        }
        // Rebinds every tile so each checkbox matches the new selection.
        adapter.notifyDataSetChanged()
        presenter?.gamesSelectionChanged(selectionManager.getSelection())
    }

    companion object {
        const val TILE_GAME_GAME_TILE = "tile_game:game_tile"
        const val MEMORY_VALUE = "memory_value"
        const val MEMORY_TEXT = "memory_text"
        const val MEMORY_BAR_MEMORYBAR = "memory_bar:memorybar"
        const val BUTTON_GO_TO_MAIN = "button:button_go_to_main"
        const val IMAGEVIEW_NO_GAMES_HOLDER = "imageview:no_games_holder"
        const val IMAGEVIEW_NO_GAMES_HOLDER_TAB = "imageview:no_games_holder_tab"
        const val PLACEHOLDER_NO_GAMES_NO_GAMES_PLACEHOLDER = "placeholder_no_games:no_games_placeholder"
        const val LABEL_EMPTY_PAGE_EXPLANATION_TEXT = "label:empty_page_explanation_text"
        const val LABEL_EMPTY_PAGE_EXPLANATION_TEXT_TITLE = "label:empty_page_explanation_text_title"
        const val BUTTON_BUTTON_SELECT_ALL_ID = "button:button_select_all_id"
        const val LABEL_GAME_MANAGEMENT_TEXT = "label:game_management_text"
        /**
         * Joins IDs in onSaveInstanceState and splits them again in onViewCreated.
         */
        private const val SELECTION_STATE_SEPARATOR = ","
        private const val KEY_SELECTION_MANAGER = "selection_manager"
        /**
         * The confirmation message names at most this many games and sums up the rest as a count.
         */
        private const val APPROVE_MESSAGE_MAX_NUMBER_OF_GAME_NAMES = 5
        const val APPROVE_DIALOG = "approveDialog"
        const val GAMES_EXTRA = "gamesExtra"
        private const val APPROVE_REQUEST = 1

        /**
         * Builds the fragment with a back button and no search in the header.
         */
        fun newInstance(): GameManagementManualFragment {
            return Builder()
                .withBack()
                .noSearch()
                .build()
        }
    }

    /**
     * Receives tile callbacks; only the favourite toggle and the selection tick do anything on
     * this screen.
     */
    inner class GameItemListener : IGameItemView.ICallback {
        override fun onItemClicked(gameInfo: LobbyGameInfo, view: IGameItemView) {
            // Not used in this screen
        }

        override fun onMenuClick(gameInfo: LobbyGameInfo, menuAction: IGameItemView.MenuAction, view: IGameItemView) {
            // Not used in this screen
        }

        /**
         * Passes the favourite change straight to the presenter.
         */
        override fun onFavouritesToggle(gameInfo: LobbyGameInfo, favorite: Boolean) =
            presenter!!.onFavoriteClicked(gameInfo, favorite)

        override fun onCancelDownloadClick(gameInfo: LobbyGameInfo) {
            //Not used in this screen
        }

        override fun onPauseDownloadClick(gameInfo: LobbyGameInfo) {
            //Not used in this screen
        }

        override fun onResumeDownloadClick(gameInfo: LobbyGameInfo) {
            //Not used in this screen
        }

        /**
         * Updates the shared selection, shows delete only while something is ticked, and tells the
         * presenter about the new selection.
         */
        override fun selectClicked(gameItemView: IGameItemView, gameInfo: LobbyGameInfo, selected: Boolean) {
            if (selected) {
                selectionManager.select(gameInfo)
            } else {
                selectionManager.deselect(gameInfo)
            }
            if (selectionManager.getSelection().isEmpty()) {
                headerView.removeMode(HeaderView.MODE_DELETE)
            } else {
                headerView.addMode(HeaderView.MODE_DELETE)
            }
            presenter!!.gamesSelectionChanged(selectionManager.getSelection())
            // The select-all control shows as selected whenever at least one game is ticked, not
            // only when all of them are.
            selectAll!!.isSelected = selectionManager.hasSelection()
        }
    }

    /**
     * Scrolls both the grid and the empty view, whichever of them is visible.
     */
    override fun scrollContentUp() {
        recyclerView.smoothScrollToPosition(0)
        emptyView?.smoothScrollTo(0, 0)
    }

    override fun setLimit(minLimit: Int, maxLimit: Int, gameLimit: Int) {
        //Not used in this screen
    }

    override fun setWifiOnly(wifiOnly: Boolean) {
        //Not used in this screen
    }

    /**
     * Reads fragmentContainer, which onViewCreated sets.
     */
    override fun getDependencyLayoutParams(): ViewGroup.LayoutParams? =
        fragmentContainer!!.layoutParams

    /**
     * Inflates the base fragment layout, then places this screen's layout inside its
     * container_fragment view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentView = super.onCreateView(inflater, container, savedInstanceState)
        val inflatedView = inflater.inflate(com.bralevo.unified.R.layout.fragment_game_manager_manual, container, false)
        (fragmentView!!.findViewById<View>(R.id.container_fragment) as ViewGroup).addView(inflatedView)
        return fragmentView
    }

    /**
     * For ticked games with IDs "a", "b", "c" the saved string is "a,b,c", with no trailing
     * separator. That key is written only when something is ticked, while both flags are always
     * written.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (selectionManager.hasSelection()) {
            val idBuilder = StringBuilder()
            val iterator = selectionManager.getSelection().iterator()
            while (iterator.hasNext()) {
                val gameInfo = iterator.next()
                idBuilder.append(gameInfo.id)
                if (iterator.hasNext()) {
                    idBuilder.append(SELECTION_STATE_SEPARATOR)
                }
            }
            outState.putString(KEY_SELECTION_MANAGER, idBuilder.toString())
        }
        // Needs gameManagementSection, so it can run only after onViewCreated.
        outState.putBoolean(IS_EDIT_MODE, gameManagementSection.isEditMode)
        outState.putBoolean(SELECT_ALL, selectAll?.isSelected == true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentContainer = view.findViewById(R.id.container_fragment)

        // Starts in browse mode: title and select button shown, search hidden.
        headerView.addMode(HeaderView.MODE_TITLE)
        headerView.addMode(HeaderView.MODE_SELECT)
        headerView.removeMode(HeaderView.MODE_SEARCH)
        headerView.title = I18N.get("LOBBY_MENU_GAME_MANAGEMENT_MANUAL")
        onSelectButtonClickListener = View.OnClickListener { switchToEditMode() }
        // Leaves edit mode: brings back the select and back buttons, hides select-all, clears the
        // selection and tells the presenter the edit was cancelled.
        onCloseButtonClickListener = View.OnClickListener {
            with(headerView) {
                removeMode(HeaderView.MODE_CLOSE)
                removeMode(HeaderView.MODE_DELETE)
                addMode(HeaderView.MODE_SELECT)
                addMode(HeaderView.MODE_BACK)
            }
            gameManagementSection.isEditMode = false
            selectAll!!.visibility = View.GONE
            adapter.notifyDataSetChanged()
            selectionManager.clearSelection()
            selectAll!!.isSelected = false
            presenter?.onCancelClicked()
        }
        // Does nothing when nothing is ticked; otherwise hands the selection to the presenter.
        onDeleteButtonClickListener = View.OnClickListener {
            if (selectionManager.hasSelection()) {
                presenter!!.deleteGamesClicked(selectionManager.getSelection())
            }
        }
        headerView.selectButtonListener = onSelectButtonClickListener
        headerView.closeButtonListener = onCloseButtonClickListener
        headerView.deleteButtonListener = onDeleteButtonClickListener

        // Same lookup as configStyle; the screen's nested content styles are read from it below.
        val contentStyle = middle.lobbyRepository.commonStyles.requireConfigStyle(configType)
        val memoryBarStyle = contentStyle.getContentStyle(MEMORY_BAR_MEMORYBAR)

        // The installed-games label and the select-all control are styled and wired only when the
        // style defines a memory bar.
        if (memoryBarStyle != null) {
            val installedGames = findViewById<TextView>(R.id.installed_games)
            selectAll = findViewById(R.id.select_all)
            selectAll!!.setOnClickListener(selectAllCheckboxListener)
            StyleHelper.applyLabelStyle(installedGames!!, contentStyle.getContentStyle(LABEL_GAME_MANAGEMENT_TEXT))
            StyleHelper.applyButtonStyle(selectAll!!, contentStyle.getContentStyle(BUTTON_BUTTON_SELECT_ALL_ID))
            selectAll!!.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.xml.animate_spring)
            installedGames.text = I18N.get("LOBBY_GAME_MANAGEMENT_INSTALLED_GAMES")
        }

        recyclerView = requireViewById(R.id.games_list)
        emptyView = findViewById(R.id.emptyView)

        // The style picks which empty-list layout to inflate; see
        // getEmptyGameManagementViewByType.
        val emptyListExplanationType = contentStyle.emptyListExplanationType
        val emptyViewTypeLayout = getEmptyGameManagementViewByType(emptyListExplanationType)

        val emptyViewTypeLayoutHolder = View.inflate(context, emptyViewTypeLayout, null)
        emptyView!!.addView(emptyViewTypeLayoutHolder)


        checkFooterEnabled()

        explanationText = emptyViewTypeLayoutHolder.findViewById(R.id.explanation_text)
        explanationImage = emptyViewTypeLayoutHolder.findViewById(R.id.explanation_image)

        explanationText!!.text = I18N.get("LOBBY_GAME_MANAGEMENT_EMPTY_PAGE_TEXT")

        // The style must contain the no-games placeholder; its nested entries style the
        // explanation text, image and button.
        val rootContentStyle = contentStyle.getContentStyle(PLACEHOLDER_NO_GAMES_NO_GAMES_PLACEHOLDER)!!
        StyleHelper.applyLabelStyle(explanationText!!, rootContentStyle.getContentStyle(LABEL_EMPTY_PAGE_EXPLANATION_TEXT))

        val explanationImageHolder = rootContentStyle.getContentStyle(IMAGEVIEW_NO_GAMES_HOLDER)
        // Tablets use the tablet image style only when the style defines one; otherwise they fall
        // back to the normal image style.
        val explanationImageHolderTab = if (AndroidUtils.isTablet(context)
            && rootContentStyle.getContentStyle(IMAGEVIEW_NO_GAMES_HOLDER_TAB) != null)
            rootContentStyle.getContentStyle(IMAGEVIEW_NO_GAMES_HOLDER_TAB) else explanationImageHolder

        // The go-to-main button gets a click handler and styling only when its style exists.
        val buttonStyle = rootContentStyle.getContentStyle(BUTTON_GO_TO_MAIN)
        if (buttonStyle != null) {
            goToMainButton = emptyViewTypeLayoutHolder.findViewById(R.id.go_to_main_button)
            goToMainButton?.setOnClickListener { navigator?.goToMainScreenFragment() }
            StyleHelper.applyButtonStyle(goToMainButton, buttonStyle)
        }

        StyleHelper.applyImageStyle(explanationImage!!, explanationImageHolderTab)
        adapter = SectionableRecyclerAdapter(null)

        // Column count comes from resources, with a separate value for 3x4 devices.
        val columnCount = resources.getInteger(if (AndroidUtils.is3x4Device(context)) R.integer.category_columns_3x4 else R.integer.category_columns)
        val layoutManager = GridLayoutManager(context, columnCount)
        // The span lookup is given the adapter and layout manager so span sizes can depend on each
        // position's section.
        layoutManager.spanSizeLookup = SectionableSpanSizeLookup(adapter, layoutManager)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        var isEditMode = false
        var isSelectAll = false
        // Reads back the flags and IDs written by onSaveInstanceState.
        if (savedInstanceState != null) {
            isEditMode = savedInstanceState.getBoolean(IS_EDIT_MODE, false)
            isSelectAll = savedInstanceState.getBoolean(SELECT_ALL, false)
            if (savedInstanceState.containsKey(KEY_SELECTION_MANAGER)) {
                val selectedGameIds = savedInstanceState.getString(KEY_SELECTION_MANAGER, "")
                // "a,b" becomes ["a","b"]. An empty string splits to [""], and dropLastWhile
                // removes the empty entry, leaving an empty list.
                selectedGameIdList = selectedGameIds.split(SELECTION_STATE_SEPARATOR.toRegex()).dropLastWhile { it.isEmpty() }.toList()
            }
        }
        val tileStyle = contentStyle.getContentStyle(TILE_GAME_GAME_TILE)
        val gameList = ArrayList<LobbyGameInfo>()
        val gameItemListener = GameItemListener()
        // The section starts with an empty list; showGames fills it later.
        gameManagementSection = GameManagementSection(context, gameList, middle, selectionManager, tileStyle!!, gameItemListener)
        adapter.clearSections()
        adapter.addSection(gameManagementSection)
        // The footer section appears only when isFooterAllowedByConfigs is true; null counts as
        // false.
        adapter.addSection(FooterSection(context) { isFooterAllowedByConfigs == true })
        recyclerView.addItemDecoration(FooterItemDecoration(appBarLayout, true))
        footerCoordinatorLayout.setDependantChildView(recyclerView)
        footerCoordinatorLayout.setDependency(appBarLayout)
        // Runs after the section exists because switchToEditMode writes its edit flag. select-all
        // is restored afterwards because switchToEditMode does not touch isSelected.
        if (isEditMode) {
            switchToEditMode()
            selectAll!!.isSelected = isSelectAll
        }
    }

    /**
     * A null or empty type and any unknown value map to the default layout; only
     * "explanation_image_top" picks the image-top layout.
     */
    private fun getEmptyGameManagementViewByType(@Style.EmptyExplanationType explanationViewType: String?): Int {
        if (TextUtils.isEmpty(explanationViewType)) return R.layout.no_items_explanation_default_view_type

        return when (explanationViewType) {
            "explanation_image_top" -> R.layout.no_items_explanation_image_top_view_type
            else -> R.layout.no_items_explanation_default_view_type
        }
    }

    /**
     * Matches restored IDs to the new game objects, then discards the list so later showGames
     * calls do not re-tick them. For example, saved "a,b" with games [a,c] ticks only a, and b is
     * dropped.
     */
    private fun applySelectedState(gameList: List<LobbyGameInfo>) {
        if (selectedGameIdList != null && selectedGameIdList!!.isNotEmpty()) {
            for (info in gameList) {
                if (selectedGameIdList!!.contains(info.id)) {
                    selectionManager.select(info)
                }
            }
            selectedGameIdList = null
        }
    }

    /**
     * Shows the grid and hides the empty view. Restored ticks are applied before setData so the
     * tiles bind already checked, and any ticked game puts the screen into edit mode with delete
     * shown.
     */
    override fun showGames(games: List<LobbyGameInfo>) {
        recyclerView.visibility = View.VISIBLE
        controls!!.visibility = View.VISIBLE
        emptyView!!.visibility = View.GONE
        footerCoordinatorLayout.setDependantChildView(recyclerView)
        applySelectedState(games)
        gameManagementSection.setData(games)
        if (selectionManager.getSelection().isNotEmpty()) {
            switchToEditMode()
            headerView.addMode(HeaderView.MODE_DELETE)
        }
        // Uses ScrollingViewBehavior so the content is laid out below the app bar, replacing the
        // footer behaviour that showNoGames sets.
        fragmentContainer!!.layoutParams = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            CoordinatorLayout.LayoutParams.MATCH_PARENT
        ).apply {
            behavior = AppBarLayout.ScrollingViewBehavior()
        }
    }

    /**
     * Swaps select and back for close and shows select-all. It does not add delete; callers add it
     * when a selection exists.
     */
    private fun switchToEditMode() {
        headerView.removeMode(HeaderView.MODE_SELECT)
        headerView.removeMode(HeaderView.MODE_BACK)
        headerView.addMode(HeaderView.MODE_CLOSE)
        gameManagementSection.isEditMode = true
        selectAll!!.visibility = View.VISIBLE
        adapter.notifyDataSetChanged()
    }

    /**
     * Resets the header to back, search and title whatever mode it was in, then swaps the grid and
     * controls for the empty view.
     */
    override fun showNoGames() {
        with(headerView) {
            removeMode(HeaderView.MODE_CLOSE)
            removeMode(HeaderView.MODE_DELETE)
            removeMode(HeaderView.MODE_SELECT)
            removeMode(HeaderView.MODE_BACK)
            addMode(HeaderView.MODE_BACK)
            addMode(HeaderView.MODE_SEARCH)
            title = I18N.get("LOBBY_MENU_GAME_MANAGEMENT_MANUAL")
        }

        recyclerView.visibility = View.GONE
        controls!!.visibility = View.GONE
        emptyView!!.visibility = View.VISIBLE

        updateNoGamesViewLayoutParams()
        setDependFooterView(emptyView!!)
    }

    /**
     * Does nothing if a dialog with the tag is already shown, so repeated taps open only one. The
     * games travel in the dialog's extras and come back with the button callback.
     */
    override fun showApproveDialog(games: List<LobbyGameInfo>) {
        val removeFragment = childFragmentManager.findFragmentByTag(APPROVE_DIALOG)
        if (removeFragment == null) {
            val message = constructApproveMessage(games)

            val extra = Bundle()
            extra.putParcelableArrayList(GAMES_EXTRA, ArrayList(games))

            val builder = Alert.builder()
                .requestId(APPROVE_REQUEST)
                .extras(extra)

            // Uses the plural title only for more than one game; a single game or an empty list
            // gets the one-game title.
            builder
                .title(I18N.get(if (games.size > 1) "LOBBY_GAME_MANAGEMENT_POPUP_DELETE_N_GAMES_TITLE" else "LOBBY_GAME_MANAGEMENT_POPUP_DELETE_ONE_GAME_TITLE"))
                .message(message)
                .negativeButton(I18N.get("LOBBY_POPUP_CANCEL"))
                .positiveButton(I18N.get("LOBBY_GAME_MANAGEMENT_POPUP_BUTTON_DELETE"))
                .show(childFragmentManager, APPROVE_DIALOG)
        }
    }

    /**
     * Only buttonType 0 acts; any other value is ignored. The selection and delete mode are
     * cleared even if the extras hold no list, in which case the presenter is not called.
     */
    override fun onAlertButtonClicked(requestId: Int, buttonType: Int, extras: Bundle?) {
        if (buttonType == 0) {
            val gameListToDelete = extras?.getParcelableArrayList<LobbyGameInfo>(GAMES_EXTRA)
            selectionManager.clearSelection()
            selectAll!!.isSelected = false
            headerView.removeMode(HeaderView.MODE_DELETE)
            gameListToDelete?.let { presenter!!.approveRemoveGamesClicked(it) }
        }
    }

    /**
     * Builds HTML-style text joined with <br>. For 7 games it gives the plural header, a blank
     * line, the first 5 names, then the "more" text with {0} replaced by 2; for 6 games it uses
     * the singular "more" key with 1.
     */
    private fun constructApproveMessage(gamesToRemove: List<LobbyGameInfo>): String {
        val sb = StringBuilder(I18N.get(if (gamesToRemove.size > 1) "LOBBY_GAME_MANAGEMENT_POPUP_DELETE_N_GAMES" else "LOBBY_GAME_MANAGEMENT_POPUP_DELETE_ONE_GAME"))
        sb.append("<br>")

        val count = min(APPROVE_MESSAGE_MAX_NUMBER_OF_GAME_NAMES, gamesToRemove.size)
        for (i in 0 until count) {
            sb.append("<br>")
            val gameInfo = gamesToRemove[i]
            sb.append(gameInfo.name)
        }
        if (gamesToRemove.size > APPROVE_MESSAGE_MAX_NUMBER_OF_GAME_NAMES) {
            val notListedCount = gamesToRemove.size - APPROVE_MESSAGE_MAX_NUMBER_OF_GAME_NAMES
            val more = if (notListedCount == 1) I18N.get("LOBBY_GAME_MANAGEMENT_POPUP_DELETE_MORE_THAN_X_GAME") else I18N.get("LOBBY_GAME_MANAGEMENT_POPUP_DELETE_MORE_THAN_X_GAMES")
            sb.append("<br>")
            sb.append(" ").append(more.replace("{0}", java.lang.String.valueOf(notListedCount)))
        }

        return sb.toString()
    }

    /**
     * Gives the container AppBarLayoutWithFooterBehavior while the empty view is shown, then
     * refreshes the sub-header's sticky behaviour for the new layout.
     */
    private fun updateNoGamesViewLayoutParams() {
        val params = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            CoordinatorLayout.LayoutParams.MATCH_PARENT
        )
        params.behavior = AppBarLayoutWithFooterBehavior()
        fragmentContainer!!.layoutParams = params
        updateSubHeaderStickyBehaviour()
    }

    override fun showProgress() {
        loadingView!!.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        loadingView!!.visibility = View.GONE
    }

    override fun getScreenName() = "game_management"

    /**
     * Key for this screen's style; configStyle and onViewCreated both resolve it.
     */
    override val configType get() = "screen_game_management_manual:game_management"

    override val configStyle get() = middle.lobbyRepository.commonStyles.requireConfigStyle(configType)

    /**
     * Used by newInstance, which configures the header through the inherited builder.
     */
    class Builder : HeaderFragment.Builder<GameManagementManualFragment>() {
        override fun createFragment(): GameManagementManualFragment {
            return GameManagementManualFragment()
        }
    }

    /**
     * The presenter gets the shared selectionManager and this fragment's lifecycleScope, so its
     * coroutines end with the fragment.
     */
    override fun createPresenter(savedInstanceState: Bundle?): GameManagementManualContract.Presenter {
        return GameManagementManualPresenter(
            this, navigator, middle, selectionManager, lifecycleScope
        )
    }
}
