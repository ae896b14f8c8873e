/*
 * Runs an in-app game search screen: a text field whose every edit is passed to the presenter, and
 * a grid RecyclerView whose single SectionableRecyclerAdapter is rebuilt by the view methods the
 * presenter can call, such as showSearchResults and showSuggestions. onCreate must run first to
 * load screenStyle and type, and onViewCreated then creates gameSectionHandler and adapter, so
 * none of the show methods can work before the view exists. Clicks on search rows and on recently
 * played tiles both go through onGameItemClicked, which hides the keyboard, may send an analytics
 * event and then informs the presenter. Builder stores the starting text in the arguments under
 * SEARCH_TEXT_KEY, and initSearchView reads it back.
 */
package com.bralevo.unified.inappsearch

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralevo.middle.model.config.lobby.SearchScreenType
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.common.GameItemCallbackWithPresenter
import com.bralevo.unified.commons.AndroidUtils
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.header.HeaderFragment
import com.bralevo.unified.main.GameSectionHandler
import com.bralevo.unified.main.MainScreenSpanSizeLookup
import com.bralevo.unified.main.openedcategory.fixedcolumns.GamesSection
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.recycler.AbstractSection
import com.bralevo.unified.recycler.SectionableRecyclerAdapter
import com.bralevo.unified.utils.StyleHelper

open class SearchFragment : HeaderFragment<SearchContract.Presenter, SearchContract.Navigator>(), SearchContract.View {

    /**
     * Created in onViewCreated before the grid is built, because spanCount and the span sizes of
     * every section read it.
     */
    lateinit var gameSectionHandler: GameSectionHandler

    /**
     * Replaced on each onViewCreated; each show method clears it and then adds its sections in
     * order.
     */
    lateinit var adapter: SectionableRecyclerAdapter

    /**
     * Set in onCreate from the screen style, with "type1" as the fallback; "type2" enlarges the
     * header, and the value is passed into every SearchSection.
     */
    @SearchScreenType
    private lateinit var type: String
    /**
     * onCreate looks up screenStyle under this key, and the !! there throws if no style exists for
     * it.
     */
    override val configType = "screen_search:search"
    override fun getScreenName(): String? = "search"

    lateinit var screenStyle: Style

    private val searchItemCallback = object : SearchSection.Callback {
        override fun onItemClicked(gameRecord: LobbyGameInfo) {
            onGameItemClicked(gameRecord)
        }
    }

