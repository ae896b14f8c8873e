/*
 * Defines the view, navigator and presenter roles for a screen that lists lobby games or, when
 * there are none, shows an explanation panel. The presenter also carries an active flag.
 */
package com.bralevo.unified.games

import com.bralevo.unified.common.GoToMainNavigator
import com.bralevo.unified.common.PresenterWithGameItem
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.ui.IView

interface GamesWithExplanationContract {
    interface View : IView {
        fun showGames(games: List<LobbyGameInfo>)
        fun showNoGamesView()
        fun scrollContentUp()
    }

    interface Navigator : GoToMainNavigator

    interface Presenter : PresenterWithGameItem {
        var isActive: Boolean
    }
}
