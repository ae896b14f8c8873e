/*
 * Interfaces for the bingo lobby screen. The Presenter extends TimerParent and GameClickListener,
 * so one presenter object can serve as both of the adapter's callbacks.
 */
package com.bralevo.unified.bingo

import com.bralevo.middle.bingolobby.BingoGameDomain
import com.bralevo.middle.bingolobby.BingoTabModel
import com.bralevo.unified.common.ICommonNavigator

interface BingoLobbyContract {

    interface View : BaseBingoView {
        /**
         * The two nullable arguments can be left null.
         */
        fun showBingoGamesInfo(tabs: List<BingoTabModel>,
            listOfGames: List<BingoGameDomain>,
            scrollGames: Boolean?,
            categoriesScrollIndex: Int?)

    }

    interface Presenter : BaseBingoPresenter,
        CategorySelectListener,
        TimerParent,
        GameClickListener {

    }

    interface Navigator : ICommonNavigator {
        fun showDetails(game: BingoGameDomain, startedTime: Long, transitionView: android.view.View)
    }

    interface GameClickListener {
        /**
         * transitionView is the view shared in the transition; the adapter passes the game image,
         * named by gameId.
         */
        fun onGameClick(game: BingoGameDomain, transitionView: android.view.View)
        fun onPlayClick(game: BingoGameDomain)
    }


}
