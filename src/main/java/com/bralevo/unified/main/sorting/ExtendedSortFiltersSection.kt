/*
 * Draws the sticky header row of the lobby game list, with search, my-games and sort controls and
 * either a scrollable strip of category buttons or a single filter button. createView picks the
 * layout from the filter-list style, and isFilterListButtonIsHidden() chooses the same mode again
 * at run time. The view holder loads the category map from ContentManaging into filtersMap,
 * changes it when a category is tapped and passes it back through ContentManaging.apply. The
 * selected category tag and the strip's scroll offset are kept in
 * middleLayer.sortFiltersSectionState, so a rebound or re-created holder restores them in
 * setSortFiltersSectionState.
 */
package com.bralevo.unified.main.sorting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.LifecycleCoroutineScope
import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.model.config.lobby.ContentRule
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.middle.model.config.lobby.style.moveImageFromBG
import com.bralevo.unified.R
import com.bralevo.unified.commons.localization.I18N
import com.bralevo.unified.commons.utils.corouatines.newUiScope
import com.bralevo.unified.main.gamelist.ContentManaging
import com.bralevo.unified.main.gamelist.GameListInteractor
import com.bralevo.unified.recycler.BaseViewHolder
import com.bralevo.unified.recycler.SingleRowSection
import com.bralevo.unified.recycler.stickyheaders.PreLoadedViewHolder
import com.bralevo.unified.recycler.stickyheaders.StickyViewHolder
import com.bralevo.unified.utils.GlideImageProvider
import com.bralevo.unified.utils.Logger
import com.bralevo.unified.utils.StyleHelper
import com.bralevo.unified.view.CustomButtonWithImageView
import com.bralevo.unified.view.CustomHorizontalScrollView
import com.bralevo.unified.view.OnCustomScrollChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class ExtendedSortFiltersSection(
    context: Context,
    private val middleLayer: MiddleLayer,
    private val style: Style,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val onSortFiltersSectionClickListener: SortFiltersSectionClickListener,
) : SingleRowSection<BaseViewHolder>(context) {

    /**
     * Style keys read from the lobby Style; each lookup may return null, and every caller skips
     * that control's styling when it does.
     */
    companion object {
        private const val VIEW_SEARCH_BUTTON = "button:search_button"
        private const val VIEW_MY_GAMES_BUTTON = "button:my_games_button"
        private const val VIEW_FILTER_BUTTON = "button:filter_button"
        private const val VIEW_SORT_BUTTON = "button:sort_button"
    }

    /**
     * Holds the category states under the "LOBBY_FILTER_TOP_TITTLE" key, mapping each ContentRule
     * to whether it is selected. It starts empty and is replaced on every
     * setSortFiltersSectionState call, so a tap made before the first restore finds no filter
     * line.
     */
    private var filtersMap: Map<String, MutableMap<ContentRule, Boolean>> = HashMap()

    override fun createViewHolder(parent: ViewGroup) = ExtendedSortFiltersSectionViewHolder(createView(parent))

    /**
     * The two layouts match the two modes: the "is_hidden" one belongs to filter-button mode, the
     * "is_shown" one to the category strip.
     */
    private fun createView(parent: ViewGroup): View = LayoutInflater.from(parent.context).inflate(
        if (isFilterListButtonIsHidden()) R.layout.full_sort_filters_section_categories_is_hidden else R.layout.full_sort_filters_section_categories_is_shown,
        parent,
        false,
    )

    /**
     * A missing "button:filter_list_button" style counts as not hidden, so the category strip is
     * the default mode.
     */
    private fun isFilterListButtonIsHidden(): Boolean {
        val filterListStyle = style.getContentStyle("button:filter_list_button")
        return filterListStyle?.isHidden ?: false
    }

    inner class ExtendedSortFiltersSectionViewHolder(itemView: View) :
        BaseViewHolder(itemView),
        StickyViewHolder, PreLoadedViewHolder {

        private val searchButton: CustomButtonWithImageView = itemView.findViewById(R.id.button_search)
        private val myGamesButton: CustomButtonWithImageView = itemView.findViewById(R.id.button_my_games)
        private val filterButton: CustomButtonWithImageView = itemView.findViewById(R.id.button_filter)
        private val bottomPanel: View = itemView.findViewById(R.id.bottom_panel)
        private val contentLayout: View = itemView.findViewById(R.id.content_layout)
        private val sortContainer: LinearLayoutCompat = itemView.findViewById(R.id.sort_container)
        private val sortTextView: AppCompatTextView = itemView.findViewById(R.id.sort_text_view)
        private val sortImageView: AppCompatImageView = itemView.findViewById(R.id.sort_image_view)
        private val currentFilterTextView: AppCompatTextView = itemView.findViewById(R.id.current_filter_text_view)
        private val horizontalScrollView: CustomHorizontalScrollView = itemView.findViewById(R.id.horizontal_scroll_view)
        private val filterCategoriesContainer: ViewGroup = itemView.findViewById(R.id.filter_categories_container)

        private val filtersBadge: ImageView? = itemView.findViewById(R.id.filtering_badge)

        /**
         * Children of this scope are cancelled on detach while the scope itself is kept, so one
         * scope serves every attach of this holder.
         */
        private val uiScope = newUiScope

        /**
         * Set by the callback passed to onFiltersClick. setSortFiltersSectionState shows it as the
         * label text when no category tag is stored.
         */
        private var currentFilter: String? = null

        /**
         * The two posts run in order on the main thread: styles first, then the category buttons,
         * then the state restore. The restore must come after addCategories because it finds the
         * selected button by its tag.
         */
        init {
            itemView.post {
                applyStyle(style)
            }
            searchButton.setOnClickListener {
                onSortFiltersSectionClickListener.onSearchClick()
            }
            myGamesButton.setOnClickListener {
                onSortFiltersSectionClickListener.onMyGamesClick()
            }
            filterButton.setOnClickListener {
                onSortFiltersSectionClickListener.onFiltersClick { currentFilter = it }
            }
            sortContainer.setOnClickListener {
                onSortFiltersSectionClickListener.onSortClick()
            }
            itemView.post {
                addCategories(style)
                setSortFiltersSectionState()
            }
            // Styles the search button at once with its text blanked; the posted applyStyle styles
            // it again and shows its text only in filter-button mode.
            style.getContentStyle(VIEW_SEARCH_BUTTON)?.let { searchStyle ->
                setStyle(searchButton, searchStyle.moveImageFromBG(), false)
                StyleHelper.applyDescription(
                    searchButton,
                    I18N.get(searchStyle.contentDescription),
                )
            }
            StyleHelper.applyViewStyle(contentLayout, style)
            horizontalScrollView.onCustomScrollChangeListener = object : OnCustomScrollChangeListener {
                override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                    // Every scroll of the strip is stored, so a new holder or a rebind can return
                    // to the same offset.
                    middleLayer.sortFiltersSectionState.scrolledX = scrollX
                }
            }
        }

        /**
         * Builds one toggle button per category, using the category id as its tag. The container
         * is cleared first so repeated calls do not add duplicates. If no style or no
         * "LOBBY_FILTER_TOP_TITTLE" collection exists, the strip is left unchanged.
         */
        private fun addCategories(style: Style) {
            if (!isFilterListButtonIsHidden()) {
                style.getContentStyle("button:filter_list_button")?.let { filterListButtonStyle ->
                    val filterCollections = ContentManaging.getFilters(middleLayer)
                        .get("LOBBY_FILTER_TOP_TITTLE") ?: return@let
                    filterCategoriesContainer.removeAllViews()
                    filterCollections.entries.forEach { entry ->
                        inflater.inflate(R.layout.view_button_filters, filterCategoriesContainer, false)
                            .let { it as CustomButtonWithImageView }
                            .apply {
                                tag = entry.key.id
                                text = I18N.get(entry.key.text)
                                applyButtonStyle(filterListButtonStyle.mergeWith(entry.key))
                                setOnClickListener {
                                    // Tapping the selected button clears the selection (null),
                                    // while tapping any other selects it. Only one category can be
                                    // selected at a time.
                                    if (isSelectedToggle) {
                                        onCategoryCheckedChange(null)
                                    } else {
                                        onCategoryCheckedChange(this)
                                    }
                                }
                                filterCategoriesContainer.addView(this)
                            }
                    }
                }
            }
        }

        /**
         * Reads the style text again on every access, so it follows the current style and locale;
         * with no style it translates an empty key.
         */
        private val currentSelectedTextView
            get() = I18N.get(
                style.getContentStyle("label:text_selected")?.text ?: "",
            )

        private fun applyStyle(style: Style) {
            StyleHelper.applyImageStyle(filtersBadge, style.getContentStyle("imageview:filters_badge"))
            style.getContentStyle(VIEW_SEARCH_BUTTON)?.let { searchStyle ->
                setStyle(searchButton, searchStyle.moveImageFromBG(), isFilterListButtonIsHidden())
            }
            style.getContentStyle(VIEW_MY_GAMES_BUTTON)?.let { myGamesStyle ->
                setStyle(myGamesButton, myGamesStyle.moveImageFromBG())
                myGamesButton.visibility = if (myGamesStyle.isHidden) View.GONE else View.VISIBLE
                StyleHelper.applyDescription(myGamesButton, I18N.get(myGamesStyle.contentDescription))
            }
            style.getContentStyle(VIEW_FILTER_BUTTON)?.let { filterStyle ->
                setStyle(filterButton, filterStyle)
                filterButton.visibility = if (isFilterListButtonIsHidden()) View.VISIBLE else View.GONE
            }
            style.getContentStyle("label:text_selected")?.let { selectedTextStyle ->
                StyleHelper.applyTextStyle(currentFilterTextView, selectedTextStyle)
            }
            style.getContentStyle(VIEW_SORT_BUTTON)?.let { sortButtonStyle ->
                StyleHelper.applyTextStyle(sortTextView, sortButtonStyle)
                sortTextView.text = I18N.get(sortButtonStyle.text ?: "")
                loadIconToImageView(sortImageView, sortButtonStyle.buttonRightIcon)
            }
        }

        /**
         * Deselects every button whose tag differs from the given one, then selects the first
         * button with that tag. With a null tag or one no button carries, every button ends up
         * deselected. Each changed button gets a new accessibility description.
         */
        private fun check(tag: Any?) {
            filterCategoriesContainer.children.filter { (it is CustomButtonWithImageView) && (it.tag != tag) }
                .forEach {
                    (it as CustomButtonWithImageView).apply {
                        isSelectedToggle = false
                        this.isPressed = false
                        setDescriptionToButton(this)
                    }
                }
            filterCategoriesContainer.children.firstOrNull { it.tag == tag }?.also { categoryView ->
                (categoryView as CustomButtonWithImageView).apply {
                    isSelectedToggle = true
                    this.isPressed = true
                    setDescriptionToButton(this)
                }
            }
        }

        /**
         * A null url leaves the image view unchanged.
         */
        private fun loadIconToImageView(imageView: ImageView, url: String?) {
            url ?: return
            GlideImageProvider.ImageLoaderBuilder.forView(imageView)
                .path(StyleHelper.resolveImageUrl(imageView.context, url))
               .build()
        }

        /**
         * Selects or clears a category and updates the label, the scroll position and the applied
         * filters. It is called for taps and also from setSortFiltersSectionState when a saved tag
         * is restored.
         */
        private fun onCategoryCheckedChange(button: CustomButtonWithImageView?) {
            check(button?.tag)
            val category = button?.tag as String?
            val filterLine = filtersMap.get("LOBBY_FILTER_TOP_TITTLE")?.asSequence()
                ?.firstOrNull { it.key.id == category }
            currentFilterTextView.text = filterLine?.key?.text?.let { I18N.get(it) } ?: currentSelectedTextView
            button?.also {
                // Scrolls so that the button's right edge lands in the middle of the strip, for
                // example x 400, width 120 and a strip 360 wide give scrollTo(340, 0).
                horizontalScrollView.scrollTo((it.x + it.width - horizontalScrollView.width / 2).toInt(), 0)
            }
            // In autoscroll mode the choice goes only to the middle layer's state flow, and a
            // cleared selection is sent as an empty string with the strip scrolled back to the
            // start. The local filter map is not changed on this path.
            if (middleLayer.isAutoscrollCategoryEnabled) {
                button ?: run {
                    horizontalScrollView.scrollTo(0, 0)
                }
                middleLayer.updateCategoryCheckedStateFlow(category ?: "")
            } else {
                // The map is changed only when the stored tag actually differs.
                // ContentManaging.apply still runs every time, including on restores that select
                // the same tag again.
                if (middleLayer.sortFiltersSectionState.tagFilterCategorySelected != category) {
                    middleLayer.sortFiltersSectionState.tagFilterCategorySelected = category
                    if (filterLine == null) {
                        filtersMap.get("LOBBY_FILTER_TOP_TITTLE")?.apply {
                            keys.forEach {
                                put(it, false)
                            }
                        }
                    } else {
                        // only the tapped category stays selected
                        filtersMap.get("LOBBY_FILTER_TOP_TITTLE")?.apply {
                            keys.forEach {
                                put(it, false)
                            }
                            // Every key was just set to false, so this always flips the tapped
                            // category to true, for example {A:true, B:false} with B tapped
                            // becomes {A:false, B:true}. The !! requires filterLine.key to be in
                            // this map, which holds because filterLine was found in the same map.
                            put(filterLine.key, !get(filterLine.key)!!)
                        }
                    }
                }
                ContentManaging.apply(middleLayer, lifecycleScope, filtersMap)
            }
        }

        /**
         * Adds the localized selected or unselected suffix to the button text for screen readers.
         */
        private fun setDescriptionToButton(button: CustomButtonWithImageView) {
            if (button.isSelectedToggle) {
                StyleHelper.applyDescription(
                    button,
                    button.text.toString() + " " + I18N.get("LOBBY_POPUP_FILTRATION_SELECTED_DESCRIPTION"),
                )
            } else {
                StyleHelper.applyDescription(
                    button,
                    button.text.toString() + " " + I18N.get("LOBBY_POPUP_FILTRATION_UNSELECTED_DESCRIPTION"),
                )
            }
        }

        /**
         * Restores the stored scroll offset and selected category. The scroll is posted so it runs
         * after the strip has been laid out.
         */
        fun setSortFiltersSectionState() {
            filtersMap = ContentManaging.getFilters(middleLayer)
            val category = middleLayer.sortFiltersSectionState.tagFilterCategorySelected
            val scrollX = middleLayer.sortFiltersSectionState.scrolledX
            horizontalScrollView.post {
                horizontalScrollView.scrollTo(scrollX, 0)
            }
            // Runs only when a tag is stored. If no button carries that tag, nothing is selected
            // and the label is left as it was. The run branch handles only a null tag.
            category?.also { tag ->
                filterCategoriesContainer.children.firstOrNull { categoryView -> categoryView.tag == tag }
                    ?.also { categoryView ->
                        onCategoryCheckedChange(categoryView as CustomButtonWithImageView)
                    }
            } ?: run {
                currentFilterTextView.text = I18N.get(currentFilter ?: style.getContentStyle("label:text_selected")?.text ?: "")
                // Unless a button's tag equals -1, every category button is deselected.
                check(-1)
            }
            // The badge is used only in the filter-button mode, when the category strip is hidden.
            if (!isFilterListButtonIsHidden()) return
            validateFiltersUiState()
        }

        /**
         * Applies a Style built from the given one, so blanking the text changes the new object
         * and not the shared argument. The button is always made visible here; callers hide it
         * afterwards where needed.
         */
        private fun setStyle(button: CustomButtonWithImageView, style: Style, showText: Boolean = true) {
            Style(style).apply {
                this.text = if (showText) this.text else ""
                button.applyButtonStyle(this)
                button.visibility = View.VISIBLE
            }
        }

        /**
         * Shows the badge and the "selected games" label when ContentManaging reports any filter
         * selected, otherwise the default selected-label text.
         */
        fun validateFiltersUiState() {
            val hasSelected = ContentManaging.isAnyFilterSelected(middleLayer)
            filtersBadge?.run {
                visibility = if (hasSelected) View.VISIBLE else View.GONE
            }
            currentFilterTextView.text = if (hasSelected) {
                I18N.get("LOBBY_CATEGORY_BUTTON_SELECTED_GAMES")
            } else {
                currentSelectedTextView
            }
        }

        override fun bind(position: Int) {
            // Waits for the next pre-draw so the container is laid out and its buttons have
            // positions before restoring, since the centring scroll uses button x and width.
            filterCategoriesContainer.doOnPreDraw {
                setSortFiltersSectionState()
            }
        }

        /**
         * INVISIBLE while preloading keeps the content's layout space, so the row keeps its height
         * when it is shown.
         */
        override fun executePostLoadViewHolderAction() {
            contentLayout.visibility = View.VISIBLE
        }

        override fun executePreLoadViewHolderAction() {
            contentLayout.visibility = View.INVISIBLE
        }

        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()
            // Only filter-button mode needs the updates, since only that mode uses the badge.
            if (!isFilterListButtonIsHidden()) return
            // Collected while the holder is attached, also when it comes back from the list's
            // cache without a new bind.
            GameListInteractor.gamesContentFlow
                .flowOn(Dispatchers.IO)
                .onEach {
                    // Each emission of the games content re-checks whether any filter is selected.
                    // Upstream work runs on IO and this callback runs in uiScope.
                    validateFiltersUiState()
                }
                .onCompletion {
                }
                .catch {
                    // Errors are logged and end the collection until the next attach.
                    Logger.e(it)
                }
                .launchIn(uiScope)
        }

        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            // Only this holder's running jobs are cancelled. The scope stays usable, so the next
            // attach starts collection again.
            uiScope.coroutineContext.cancelChildren()
        }

        override fun prepareToComeOff() {
            bottomPanel.visibility = View.VISIBLE
        }

        override fun prepareToStick() {
            // Posted so contentLayout.x is known after layout. The horizontal padding is the
            // dimension minus that offset, for example 24 px minus an x of 10 gives 14 px on both
            // sides, while phone_8dp_w gives the top and bottom padding.
            itemView.post {
                (
                    context.resources.getDimensionPixelOffset(R.dimen.phone_8dp_h) -
                        contentLayout.x
                    ).toInt().let { padding ->
                    context.resources.getDimensionPixelOffset(R.dimen.phone_8dp_w).let { paddingVertical ->
                        contentLayout.setPaddingRelative(padding, paddingVertical, padding, paddingVertical)
                    }
                }
            }
            itemView.setPadding(0, 0, 0, 0)
            // While stuck the bottom panel shows only in autoscroll mode. prepareToComeOff always
            // shows it again.
            bottomPanel.visibility = if (middleLayer.isAutoscrollCategoryEnabled) View.VISIBLE else View.GONE
        }
    }
}
