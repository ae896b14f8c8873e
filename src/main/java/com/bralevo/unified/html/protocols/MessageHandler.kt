/*
 * Routes messages from HTML games into the native app, turning calls from several vendor protocols
 * into actions on the view, the game wrapper, the lobby and the busy manager. Each protocol has
 * its own receiver object, and most of them forward to the same private helpers, so one action
 * such as game ready or close behaves the same whichever protocol reports it. getReceiver picks a
 * receiver by integration type from a map built last. protocolHandler serves the client platform
 * and is not in that map. Round, autoplay and UI busy states are always reported for the single
 * gameId given at construction.
 */
package com.bralevo.unified.html.protocols

import com.bralevo.unified.commons.GamesLobbyInterface
import com.bralevo.unified.commons.UrlType
import com.bralevo.unified.commons.game.GameWrapper
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.html.game.HtmlMessageView
import com.bralevo.unified.html.model.GameError
import com.bralevo.unified.html.protocols.evolution.EvolutionProtocol
import com.bralevo.unified.html.protocols.igt.IGTProtocol
import com.bralevo.unified.html.protocols.netent.NetEntProtocol
import com.bralevo.unified.html.protocols.platform.ClientPlatform
import com.bralevo.unified.html.protocols.scientificgames.ScientificGamesProtocol
import com.bralevo.unified.html.protocols.ucip.UCIPHelper
import com.bralevo.unified.html.protocols.ucip.UniversalClientIntegrationProtocol
import com.bralevo.unified.html.protocols.ucip.model.receive.entity.error.Error
import com.bralevo.unified.utils.Logger

/**
 * The handler is bound to one game: gameId names the game whose busy state every receiver reports,
 * and messageManager supplies both the close command and the outgoing transmitters.
 */
