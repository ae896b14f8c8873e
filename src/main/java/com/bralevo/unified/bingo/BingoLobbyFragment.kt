/*
 * Shows a bingo lobby as two lists, category tabs and game tiles, with a loading indicator and an
 * error state. onViewCreated looks up the views and builds both adapters from the style config,
 * with the presenter as the listener for category selection, game clicks and tile timers. The
 * presenter drives the screen through showLoading, showBingoGamesInfo and onError, and each of
 * these runs its view changes inside lifecycleScope.launch. Every view field is null until
 * onViewCreated runs, so earlier calls fall through the null-safe accesses and change nothing.
 */
package com.bralevo.unified.bingo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.bralevo.middle.bingolobby.BingoGameDomain
import com.bralevo.middle.bingolobby.BingoTabModel
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.footer.FooterCoordinatorLayout
import com.bralevo.unified.footer.FooterItemDecoration
import com.bralevo.unified.header.HeaderFragment
import kotlinx.coroutines.launch

class BingoLobbyFragment: HeaderFragment<BingoLobbyContract.Presenter, BingoLobbyContract.Navigator>(), BingoLobbyContract.View {
    /**
     * These stay null until onViewCreated assigns them.
     */
    private var loadingView: View? = null
    private var errorView: View? = null
    private var errorMessage: TextView? = null

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bingo_lobby, container, false)
    }

    override fun getAction(): Action {
        return Action.OpenBingoLobby
    }

    companion object {
        fun newInstance(): BingoLobbyFragment {
            // HeaderFragment.Builder produces the instance through createFragment, with the menu
            // on and search off.
            return Builder()
                .withMenu()
                .noSearch()
                .build()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorView = findViewById(R.id.error_state)
        errorMessage = findViewById(R.id.errorMessage)
        loadingView = findViewById(R.id.loading)
        gamesList = findViewById(R.id.games_list)
        categoriesList = findViewById(R.id.categories_list)

        // The style comes from a nested lookup, so if bingoStyle or either key is missing, the
        // adapter gets a null style.
        bingoCategoriesAdapter = BingoCategoriesAdapter(
            style = middle.bingoStyle?.getContentStyle(
                "horizontal_text_list:categories_list"
            )?.getContentStyle("button:element_button"),
            categorySelectListener = presenter
        )
    categoriesList?.adapter = bingoCategoriesAdapter

        // The adapter is built only when the tile style exists. Otherwise bingoGamesAdapter stays
        // null, the games list gets no adapter, and later updateList calls on it are skipped.
        bingoGamesAdapter = middle.bingoStyle?.getContentStyle(
            "bingo_game_tile:game_tile"
        )?.let { style ->
            BingoGamesAdapter(
                style = style,
                timerParent = presenter,
                gameClickListener = presenter,
                priceFormatter = middle.userService.balanceManager,
                bingoImageUrlContainer = middle.gamesRepository,
                placeholderImage = middle.repository.configs.layoutInfo.placeholderImage
            )
        }

        gamesList?.adapter = bingoGamesAdapter

        // Get views from layout
        val appBarLayout = findViewById<AppBarLayout>(R.id.main_appbar)
        val footerCoordinatorLayout =
            findViewById<FooterCoordinatorLayout>(R.id.footer_coordinator_layout)

        // This local variable hides the categoriesList field, so the field must be reached through
        // this@BingoLobbyFragment below.
        val categoriesList = findViewById<View>(R.id.categories_list)  // The scrolling view

        // Set the carousel as dependant of the footer
        categoriesList?.let {
            footerCoordinatorLayout?.setDependantChildView(it)

            if (appBarLayout != null) {
                // Add the footer item decoration
                this@BingoLobbyFragment.categoriesList?.addItemDecoration(
                    FooterItemDecoration(appBarLayout, true)
                )
            }
        }
    }

    /**
     * This is the config key for this screen's style.
     */
    override val configType: String
        get()= "screen_bingo_list:bingo_list"

    private var categoriesList: RecyclerView? = null
    private var gamesList: RecyclerView? = null
    private var bingoCategoriesAdapter: BingoCategoriesAdapter? = null
    private var bingoGamesAdapter: BingoGamesAdapter? = null

    override fun scrollContentUp() {
        gamesList?.smoothScrollToPosition(0)
    }

    /**
     * Both adapters are emptied so that no stale tabs or tiles stay behind the error message. The
     * default no_data text is overridden by the only caller here, which passes no_games.
     */
    private fun showError(@StringRes textId: Int = R.string.no_data) {
        errorMessage?.text=getString(textId)
        bingoCategoriesAdapter?.updateList(emptyList())
        bingoGamesAdapter?.updateList(emptyList())
    }

    /**
     * Both branches hide the loading view. With true, the games list is hidden, the error view is
     * shown and both adapters are cleared.
     */
    internal fun setErrorVisibilityState(showError: Boolean) {
        gamesList?.visibility = if (!showError) View.VISIBLE else View.GONE
        errorView?.visibility = if (showError) View.VISIBLE else View.GONE
        loadingView?.visibility = View.GONE
        if (showError) {
            showError(R.string.no_games)
        }
    }

    override fun showBingoGamesInfo(tabs: List<BingoTabModel>, listOfGames: List<BingoGameDomain>, scrollGames : Boolean?, categoriesScrollIndex: Int?) {
        lifecycleScope.launch {
            // An empty games list shows the error state even when tabs are present; the tabs
            // stay available so another category can be selected.
            if (listOfGames.isEmpty()) {
                setErrorVisibilityState(true)
                // This must run after setErrorVisibilityState(true), because that call empties the
                // categories adapter. Swapping the two lines would leave no tabs.
                bingoCategoriesAdapter?.updateList(tabs)
            } else {
                setErrorVisibilityState(false)
                bingoCategoriesAdapter?.updateList(tabs)
                bingoGamesAdapter?.updateList(listOfGames)
                // Only an explicit true scrolls the games list. Null and false keep the current
                // position.
                if(scrollGames==true){
                    gamesList?.smoothScrollToPosition(0)
                }
                // A non-null index scrolls the tab strip to that position. For example, 3 brings
                // the fourth tab into view.
                categoriesScrollIndex?.let {
                    categoriesList?.smoothScrollToPosition(it)
                }
            }
        }
    }

    /**
     * Only showBingoGamesInfo or onError, through setErrorVisibilityState, hides this again.
     */
    override fun showLoading() {
        lifecycleScope.launch {
            loadingView?.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the same no_games error state as an empty list does, plus a long toast for the failed
     * request.
     */
    override fun onError() {
        lifecycleScope.launch {
            setErrorVisibilityState(true)
            Toast.makeText(requireContext(), R.string.error_during_data_request, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The presenter gets this fragment as its view, together with the navigator and the middle
     * layer.
     */
    override fun createPresenter(savedInstanceState: Bundle?): BingoLobbyPresenter {
        return BingoLobbyPresenter(
            view = this,
            navigator = navigator,
            middleLayer = middle
        )
    }

    class Builder : HeaderFragment.Builder<BingoLobbyFragment>() {

        override fun createFragment(): BingoLobbyFragment = BingoLobbyFragment()

    }
}
