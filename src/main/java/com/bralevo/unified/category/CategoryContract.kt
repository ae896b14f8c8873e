/*
 * Groups the category screen's contracts. The view sets a header title, shows a game list, scrolls
 * up and toggles search, while the presenter and navigator only inherit shared interfaces.
 */
package com.bralevo.unified.category

import com.bralevo.unified.common.ICommonNavigator
import com.bralevo.unified.common.PresenterWithGameItem
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.ui.IView

class CategoryContract {
    interface View : IView {
        fun setHeaderTitle(title: String?)
        fun showGames(games: List<LobbyGameInfo>)
        fun scrollContentUp()
        fun isSearchShownInHeader(): Boolean
        fun showSearch()
        fun hideSearch()
    }

    interface Presenter : PresenterWithGameItem


    interface Navigator : ICommonNavigator

}
