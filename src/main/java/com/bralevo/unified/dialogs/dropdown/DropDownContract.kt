/*
 * The presenter drives the dialog only through View, and the dialog reports each button tap and
 * its own dismissal to the matching Presenter method.
 */
package com.bralevo.unified.dialogs.dropdown

import com.bralevo.middle.model.config.lobby.style.Style

/**
 * The three-dots game menu: the dialog shows the game's menu, the presenter answers its clicks.
 */
interface DropDownContract {

    interface View {

        fun applyStyle(style: Style)

        fun dismissDialog()

        fun setFavourite(isFavourite: Boolean, style: Style)

        fun showGameJackpot(jackpot: String)

        fun showGameLines(lines: String)

        fun switchToInstalledView(isFunModeAvailable: Boolean)

        fun switchToUninstalledView()
    }

    interface Presenter {

        /**
         * Called once the dialog's view exists, so the presenter can push the initial state.
         */
        fun onViewCreated()

        fun onDismiss()

        fun onPlayForRealClick()

        fun onInstallClick()

        fun onPlayForFunClick()

        fun onGameInfoClick()

        fun onFavoritesClick()

        fun onCloseClick()
    }
}
