/*
 * Declares the manual game-management screen's contract. The presenter receives selection, game
 * limit, wifi-only, delete, approve-removal and cancel events. The view shows games, progress, an
 * empty state, the limit range and an approval dialog. The navigator inherits its navigation from
 * GoToMainNavigator.
 */
package com.bralevo.unified.gamemanagement.manual

import com.bralevo.unified.common.GoToMainNavigator
import com.bralevo.unified.common.PresenterWithGameItem
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.gamemanagement.BaseGameManagementView

interface GameManagementManualContract {

    interface Presenter: PresenterWithGameItem {
        fun gamesSelectionChanged(selection: List<LobbyGameInfo>)
        fun onGameLimitChanged(gameLimit: Int)
        fun onWifiOnlyChanged(wifiOnly: Boolean)
        fun deleteGamesClicked(games: List<LobbyGameInfo>)
        fun approveRemoveGamesClicked(games: List<LobbyGameInfo>)
        fun onCancelClicked()
    }

    interface Navigator : GoToMainNavigator

    interface View : BaseGameManagementView {
        /**
         * Gives the range allowed for the game limit and the value currently set.
         */
        fun setLimit(minLimit: Int, maxLimit: Int, gameLimit: Int)
        fun setWifiOnly(wifiOnly: Boolean)
        fun showApproveDialog(games: List<LobbyGameInfo>)
        fun hideProgress()
        fun showNoGames()
        fun showProgress()
        fun showGames(games: List<LobbyGameInfo>)
    }
}
