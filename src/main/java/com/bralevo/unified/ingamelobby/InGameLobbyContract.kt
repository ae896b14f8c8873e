/*
 * Groups the in-game lobby's MVP interfaces: the fragment implements View, InGameLobbyPresenter
 * implements Presenter, and the activity implements Navigator, which adds nothing to
 * ICommonNavigator.
 */
package com.bralevo.unified.ingamelobby

import com.bralevo.middle.model.Category
import com.bralevo.unified.common.ICommonNavigator
import com.bralevo.unified.common.PresenterWithGameItem
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.ui.IView

class InGameLobbyContract {

    interface Presenter : PresenterWithGameItem {
        fun onInit()
        fun categoryClicked(category: Category)
        fun closeLicked()
    }

    interface View : IView {
        fun showCategories(categories: List<Category>)
        fun showCategoryGames(games: List<LobbyGameInfo>)
    }

    interface Navigator : ICommonNavigator
}
