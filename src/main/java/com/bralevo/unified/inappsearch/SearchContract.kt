/*
 * Groups the interfaces for the search screen. The view reports its current query and shows
 * suggestions or results, while the presenter takes query changes, clicks and delete-all requests.
 */
package com.bralevo.unified.inappsearch

import com.bralevo.unified.common.ICommonNavigator
import com.bralevo.unified.common.PresenterWithGameItem
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.main.openedcategory.gametile.IGameItemView
import com.bralevo.unified.ui.IView

class SearchContract {

    interface Presenter : PresenterWithGameItem, IGameItemView.DeleteRecentlyCallback, DeleteRecentlyListener {
        fun onQueryTextChange(query: String?)
        fun onClearButtonClicked()
        fun onSearchItemClicked(gameRecord: LobbyGameInfo)
    }

    interface View : IView {

        val currentQuery: String?
        fun clearQuery()
        fun showSuggestions(history: List<LobbyGameInfo>, recentlyPlayed: List<LobbyGameInfo>)
        fun showSearchResults(results: List<LobbyGameInfo>)
        fun scrollContentUp()
        fun showClearButton()
        fun hideClearButton()
    }

    interface Navigator : ICommonNavigator

    /**
     * The Presenter implements this, and ClearAllHeaderSection calls it when its clear view is
     * tapped.
     */
    interface DeleteRecentlyListener {
        fun onDeleteAllRecently()
    }

}