    /**
     * The listeners are attached before setText, so the starting text from the arguments passes
     * through onTextChanged and reaches the presenter just like typed text; requireArguments
     * throws if the fragment was built without arguments.
     */
    private fun initSearchView() {
        val view = findViewById<EditText>(R.id.searchView)

        // If the layout has no search field, it gets no listeners, no hint and no starting text.
        view?:return
        view.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                hideKeyboard()
            }
        }
        view.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                query: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Each change sends the whole current text, not only the changed range.
                presenter?.onQueryTextChange(query.toString())
            }
        })
        view.hint = I18N.get("LOBBY_SEARCH_SCREEN_SEARCH_BAR_PLACEHOLDER")
        view.setText(requireArguments().getString(SEARCH_TEXT_KEY))
    }

    open fun clearSections() {
        adapter.clearSections()
    }

    override fun clearQuery() {
        // Unlike the other lookups, this one throws if the field is absent; clearing the text also
        // fires onTextChanged, so the presenter receives an empty query.
        findViewById<EditText>(R.id.searchView)!!.setText("")
    }

    private fun onGameItemClicked(gameRecord: LobbyGameInfo) {
        hideKeyboard()
        val editText = findViewById<EditText>(R.id.searchView)
        val text = editText?.text
        // Whitespace-only text such as "  " sends no event; the event's {search_string} is filled
        // from currentQuery, which reads the same field.
        if(text?.isNotBlank() == true) {
            middle.analytics.sendEvent(
                Events.just("game_search")
                .withPlaceholder(
                    "{search_string}",
                    currentQuery
                )
            )
        }
        presenter?.onSearchItemClicked(gameRecord)
    }

    private fun hideKeyboard() {
        AndroidUtils.hideKeyboard(findViewById(R.id.searchView))
    }

    /**
     * Looked up on every access, so it is null before the view exists or if the layout lacks the
     * list.
     */
    val recyclerView: RecyclerView?
        get() = findViewById(R.id.recyclerView)

    /**
     * Reads the field on each access instead of keeping a cached copy.
     */
    override val currentQuery: String
        get() = findViewById<EditText>(R.id.searchView)?.text.toString()

    open val spanCount: Int
        get() = gameSectionHandler.spanCount

    /**
     * Resolves the tile style by the name held in screenStyle.gameTileStyle and uses a default
     * Style() when no style is found.
     */
    open val gameItemStyle: Style
        get() = middle.lobbyRepository.styles.get(
            screenStyle.gameTileStyle
        ) ?: Style()

    /**
     * The lookup is built around adapter, so it must be called after adapter is assigned, as
     * onViewCreated does.
     */
    open fun getSpanSizeLookup(layoutManager: GridLayoutManager): GridLayoutManager.SpanSizeLookup {
        return MainScreenSpanSizeLookup(
            adapter,
            layoutManager
        )
    }

    fun setupActionButtonStyle() {
        StyleHelper.applyButtonStyle(
            findViewById(R.id.back_button),
            screenStyle.getContentStyle("button:button_back")
        )
    }

    /**
     * Builds a new callback on each access, bound to the presenter at that moment; presenter!!
     * throws if there is no presenter yet.
     */
    val gamesSectionCallback: GameItemCallbackWithPresenter
        get() {
            return object :
                GameItemCallbackWithPresenter(
                    presenter!!
                ) {

                override fun onItemClicked(
                    gameInfo: LobbyGameInfo,
                    view: IGameItemView
                ) {
                    // The same hide-keyboard, analytics and presenter path as a search row click,
                    // which opens the game's details (the base handling would open them twice).
                    onGameItemClicked(gameInfo)
                }

                /**
                 * The labelled this reads the fragment's presenter at click time.
                 */
                override fun onDeleteRecentlyClick(gameInfo: LobbyGameInfo) {
                    this@SearchFragment.presenter?.onDeleteRecentlyClick(gameInfo)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the common styles have no entry for configType, which stops the screen from
        // being created.
        screenStyle = middle.lobbyRepository.commonStyles.getConfigStyle(configType)!!
        type = screenStyle.searchScreenType ?: "type1"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the GridLayoutManager below, since spanCount reads this handler.
        gameSectionHandler = GameSectionHandler(
            context
        )
        adapter = SectionableRecyclerAdapter(null)
        val layoutManager = GridLayoutManager(context, spanCount)
        layoutManager.spanSizeLookup = getSpanSizeLookup(layoutManager)
        recyclerView?.also {
            it.layoutManager = layoutManager
            it.adapter = adapter
            // No detached item views are kept in the cache, so items scrolled back into view come
            // from the recycled pool and are bound again.
            it.setItemViewCacheSize(0)
            val listStyle = screenStyle.getContentStyle("view:content_list")
            listStyle?.let { style -> StyleHelper.applyViewStyle(it, style) }
        }
        // Posting defers the keyboard request until the field has been attached and laid out;
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        findViewById<EditText>(R.id.searchView)?.post {
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                findViewById(R.id.searchView),
                InputMethodManager.SHOW_IMPLICIT
            )
        }
        initSearchView()

        // The tap target is the container around the clear button, not the button itself.
        findViewById<View>(R.id.searchClearButtonContainer)?.setOnClickListener {
            presenter?.onClearButtonClicked()
        }


        // Only "type2" changes the header height; any other value keeps the height set in the
        // layout.
        if(type == "type2") {
            findViewById<RelativeLayout>(R.id.search_header)?.layoutParams?.let {
                it.height = resources.getDimensionPixelSize(R.dimen.search_list_header_type2_height)
            }
        }

        findViewById<View>(R.id.search_panel)?.let {
            StyleHelper.applyViewStyle(it, screenStyle.getContentStyle("view:background_games_search_bar"))
        }
        // Subclasses can override setupViews; it runs after the panel styling and before the clear
        // button and text field are styled.
        setupViews()
        StyleHelper.applyButtonStyle(
            findViewById(R.id.searchClearButton),
            screenStyle.getContentStyle("button:button_clear")
        )
        findViewById<EditText>(R.id.searchView)?.let {
            StyleHelper.applyTextFieldStyle(it, screenStyle.getContentStyle("searchbar:games_search_bar"))
        }
        findViewById<View>(R.id.screen_background)?.let {
            StyleHelper.applyViewStyle(it, screenStyle)
        }
    }

    override fun hideClearButton() {
        findViewById<View>(R.id.searchClearButton)?.apply { visibility = View.GONE }
    }

    fun addHeaderSection(textKey: String) {
        val headerTitleStyle = screenStyle.getContentStyle("label:header_title")

        val header: AbstractSection<*> = HeaderSection(
            context,
            I18N.get(textKey),
            headerTitleStyle
        )
        adapter.addSection(header)
    }

    /**
     * Replaces all content with one SearchSection whose span size is the full column count, unlike
     * the recently played grid, which uses gamesSectionSpanSize.
     */
    override fun showSearchResults(results: List<LobbyGameInfo>) {
        clearSections()
        val tileStyle = screenStyle.getContentStyle("tile_suggestion:suggestion_cell")
        val section: AbstractSection<*> = SearchSection(
            context,
            results,
            searchItemCallback,
            type,
            tileStyle
        )
        section.setSpanSize(gameSectionHandler.spanCount)
        adapter.addSection(section)
    }

    override fun showSuggestions(
        history: List<LobbyGameInfo>,
        recentlyPlayed: List<LobbyGameInfo>
    ) {
        // The history section is always added, even when it is empty, while the recently played
        // part is skipped if it has no entries.
        clearSections()
        showSearchHistorySection(history)
        showRecentlyPlayedSection(recentlyPlayed)
    }

    open fun showSearchHistorySection(history: List<LobbyGameInfo>) {
        // For example, if the resource is 5 and history holds 8 entries, only entries 0–4 are
        // shown; with 3 entries, all 3 are shown.
        val size = resources.getInteger(R.integer.max_search_history_size)
        val searchHistory = if (history.size > size) {
            history.subList(0, size)
        } else {
            history
        }
        val historyTileStyle = screenStyle.getContentStyle("tile_suggestion:suggestion_cell")
        val section = SearchSection(
            context,
            searchHistory,
            searchItemCallback,
            type,
            historyTileStyle
        )
        section.setSpanSize(gameSectionHandler.spanCount)
        // Marks the section as built from history; its row clicks use the same searchItemCallback
        // as search results.
        section.fromHistory = true
        adapter.addSection(section)
    }

    open fun showRecentlyPlayedSection(recentlyPlayed: List<LobbyGameInfo>) {
        // Returning before the header is added keeps an empty list from leaving a header with
        // nothing under it.
        if (recentlyPlayed.isEmpty()) return

        addHeaderSection("LOBBY_CATEGORY_BUTTON_RECENTLY")
        // The list is copied with toMutableList, so the section holds its own mutable list and not
        // the caller's.
        val section: AbstractSection<*> = GamesSection(
            context,
            middle,
            recentlyPlayed.toMutableList(),
            gamesSectionCallback,
            gameItemStyle, ""
        )
        section.setSpanSize(gameSectionHandler.gamesSectionSpanSize)
        adapter.addSection(section)
    }

    override fun scrollContentUp() {
        recyclerView?.scrollToPosition(0)
    }

    open fun setupViews() {
        findViewById<View>(R.id.action_container)?.setOnClickListener {
            onBackButtonClicked()
        }

        setupActionButtonStyle()
    }

    /**
     * Because the presenter receives lifecycleScope, coroutines it starts there are cancelled when
     * the fragment's lifecycle is destroyed.
     */
    override fun createPresenter(savedInstanceState: Bundle?): SearchContract.Presenter {
        return SearchPresenter(
            this,
            navigator,
            middle,
            lifecycleScope
        )
    }

    override fun showClearButton() {
        findViewById<View>(R.id.searchClearButton)?.apply { visibility = View.VISIBLE }
    }

    class Builder : HeaderFragment.Builder<SearchFragment>() {

        private var searchText: String? = null
        /**
         * Stores searchText even when it is null, so the key is always present in the arguments.
         */
        override fun setupArgs(args: Bundle) {
            super.setupArgs(args)
            args.putString(SEARCH_TEXT_KEY, searchText)
        }

        fun withText(searchText: String?): Builder {
            this.searchText = searchText
            return this
        }

        override fun createFragment(): SearchFragment {
            return SearchFragment()
        }
    }

    companion object {
        const val SEARCH_TEXT_KEY = "searchTextKey"

        /**
         * Without text, a null is stored under SEARCH_TEXT_KEY and the field starts empty.
         */
        fun newInstance() = Builder().build()

        /**
         * noSearch returns the base builder type, so the result is cast back to Builder before
         * build is called.
         */
        fun newInstance(searchText: String?) = (Builder().withText(searchText).noSearch() as Builder).build()
    }
}
