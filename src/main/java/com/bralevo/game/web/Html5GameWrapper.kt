/*
 * Adapts HTML5 games (NGM_HTML by default) to GameWrapper. Besides constant metadata (no quick
 * switch, no updates, demo allowed), it sends a start event whose name depends on real or fun
 * mode. It skips all install work: nothing is prepared or cleaned up, and the download info it
 * builds marks the game as Installed.
 */
package com.bralevo.game.web

import android.content.Context
import com.bralevo.game.GameWrapper
import com.bralevo.game.download.GameDownloadInfo
import com.bralevo.game.download.GameDownloadInfoProvider
import com.bralevo.game.download.GameState
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.commons.analytics.SimpleTracker
import com.bralevo.unified.commons.model.GameEngine
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo

class Html5GameWrapper(
    override val envName: String,
    override val gameTechnology: GameInfo.GameTechnology = GameInfo.GameTechnology.NGM_HTML
) : GameWrapper() {

    override val gameType: String
        get() = "html"

    override val engineType: Int
        get() = GameEngine.HTML5_GAME_TYPE

    override val isQuickSwitchSupported: Boolean
        get() = false

    override val isSupportGameUpdates: Boolean
        get() = false

    override val isDemoModeSupported: Boolean
        get() = true

    /**
     * Returns a fresh empty list, so no game from an earlier build is reported as removed.
     */
    override fun removeGamesFromPreviousBuilds(context: Context): List<String> {
        return ArrayList()
    }

    override fun trackGameStartEvent(tracker: SimpleTracker, gameInfo: LobbyGameInfo, isRealMode: Boolean) {
        // Only the mode selects the event name; the game's name and id travel as event parameters.
        val event = if (isRealMode) "game_start_html5_play_for_real" else "game_start_html5_play_for_fun"
        tracker.sendEvent(Events.gameEvent(event, gameInfo.name, gameInfo.id))
    }

    /**
     * No preparation is done before downloading, so the call returns Unit at once.
     */
    override fun prepareForDownloading(context: Context, gameInfo: GameInfo, installedPackageList: List<String>) = Unit

    override fun createDownloadInfo(context: Context, gameInfo: GameInfo): GameDownloadInfo {
        // Built from the game id and this wrapper's engineType. The filler ignores
        // installedPackageList and sets state to Installed, so even an empty list still yields
        // Installed.
        return GameDownloadInfoProvider.createGameDownloadInfo(gameInfo.id, engineType, object : GameDownloadInfoProvider.DownloadInfoFiller() {
            override fun fillImpl(gameDownloadInfo: GameDownloadInfo, installedPackageList: List<String>) {
                gameDownloadInfo.state = GameState.Installed
            }
        })
    }
}