class MessageHandler(
    private val view: HtmlMessageView,
    private val gameWrapper: GameWrapper,
    private val messageManager: MessageManager,
    private val gameId: String
) {
    /**
     * Read once when the handler is built. initializationRequest reads gameWrapper.lobby again
     * instead of using this field.
     */
    private val lobby: GamesLobbyInterface = gameWrapper.lobby

    private fun onAutoPlayEnd() {
        Logger.d("onAutoPlayEnd")
        // Autoplay is a single flag on the wrapper, so a repeated start or end message just sets
        // the same value again.
        gameWrapper.isAutoPlay = false
    }

    private fun onAutoPlayStart() {
        Logger.d("onAutoPlayStart")
        gameWrapper.isAutoPlay = true
    }

    private fun onCloseGame() {
        Logger.d("onCloseGame")
        messageManager.closeGameCommand()
    }

    private fun onInitializationRequest(version: String, features: List<String>){
        view.onInitializationRequest(version, features)}

    /**
     * The page type "lobby" closes the game instead of opening a page. Any other type, including
     * unknown ones, goes to view.openPage with a url that may be null.
     */
    private fun onOpenPage(pageType: String, url: String? = null) {
        Logger.d("showPage - $pageType")
        if (pageType == "lobby") {
            view.closeGame(false)
        } else {
            view.openPage(pageType, url)
        }
    }

    private fun onPlayForReal() {
        view.playForReal()
    }

    private fun onSoundUpdate(isEnabled: Boolean) {
        Logger.d("onSoundUpdate - $isEnabled")
        lobby.isSoundEnabled = isEnabled
    }

    private fun onSwitchGame(gameCode: String, options: Map<String, String>?) {
        // The launchAlias option is used only when gameCode is empty. For example, gameCode ""
        // with options {"launchAlias" to "x"} gives "x", gameCode "" with null options gives "",
        // and gameCode "abc" gives "abc" whatever the options hold.
        val currentGameId = if (gameCode.isEmpty()) options?.get("launchAlias") ?: "" else gameCode
        val resolvedGameId = lobby.convertToImsGameId(currentGameId)
        Logger.d("onSwitchGame: gameId - $currentGameId and resolved gameId: $resolvedGameId")
        // The switch happens only if the lobby knows the converted id. Otherwise the view shows an
        // error and no launch parameters are built.
        if (lobby.isGameExists(resolvedGameId, false)) {
            view.switchGame(LaunchGameParams(resolvedGameId).apply {
                // Copies the lobby's current real or fun mode, so the new game starts in the same
                // mode as the one being left.
                realMode = lobby.isRealMode
                htmlGameLaunch = true
                // the game source is the resolved id of the launch params
                analyticsParams = hashMapOf("{game_source}" to this.gameId)
            })
        } else {
            view.showError()
        }
    }

    /**
     * Returns null for a null type and for any type without an entry in receivers. Client platform
     * messages are handled by protocolHandler, which is not in that map.
     */
    fun getReceiver(integrationType: GameInfo.IntegrationType?): BaseReceiver? =
    receivers[integrationType]

    /**
     * Reports the game as loaded and then hides the loading view. Every protocol's ready message
     * ends here.
     */
    fun onGameReady() {
        Logger.d("onGameReady")
        view.onGameLoaded()
        view.setLoadingView(false)
    }

    fun onShowGameLoading(isVisible: Boolean) {
        view.setLoadingView(isVisible)
    }

    fun onShowGameLoadingProgress(progress: Int) {
        Logger.d("showGameLoadingProgress - $progress")
        view.setLoadingViewProgress(progress)
    }

    /**
     * Unlike the other receivers, this one starts with messages not running. It switches to
     * running on initializationRequest and back off on a close command or a close response.
     */
    val ucipHandler: UniversalClientIntegrationProtocol.Receiver =
        object : UniversalClientIntegrationProtocol.Receiver {
            private var isMessagesRunning = false

            override fun setMessagesRunning(isMessagesRunning: Boolean) {
                this.isMessagesRunning = isMessagesRunning
            }

            override fun isMessagesRunning(): Boolean {
                return isMessagesRunning
            }

            // The game's offered features are filtered by UCIPHelper against the features
            // supported by the lobby's UCIP integration, which may be null. The filtered list is
            // sent back to the game first and then given to the view.
            override fun initializationRequest(version: String, availableFeatures: Set<String>) {
                setMessagesRunning(true)
                val gameInfoInterface = gameWrapper.lobby
                val intersectionFeatures = UCIPHelper.filterSupportedFeatures(
                    availableFeatures,
                    gameInfoInterface.getGameIntegrationInterface(GameInfo.IntegrationType.UCIP)?.supportedFeatures
                ).toList()

                messageManager.sender.ucipTransmitter.initializationResponse(version, intersectionFeatures)
                onInitializationRequest(version, intersectionFeatures)
            }

            override fun closeGameCommand() {
                setMessagesRunning(false)
                onCloseGame()
            }

            override fun closeGameErrorResponse() {
            }

            override fun closeGameResponse() {
                setMessagesRunning(false)
                onCloseGame()
            }

            override fun autoPlayStartNotification() {
                // The busy manager is told before the wrapper's autoplay flag changes. The other
                // start and end handlers below keep the same order.
                gameWrapper.busyManager.forGame(gameId).notifyAutoplayState(true)
                onAutoPlayStart()
            }

            override fun autoPlayEndNotification() {
                gameWrapper.busyManager.forGame(gameId).notifyAutoplayState(false)
                onAutoPlayEnd()
            }

            override fun balanceUpdateNotification() {
            }

            override fun betUpdateNotification() {
            }

            override fun bettingPeriodEndNotification() {
            }

            override fun bettingPeriodStartNotification() {
            }

            override fun customActionCommand() {
                view.showGameMenu()
            }

            // A game change notification and a switch game command are handled the same way, both
            // through onSwitchGame.
            override fun gameChangeNotification(gameCode: String, options: Map<String, String>?) {
                onSwitchGame(gameCode, options)
            }

            // The running flag is forwarded as it is, so a true value marks the game busy in a
            // round until a false value arrives.
            override fun onGameRound(isRunning: Boolean) {
                gameWrapper.busyManager.forGame(gameId).notifyRoundState(isRunning)
            }

            override fun gameReadyNotification() {
                onGameReady()
            }

            override fun gameRoundEndNotification() {
            }

            override fun gameRoundStartNotification() {
            }

            override fun loadingEndNotification() {
                view.setLoadingView(false)
            }

            override fun loadingProgressNotification(progress: Int) {
                onShowGameLoadingProgress(progress)
            }

            // The loading view is always shown first. For games whose lobby info has the GPAS
            // technology value it is hidden again at once. Games with no lobby info keep it
            // visible.
            override fun loadingStartNotification() {
                onShowGameLoading(true)
                val gameInfo = lobby.getLobbyGameInfo(gameId)
                if (gameInfo?.gameTechnology == GameInfo.GameTechnology.GPAS.value) {
                    view.setLoadingView(false)
                }
            }

            override fun onErrorNotification(error: Error) {
                // The protocol error's type and description are copied into the app's own
                // GameError before they reach the view.
                view.onErrorReceived(GameError(error.type, error.description))
            }

            override fun openPageCommand(pageId: String, url: String) {
                onOpenPage(pageId, url)
            }

            override fun openSuitePage(suite: String, subpage: String) {
                gameWrapper.showSuitePage(suite, subpage)
            }

            override fun playForRealCommand() {
                onPlayForReal()
            }

            @Suppress("EmptyMethod")
            override fun pauseNotification(pause: Boolean) {
            }

            // The protocol reports mute, while the lobby stores sound enabled, so the value is
            // inverted: isMute true turns sound off.
            override fun soundUpdateNotification(isMute: Boolean) {
                onSoundUpdate(!isMute)
            }

            override fun switchGameCommand(gameCode: String, options: Map<String, String>?) {
                onSwitchGame(gameCode, options)
            }

            override fun uiStateNotification(isBusy: Boolean) {
                gameWrapper.busyManager.forGame(gameId).notifyUiState(isBusy)
            }
        }

    /**
     * This receiver and the SG, NetEnt and Evolution receivers start with messages running,
     * because these protocols have no initialization handshake that switches them on.
     */
    val igtHandler: IGTProtocol.Receiver = object : IGTProtocol.Receiver {
        private var isMessagesRunning = true
        override fun setMessagesRunning(isMessagesRunning: Boolean) {
            this.isMessagesRunning = isMessagesRunning
        }

        override fun isMessagesRunning() = isMessagesRunning

        override fun gameInit() {
            onGameReady()
        }

        override fun audioEnabled(isEnabled: Boolean) {
            onSoundUpdate(isEnabled)
        }

        override fun closeGame() {
            onCloseGame()
        }

        override fun wagerStarted() {
            // Wager start and completion mark the round state, which the busy manager uses for
            // this game.
            gameWrapper.busyManager.forGame(gameId).notifyRoundState(true)
        }

        override fun wagerComplete() {
            gameWrapper.busyManager.forGame(gameId).notifyRoundState(false)
        }

        override fun insufficientFunds() {
            view.openDeposit()
        }

    }
    val sgHandler: ScientificGamesProtocol.Receiver =
        object : ScientificGamesProtocol.Receiver {
            private var isMessagesRunning = true
            override fun setMessagesRunning(isMessagesRunning: Boolean) {
                this.isMessagesRunning = isMessagesRunning
            }

            override fun isMessagesRunning() = isMessagesRunning

            override fun reload(url: String?) {
            }

            override fun redirect(url: String?) {
                // A null url is ignored. Otherwise the view redirects to it.
                url?.let(view::redirect)
            }

            override fun gameAnimationStart() {
                // The animation start and end messages are treated as the start and end of a
                // round.
                gameWrapper.busyManager.forGame(gameId).notifyRoundState(true)
            }

            override fun gameAnimationComplete() {
                gameWrapper.busyManager.forGame(gameId).notifyRoundState(false)
            }

            override fun gameRevealed() {
                onGameReady()
            }
        }
    val netEntHandler: NetEntProtocol.Receiver = object : NetEntProtocol.Receiver {
        private var isMessagesRunning = true
        override fun setMessagesRunning(isMessagesRunning: Boolean) {
            this.isMessagesRunning = isMessagesRunning
        }

        override fun isMessagesRunning() = isMessagesRunning

        override fun goToLobby() {
            onCloseGame()
        }

        override fun gameReady() {
            onGameReady()
        }

        override fun autoplayStopped() {
            gameWrapper.busyManager.forGame(gameId).notifyAutoplayState(false)
            onAutoPlayEnd()
        }

        override fun autoplayStarted() {
            gameWrapper.busyManager.forGame(gameId).notifyAutoplayState(true)
            onAutoPlayStart()
        }

        override fun audioToggle(state: Boolean) {
            onSoundUpdate(state)
        }

        override fun gameError() {
        }

        override fun gameRoundStarted() {
            gameWrapper.busyManager.forGame(gameId).notifyRoundState(true)
        }

        override fun gameRoundEnded() {
            gameWrapper.busyManager.forGame(gameId).notifyRoundState(false)
        }
    }

    val evolutionHandler: EvolutionProtocol.Receiver = object : EvolutionProtocol.Receiver {
        private var isMessagesRunning = true
        override fun setMessagesRunning(isMessagesRunning: Boolean) {
            this.isMessagesRunning = isMessagesRunning
        }

        override fun isMessagesRunning() = isMessagesRunning

        override fun applicationReady() {
            // Subscribes through the Evolution transmitter before the game is reported ready.
            messageManager.sender.evolutionTransmitter.subscribe()
            onGameReady()
        }

        override fun applicationUnload() {
        }

        override fun showDeposit() {
            view.openDeposit()
        }

        override fun showResponsibleGaming() {
            onOpenPage(UrlType.RESPONSIBLE_GAMING.id())
        }

        override fun showBusy(interruptAllowed: Boolean) {
            // Inverted on purpose: when interrupting is not allowed, the round state is reported
            // as running, so false becomes busy true.
            gameWrapper.busyManager.forGame(gameId).notifyRoundState(!interruptAllowed)
        }
    }

    /**
     * Client platform calls need no running flag. They reuse the same helpers as the receivers,
     * and several of them also drive the loading view directly.
     */
    val protocolHandler: ClientPlatform = object : ClientPlatform {
        override fun showGameReady() {
            onShowGameLoading(false)
            onGameReady()
        }

        override fun showGameLoadingProgress(percent: Int) {
            // Each progress update makes the loading view visible again before setting the
            // percent, so progress shows even if loading had been hidden.
            onShowGameLoading(true)
            onShowGameLoadingProgress(percent)
        }

        override fun showPage(pageType: String) {
            onOpenPage(pageType)
        }

        override fun saveWindowId(windowId: String?) {
            Logger.d("WindowSessionId = $windowId")
            view.saveWindowId(windowId)
        }

        override fun onGameLogOut() {
            // The user is logged out through the wrapper before the game is closed.
            gameWrapper.logOut()
            onCloseGame()
        }

        override fun onGamePromptReload() {
            view.onReload()
        }

        override fun onAutoPlay(isAutoPlayStart: Boolean) {
            if (isAutoPlayStart) {
                onAutoPlayStart()
            } else {
                onAutoPlayEnd()
            }
        }

        override fun onPlayForReal() {
            this@MessageHandler.onPlayForReal()
        }

        override fun onLaunchGame(gameId: String) {
            // Launches through the wrapper instead of view.switchGame. It has no isGameExists
            // check and no realMode copy, and it always tags the source as the in-game lobby.
            val resolvedGameId = lobby.convertToImsGameId(gameId)
            Logger.d("onLaunchGame: gameId - $gameId and resolved gameId: $resolvedGameId")
            gameWrapper.launchGame(LaunchGameParams(resolvedGameId).apply {
                htmlGameLaunch = true
                analyticsParams = hashMapOf("{game_source}" to "in-game lobby")
            })
        }

        override fun onGetAllLocalStorageValuesRequest(frameName: String?) {
            messageManager.sender.onGetAllLocalStorageValuesRequest(frameName)
        }

        override fun onGameReadyTakeMessage() {
            messageManager.sender.onGameReady()
        }

        override fun setLocalStorageValue(key: String?, value: String?) {
            Logger.d("setLocalStorageValue: key - $key, value - $value")
            // A null key or value throws a NullPointerException here, and nothing is saved.
            lobby.gamePreferences.saveLocalStorageValue(key!!, value!!)
        }

        override fun onGameBusy(isBusy: Boolean) {
            // Busy state from the platform is sent as round state, not as UI state as in the UCIP
            // uiStateNotification.
            gameWrapper.busyManager.forGame(gameId).notifyRoundState(isBusy)
        }
    }

    /**
     * Declared after the handler properties because Kotlin initializes properties in declaration
     * order. If this map came earlier, it would capture handlers that were not yet assigned.
     */
    private val receivers: HashMap<GameInfo.IntegrationType, BaseReceiver> = hashMapOf(
        GameInfo.IntegrationType.UCIP to ucipHandler,
        GameInfo.IntegrationType.IGT to igtHandler,
        GameInfo.IntegrationType.SG to sgHandler,
        GameInfo.IntegrationType.NET_ENT to netEntHandler,
        GameInfo.IntegrationType.EVOLUTION to evolutionHandler
    )
}
