/*
 * Lists games as SearchGameView rows in a recycler section and reports taps through Callback. Each
 * row's click listener is attached once, when the holder is created, and reads whatever game the
 * view holds at click time, so it stays correct after rebinding. Binding goes through
 * bindViewHolder, which passes first and last flags plus the section-wide fromHistory flag.
 * bindItem is left empty.
 */
package com.bralevo.unified.inappsearch

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.bralevo.middle.model.config.lobby.SearchScreenType
import com.bralevo.middle.model.config.lobby.style.Style
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.recycler.ArraySection
import com.bralevo.unified.recycler.ViewHolderWithData

/**
 * context must be non-null, because it is force-unwrapped when passed to the base class.
 */
class SearchSection(
    context: Context?,
    data: List<LobbyGameInfo>,
    private val callback: Callback,
    @SearchScreenType
    private val searchScreenType: String,
    private val itemStyle: Style?
) : ArraySection<LobbyGameInfo, SearchSection.SearchViewHolder>(context!!, data.toMutableList()) {

    /**
     * Applies to every row in the section and is read at bind time, so set it before the rows are
     * bound.
     */
    var fromHistory = false

    override fun createViewHolder(parent: ViewGroup): SearchViewHolder {
        val vh = SearchViewHolder(SearchGameView.newInstance(parent.context, parent, false))
        // Rows with no game stored yet ignore taps.
        vh.searchGameView.setOnClickListener {
            vh.searchGameView.gameInfo?.let {
                callback.onItemClicked(it)
            }
        }
        return vh
    }

    override fun bindViewHolder(viewHolder: SearchViewHolder, position: Int) {
        // With three items, position 0 is first and position 2 is last (itemCount - 1). With one
        // item, both flags are true.
        viewHolder.bind(getItem(position), position == 0, position == getItemCount() - 1, fromHistory)
    }


    inner class SearchViewHolder(itemView: View) : ViewHolderWithData<LobbyGameInfo>(itemView) {

        val searchGameView = itemView as SearchGameView

        fun bind(gameInfo: LobbyGameInfo?, isFirst: Boolean, isLast: Boolean, fromHistory: Boolean) {
            searchGameView.update(gameInfo!!, isFirst, isLast, fromHistory, searchScreenType, itemStyle)
        }

        override fun bindItem(gameInfo: LobbyGameInfo, position: Int) {
            // Do nothing
        }
    }

    interface Callback {
        fun onItemClicked(gameRecord: LobbyGameInfo)
    }
}
