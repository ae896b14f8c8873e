package com.bralevo.unified.html.game

import com.bralevo.unified.commons.game.GameWrapper
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.html.model.GameError

/**
 * Callbacks the HTML game screen receives from the game page and its message bridge.
 */
interface HtmlMessageView {
    val gameWrapper: GameWrapper

    fun  // Show a loading
    setLoadingView(isVisible: Boolean)

    fun  // Display loading progress
    setLoadingViewProgress(progress: Int)

    // Show an error
    fun showError()

    fun onGameLoaded()

    /**
     * Called when the game page asks to initialize, giving its version and feature list.
     */
    fun onInitializationRequest(version: String, features: List<String>)

    fun onCloseGameCommand()


    fun  // Close the game
    /**
     * When showCloseDialog is true the close dialog is shown first.
     */
    closeGame(showCloseDialog: Boolean)

    fun switchGame(params: LaunchGameParams)
    fun  // Open page from the Lobby
    openPage(pageType: String, url: String?)

    fun playForReal()

    fun saveWindowId(windowSessionId: String?)

    fun onReload()

    fun openDeposit()

    fun redirect(url: String)

    fun onErrorReceived(gameError: GameError)

    /** Shows the native game menu the game asked for with its custom action. */
    fun showGameMenu()
}
