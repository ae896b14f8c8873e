/*
 * Sets the contract between a game screen and the code driving it: View receives login,
 * reconnection, resize, loading and alert-dialog callbacks, plus the bonus callbacks it inherits
 * from the window session listener, while Navigator opens another game or that game's info page.
 */
package com.bralevo.unified.commons.game

import android.content.Intent
import android.os.Bundle

import com.bralevo.unified.commons.IWindowSessionManager

interface GameContract {
    interface View : IWindowSessionManager.BonusListener {
        val isSupportBothScreenOrientations: Boolean

        val isMultiGameSwitchingEnabled: Boolean

        val isRedirectMode: Boolean

        fun onLoginFailed()

        fun onAfterFinished()

        /**
         * Declared suspend, so it can only be called from a coroutine or another suspend function.
         */
        suspend fun finalize()

        fun onLoggedIn()

        fun onGameAdvisorResult(resultCode: Int, data: Intent, closeGame: Boolean)

        fun onReconnected()

        fun onResize(isFullScreen: Boolean)

        fun setQuickSwitchEnabled(isEnabled: Boolean)

        fun setLoadingView(isVisible: Boolean)

        fun canShowDialog(): Boolean

        fun onReconnectionDialogClose()

        fun showHelpSearch()

        fun onAlertButtonClicked(requestId: Int, buttonType: Int, extras: Bundle?)

        fun onAlertUrlClicked(requestId : Int, url: String)

        fun onAlertCheckBoxStateChanged(requestId: Int, checked: Boolean)
    }

    interface Navigator {
        /**
         * Both navigator calls name a game by its id together with its source string.
         */
        fun goToGame(gameId: String, gameSource: String)

        fun openGameInfo(gameId: String, gameSource: String)
    }
}
