package com.bralevo.unified.html.protocols.ucip

import com.bralevo.unified.html.protocols.BaseReceiver
import com.bralevo.unified.html.protocols.BaseTransmitter
import com.bralevo.unified.html.protocols.ucip.model.receive.entity.error.Error

/**
 * Groups the UCIP game-to-window receiver and window-to-game transmitter contracts.
 */
interface UniversalClientIntegrationProtocol {

    /**
     * G2W - Messages sent by the game to the window.
     */
    interface Receiver : BaseReceiver {
        /**
         * Command from game web asking the window to close the game.
         */
        fun closeGameCommand()

        /**
         * Response to a successful close request.
         */
        fun closeGameResponse()

        /**
         * Response to a failed close request.
         */
        fun closeGameErrorResponse()

        /**
         * Sent by the game to notify the window about interfaces implemented by the game.
         */
        fun initializationRequest(version: String, availableFeatures: Set<String>)

        /**
         * Sent by the game to notify the window about muting or unmuting of game sounds.
         */
        fun soundUpdateNotification(isMute: Boolean)

        /**
         * Command from the game to go to specific window page.
         * @param pageId page identifier
         * @param url page location (url)
         */
        fun openPageCommand(pageId: String, url: String)

        /**
         * Command from the game to go to specific game.
         * @param gameCode game id
         * @param options game link parameters
         */
        fun switchGameCommand(gameCode: String, options: Map<String, String>?)

        /**
         * Reports that the game switched to gameCode; options may be null.
         */
        fun gameChangeNotification(gameCode: String, options: Map<String, String>?)

        fun playForRealCommand()

        fun loadingStartNotification()

        fun loadingEndNotification()

        /**
         * Carries the loading progress value sent by the game.
         */
        fun loadingProgressNotification(progress: Int)

        fun gameReadyNotification()

        /**
         * isBusy reports whether the game UI is currently busy.
         */
        fun uiStateNotification(isBusy: Boolean)

        /**
         * Called with the error parsed from a g2w error notification.
         */
        fun onErrorNotification(error: Error)

        /**
         * A single callback that reports whether a game round is running.
         */
        fun onGameRound(isRunning: Boolean)

        fun gameRoundStartNotification()

        fun gameRoundEndNotification()

        fun bettingPeriodStartNotification()

        fun bettingPeriodEndNotification()

        fun autoPlayStartNotification()

        fun autoPlayEndNotification()

        fun betUpdateNotification()

        fun balanceUpdateNotification()

        fun customActionCommand()

        /**
         * Asks the window to open a suite page, possibly at one of its subpages.
         */
        fun openSuitePage(suite: String, subpage: String)

        /**
         * pause tells whether the game reports itself paused or resumed.
         */
        fun pauseNotification(pause: Boolean)
    }

    /**
     * W2G -  Notifications from the window.
     */
    interface Transmitter : BaseTransmitter {
        /**
         * Sent by the window to respond to the **ucip.basic.g2wInitializationRequest** message.
         */
        fun initializationResponse(version: String, features: List<String>)

        /**
         * Notification from the window about changes in volume for sound streams.
         *
         * @param volume volume level.
         * @param isMute Muted/unmuted. If false, use `volume` property to determine volume level.
         */
        fun soundUpdateNotification(volume: Int, isMute: Boolean)

        /**
         * Sent by the window to notify the game about closure of the client.
         */
        fun closeGameRequest()

        /**
         * Sent by the window to notify the game about changes of the window display state.
         *
         * @param isVisible is **true** if window is displayed, **false** if window is hidden by tab switch or another way.
         */
        fun visibilityChangeNotification(isVisible: Boolean)

        /**
         * Resuming the game is reported to it as the window becoming visible.
         */
        override fun onResumeGame() {
            visibilityChangeNotification(true)
        }

        /**
         * Pausing the game is reported to it as the window becoming hidden.
         */
        override fun onPauseGame() {
            visibilityChangeNotification(false)
        }

        /**
         * A stop-autoplay request goes out as the UCIP interrupt-gameplay command.
         */
        override fun stopAutoPlay() = interruptGamePlayCommand()

        fun interruptGamePlayCommand()

        /**
         * Tells the game to refresh its balance.
         */
        fun refreshBalanceCommand()
    }
}
