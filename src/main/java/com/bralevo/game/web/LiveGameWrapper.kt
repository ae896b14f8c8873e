/*
 * Describes live games to GameWrapper using the live engine type instead of HTML5, with quick
 * switch, demo mode and game updates all turned off. It reports nothing removed from previous
 * builds and tracks real and fun starts under separate live event names. It builds download info
 * whose filler marks the game as installed.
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

class LiveGameWrapper(
        override val envName: String,
        override val gameTechnology: GameInfo.GameTechnology = GameInfo.GameTechnology.LIVE)
    : GameWrapper() {

    override val gameType: String
        get() = "live"

    override val engineType: Int
        get() = GameEngine.LIVE_GAME_TYPE

    override val isQuickSwitchSupported: Boolean
        get() = false

    /**
     * Demo mode is reported as unsupported, yet trackGameStartEvent still names a play-for-fun
     * event when isRealMode is false.
     */
    override val isDemoModeSupported: Boolean
        get() = false

    override val isSupportGameUpdates: Boolean
        get() = false

    override fun removeGamesFromPreviousBuilds(context: Context): List<String> {
        // This wrapper do nothing
        return ArrayList()
    }

    override fun trackGameStartEvent(tracker: SimpleTracker, gameInfo: LobbyGameInfo, isRealMode: Boolean) {
        val event = if (isRealMode) "game_start_live_play_for_real" else "game_start_live_play_for_fun"
        tracker.sendEvent(Events.gameEvent(event, gameInfo.name, gameInfo.id))
    }

    override fun createDownloadInfo(context: Context, gameInfo: GameInfo): GameDownloadInfo {
        // The game id and engineType go to GameDownloadInfoProvider. The filler sets state to
        // Installed whatever installedPackageList holds, so an empty list still yields Installed.
        return GameDownloadInfoProvider.createGameDownloadInfo(gameInfo.id, engineType, object : GameDownloadInfoProvider.DownloadInfoFiller() {
            override fun fillImpl(gameDownloadInfo: GameDownloadInfo, installedPackageList: List<String>) {
                gameDownloadInfo.state = GameState.Installed
            }
        })
    }
}
