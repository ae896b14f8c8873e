/*
 * Declares the view, presenter and model roles for a game that runs as a web page, built on the
 * shared game contract. The view declares screen actions such as loading a URL, the splash screen,
 * errors, wallet pages and switching games. The presenter takes menu clicks, lifecycle events and
 * page-loading events. The model supplies game state, URLs and the registration of named command
 * handlers.
 */
package com.bralevo.unified.html.game

import android.content.Context
import com.bralevo.unified.commons.game.GameContract
import com.bralevo.unified.commons.menu.Action
import com.bralevo.unified.commons.menu.ActionData
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo
import com.bralevo.unified.commons.webkit.ExternalPageParams
import com.bralevo.unified.commons.webkit.HtcmdCommandHandler

interface HtmlGameContract : GameContract {

    /**
     * An implementation must also provide every member of GameContract.View.
     */
    interface View : GameContract.View {

        fun loadGame(url: String)

        fun openTransactions()

        fun openDeposit()

        fun openWithdrawal()

        fun openGameHistory(gameCode: String)

        fun openExternalPage(
            url: String,
            title: String?,
            gameId: String?
        )

        fun reload(isRealMode: Boolean)

        fun showGameSplashScreen()

        /**
         * Kotlin lets callers omit forceHide, which then defaults to false; overriding functions
         * inherit this default and cannot declare their own.
         */
        fun hideGameSplashScreen(
            forceHide: Boolean = false
        )

        fun closeGame(
            showCloseDialog: Boolean
        )

        fun onGameLoaded()

        fun showError()

        fun forceCloseGame()

        fun showLogin()

        fun showBlankPage()

        fun switchToGame(
            gameId: String,
            params: Map<String, String>
        )

        fun showNoInternetError()

        fun logout()

        /** Opens the in-game lobby, whose chosen game replaces this one. */
        fun openInGameLobby()

        fun openGameAdvisor()

        /** Opens the leaderboards of the widget over the game. */
        fun showLeaderboards()
    }

    interface Presenter {
        /**
         * Because this is a var, every implementer must provide a setter as well as a getter.
         */
        var isBlockedBackButton: Boolean

        val isGpasGame: Boolean

        val isRealityCheckEnabled: Boolean

        fun onMenuItemClick(
            action: Action,
            data: ActionData?,
            gameInfo: LobbyGameInfo,
            name: String?
        )

        fun openUrl(params: ExternalPageParams)

        fun openPage(
            pageType: String,
            url: String?
        )

        fun onViewCreated(context: Context)

        fun playForReal()

        val isLiveGame: Boolean

        val isIgtMode: Boolean

        val isUcipMode: Boolean

        val isRedirectMode: Boolean

        fun stopServer()

        var hasGameAdviser: Boolean

        fun initHasGameAdvisor()

        fun reload()

        fun onLoggedIn()

        fun onPause()

        fun onResume()

        fun onStop()

        fun shouldOverrideUrlLoading(url: String?): Boolean

        fun onPageStarted(url: String?)

        fun onPageFinished(url: String)

        fun onWebViewError()

        fun onPageTimeout()

        fun sendEvent(pageType: String?)

        fun onBackButtonClicked()

        fun saveWindowSessionId(
            context: Context?,
            gameId: String?,
            windowSessionId: String?
        )

        fun removeWindowSessionId(
            context: Context?,
            gameId: String?
        )
    }

    interface Model {

        val isLoggedIn: Boolean

        val gameTechnology: GameInfo.GameTechnology

        /**
         * Interface members are already open, so this modifier changes nothing for implementers.
         */
        open val isIgtMode: Boolean

        val isWebServerRequired: Boolean

        val isRedirectMode: Boolean

        var isRealMode: Boolean

        val isRealityCheckEnabled: Boolean

        val isLiveGame: Boolean

        open val isGpasGame: Boolean

        open val integrationType: GameInfo.IntegrationType?

        suspend fun getGameUrl(): String

        open val gameId: String

        fun openPage(pageType: String)

        fun openUrl(params: ExternalPageParams)

        fun setCurrentUrl(url: String)

        /**
         * Despite its name, this returns a nullable String rather than a Boolean.
         */
        fun isUrlToGame(url: String?): String?

        fun isGameExists(nextGameId: String): Boolean

        /**
         * Unlike isGameExists, this accepts a null game id.
         */
        fun isGameInstalled(nextGameId: String?): Boolean

        fun registerHtcmdCommandHandler(
            commandName: String,
            commandHandler: HtcmdCommandHandler
        )

        /**
         * Handlers are registered under a command name but removed by handler alone, and null is
         * accepted here.
         */
        fun unregisterHtcmdCommandHandler(handler: HtcmdCommandHandler?)

        fun isDepositUrl(url: String?): Boolean

        /**
         * Being suspend, this and getUrl can only be called from a coroutine or another suspend
         * function.
         */
        suspend fun hasGameAdvisor(): Boolean

        suspend fun getUrl(pageType: String): String?
    }

    /**
     * This extends Throwable directly, not Exception, so a catch block for Exception will not
     * intercept it.
     */
    class NoInternetException : Throwable() {}
}
