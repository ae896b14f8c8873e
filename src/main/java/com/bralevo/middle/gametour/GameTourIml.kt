/*
 * Runs a game tour, a fixed sequence of lobby games from a tour model played one after another.
 * startGameTour resolves the suggested ids and launches the first game only if it is installed.
 * onGameStart then tracks the current game and downloads the next one ahead of time.
 * switchToNextGame moves to an installed next game, or after the last opens the finish page and
 * clears the tour. Switching needs the activity held between onResume and onPause.
 */
package com.bralevo.middle.gametour

import androidx.fragment.app.FragmentActivity
import com.bralevo.game.GameLayer
import com.bralevo.game.download.GameState
import com.bralevo.middle.Lobby
import com.bralevo.middle.lobby.LobbyRepository
import com.bralevo.middle.userservice.UserService
import com.bralevo.unified.commons.game.GameTour
import com.bralevo.unified.commons.game.GameTourModel
import com.bralevo.unified.commons.game.LaunchGameParams
import com.bralevo.unified.commons.game.QuickGameSwitch
import com.bralevo.unified.commons.model.GameEngine
import com.bralevo.unified.commons.model.LobbyGameInfo

class GameTourIml(
    private val gameLayer: GameLayer,
    private val repository: LobbyRepository,
    private val userService: UserService,
    private val lobby: Lobby
) : GameTour {

    companion object {
        private const val TAG = "GameTourIml"
        /** The game screen's request for the finish page; it closes the game when that page closes. */
        private const val GAME_TOUR_FINISH_REQUEST_CODE = 3
    }

    /**
     * Set in onResume and cleared in onPause; while it is null, no switch or finish page can be
     * shown.
     */
    private var activity: FragmentActivity? = null
    /**
     * Its index in games drives next-game selection.
     */
    private var currentGame: LobbyGameInfo? = null
    /**
     * Non-null while a tour is active; onGameStart ignores game starts while it is null.
     */
    private var gameTour: GameTourModel? = null
    /**
     * Tour games in order, including ones not yet downloaded. It is filled only once the first
     * game has been launched.
     */
    private var games: MutableList<LobbyGameInfo>? = mutableListOf()
    private var callback: QuickGameSwitch.Callback? = null

    /**
     * Clearing all three together makes isInGameTour return false.
     */
    private fun finishTour() {
        currentGame = null
        gameTour = null
        games!!.clear()
    }

    /**
     * Returns a game with identifier
     *
     * @param gameId is identifier of the game.
     * @return a LobbyGameInfo or null, if the game is missing.
     */
    private fun getGame(gameId: String): LobbyGameInfo? =
        games!!.firstOrNull {
            // Case-insensitive match, and the first matching game wins.
            it.id.equals(
                gameId,
                ignoreCase = true
            )
        }

    /**
     * Ids the repository does not know are dropped, and the tour order is kept. For example,
     * suggested [a, b, c] with b unknown and c not installed gives [a], or [a, c] when
     * allowNotDownloaded is true.
     */
    private fun getTourGames(allowNotDownloaded: Boolean): List<LobbyGameInfo> =
        gameTour!!.suggestedGames
            .mapNotNull {
                repository.getLobbyGame(it)
            }
            .filter { allowNotDownloaded || GameState.Installed == gameLayer.getGameState(it) }

    /**
     * If currentGame is absent, indexOf gives -1, so any non-empty list reports a next game: its
     * first element.
     */
    private fun hasNextGame() = games!!.indexOf(currentGame) < games!!.size - 1

    private fun notifyGameSwitch(@GameEngine.Type engineType: Int) {
        callback?.onGameSwitch(engineType)
    }

    private fun notifyGameSwitched(@GameEngine.Type engineType: Int) {
        callback?.onGameSwitched(engineType)
    }

    /**
     * Does nothing without a resumed activity. Otherwise it wraps switchGame between the two
     * callback notifications, passing the user's current login state.
     */
    private fun performSwitch(gameInfo: LobbyGameInfo) {
        val newActivity = activity ?: return
        gameInfo.engineType.also { engineType ->
            notifyGameSwitch(engineType)
            gameLayer.switchGame(
                activity = newActivity,
                startGameProperties = LaunchGameParams(
                    gameId = gameInfo.id,
                    source = gameInfo,
                    isLoggedIn = userService.userState.isLoggedIn,
                    analyticsParams = GameLayer.Helper.analyticsParams(
                        "Game Tour", "game_tour"
                    )
                )
            )
            notifyGameSwitched(engineType)
        }
    }

    /**
     * Returns a the next game to be played.
     *
     * @return a LobbyGameInfo or null.
     */
    private fun pickNextGame(): LobbyGameInfo? {
        // For example, games [a, b, c] with currentGame b gives c; with c as current, it gives
        // null.
        return if (!hasNextGame()) {
            null
        } else {
            games!![games!!.indexOf(currentGame) + 1]
        }
    }

    override fun isInGameTour(): Boolean {
        return gameTour != null && currentGame != null && !games.isNullOrEmpty()
    }

    override fun nextGameIsAvailable(): Boolean {
        val nextGame = pickNextGame()
        // A next game that is still downloading counts as unavailable.
        return null != nextGame && GameState.Installed == gameLayer.getGameState(nextGame)
    }

    override fun onGameExit(gameSwitch: Boolean) {
        finishTour()
    }

    override fun onGameStart(gameId: String) {
        if (null == gameTour) {
            return
        }
        gameId.also {
            currentGame = getGame(it)
            // Starting a game outside the tour ends the tour.
            if (null == currentGame) {
                finishTour()
                return
            }
        }
        // Prefetches the following game so it may already be installed when switchToNextGame needs
        // it.
        pickNextGame()?.also { nextGame ->
            if (GameState.Installed != gameLayer.getGameState(nextGame)) {
                gameLayer.downloadGame(nextGame)
            }
        }
    }

    override fun onPause() {
        activity = null
    }

    override fun onResume(activity: FragmentActivity) {
        this.activity = activity
    }

    override fun setCallback(callback: QuickGameSwitch.Callback) {
        this.callback = callback
    }

    override fun startGameTour(activity: FragmentActivity, gameTour: GameTourModel) {
        this.gameTour = gameTour
        // Looks only at installed games first. If none are installed, the first known game is
        // queued for download when its state is Non or Paused, and the tour is dropped by clearing
        // gameTour.
        getTourGames(allowNotDownloaded = false).also { games ->
            if (games.isEmpty()) {
                getTourGames(allowNotDownloaded = true).also {
                    if (it.isNotEmpty()) {
                        it[0].also { game ->
                            when (gameLayer.getGameState(game)) {
                                GameState.Non, GameState.Paused -> gameLayer.downloadGame(game)
                                else -> {
                                    // nothing
                                }
                            }
                        }
                    }
                }
                this.gameTour = null
                return
            }
            games[0].also { firstGame ->
                currentGame = firstGame
                if (GameState.Installed == gameLayer.getGameState(firstGame)) {
                    // The full list, including games not yet downloaded, becomes the sequence, so
                    // later games can download during play.
                    this.games = getTourGames(allowNotDownloaded = true).toMutableList()
                    gameLayer.startGame(
                        activity = activity,
                        startGameProperties = LaunchGameParams(
                            gameId = currentGame!!.id,
                            source = currentGame,
                            isLoggedIn = false
                        )
                    )
                }
            }
        }
    }

    override fun switchToNextGame() {
        val nextGame = pickNextGame()
        if (nextGame == null) {
            // The last game of the tour is played: the tour ends on its finish page.
            val tour = gameTour ?: return
            // The page opens only when an activity is resumed, but the tour is cleared either way.
            activity?.let { lobby.openGameTourFinishPage(it, tour, GAME_TOUR_FINISH_REQUEST_CODE) }
            finishTour()
            return
        }
        // A next game that is not yet installed leaves the tour on the current game.
        if (GameState.Installed == gameLayer.getGameState(nextGame)) {
            performSwitch(nextGame)
        }
    }

}
