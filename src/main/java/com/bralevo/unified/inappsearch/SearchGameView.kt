/*
 * A search-result row: once inflated from its layout it looks up its title, divider and three
 * icons by id, and update() later fills them for one game. The lateinit views are only assigned in
 * onFinishInflate, so update must not run before the layout has been inflated. update stores the
 * game and sets the title. For the "type2" screen type it then picks a background by row position.
 * Next it applies an optional Style and switches between the search icon and the recently-played
 * icon.
 */
package com.bralevo.unified.inappsearch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.MarginLayoutParamsCompat

import com.bralevo.middle.model.config.lobby.SearchScreenType
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.R
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.utils.StyleHelper

class SearchGameView : RelativeLayout {

    /**
     * Set only by update and null until the first bind; row click listeners read it to know which
     * game the row currently shows.
     */
    var gameInfo: LobbyGameInfo? = null
        private set
    private lateinit var title: TextView
    private lateinit var divider: View
    private lateinit var searchIcon: ImageView
    private lateinit var recentlyPlayedIcon: ImageView
    private lateinit var playIcon: ImageView

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        title = findViewById(R.id.gameTitle)
        divider = findViewById(R.id.divider)
        searchIcon = findViewById(R.id.searchIcon)
        recentlyPlayedIcon = findViewById(R.id.recentlyPlayedIcon)
        playIcon = findViewById(R.id.playIcon)
    }

    fun update(
        gameInfo: LobbyGameInfo,
        isFirst: Boolean,
        isLast: Boolean,
        fromHistory: Boolean,
        @SearchScreenType searchScreenType: String,
        style: Style?
    ) {
        this.gameInfo = gameInfo
        title.text = gameInfo.name

        // Only the "type2" screen type gets the divider inset and a position-dependent background;
        // for other types this block leaves the divider and background untouched.
        if (searchScreenType == "type2") {
            MarginLayoutParamsCompat.setMarginStart(
                divider.layoutParams as ViewGroup.MarginLayoutParams,
                resources.getDimensionPixelSize(R.dimen.search_list_item_type2_divider_margin_start)
            )
            // Reset to VISIBLE on every bind because a reused row may have been hidden by an
            // earlier single-row bind.
            divider.visibility = View.VISIBLE
            // A lone row is both first and last, so one result gives isFirst = isLast = true: it
            // hides the divider and uses the single-item background instead of first or last.
            if (isFirst && isLast) {
                divider.visibility = View.GONE
                setBackgroundResource(R.drawable.search_item_one_background)
            } else if (isFirst) {
                setBackgroundResource(R.drawable.search_item_first_background)
            } else if (isLast) {
                setBackgroundResource(R.drawable.search_item_last_background)
            } else {
                setBackgroundResource(R.drawable.search_item_common_background)
            }
        }
        // Runs after the position background is set, so any background the style applies is set
        // later.
        style?.let {
            StyleHelper.applyBackground(this, it, true)
            StyleHelper.applyLabelStyle(title, it.getContentStyle("label:game_title"))
            StyleHelper.applyImageStyle(searchIcon, it.getContentStyle("imageview:search_icon"))
            StyleHelper.applyImageStyle(recentlyPlayedIcon, it.getContentStyle("imageview:recently_search_icon"))
            StyleHelper.applyImageStyle(playIcon, it.getContentStyle("imageview:play_icon"))
            StyleHelper.applyViewStyle(divider, it.getContentStyle("separator:separator_"))
        }
        // The two icons are mutually exclusive: history rows show the recently-played icon and
        // other rows show the search icon. Both are set on every bind because rows are reused.
        searchIcon.visibility = if (fromHistory) View.GONE else View.VISIBLE
        recentlyPlayedIcon.visibility = if (fromHistory) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance(context: Context, parent: ViewGroup, attach: Boolean): SearchGameView {
            // The cast requires view_game_item_search to have this class as its root.
            return LayoutInflater.from(context).inflate(R.layout.view_game_item_search, parent, attach) as SearchGameView
        }
    }
}
