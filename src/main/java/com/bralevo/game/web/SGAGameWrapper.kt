/*
 * Adapts SGA games to GameWrapper with the NULL technology as default. It keeps quick switch and
 * updates off but allows demo mode, removes nothing from earlier builds and sends no start event.
 * The download info it produces marks the game as installed. Its engineType getter and its
 * download info use two different engine values.
 */
package com.bralevo.game.web

import android.content.Context
import com.bralevo.game.GameWrapper
import com.bralevo.game.download.GameDownloadInfo
import com.bralevo.game.download.GameDownloadInfoProvider
import com.bralevo.game.download.GameState
import com.bralevo.unified.commons.analytics.SimpleTracker
import com.bralevo.unified.commons.model.GameEngine
import com.bralevo.unified.commons.model.GameInfo
import com.bralevo.unified.commons.model.LobbyGameInfo

class SGAGameWrapper(override val envName: String, override val gameTechnology: GameInfo.GameTechnology = GameInfo.GameTechnology.NULL)
    : GameWrapper() {

    override val gameType: String
        get() = "sga"

    /**
     * A bare literal, unlike the GameEngine constants used by the other wrappers and by
     * createDownloadInfo below.
     */
    override val engineType: Int
        get() = 3
    override val isQuickSwitchSupported: Boolean
        get() = false

    override val isSupportGameUpdates: Boolean
        get() = false

    override val isDemoModeSupported: Boolean
        get() = true

    override fun removeGamesFromPreviousBuilds(context: Context): List<String> {
        // This wrapper do nothing
        return ArrayList()
    }

    @Suppress("SpellCheckingInspection")
    override fun trackGameStartEvent(tracker: SimpleTracker, gameInfo: LobbyGameInfo, isRealMode: Boolean) {
        // No start event is sent for this game type
    }

    override fun createDownloadInfo(context: Context, gameInfo: GameInfo): GameDownloadInfo {
        // Download info uses its own engine type, distinct from engineType
        return GameDownloadInfoProvider.createGameDownloadInfo(gameInfo.id, GameEngine.SGA_GAME_TYPE, object : GameDownloadInfoProvider.DownloadInfoFiller() {
            // The filler ignores installedPackageList and sets state to Installed for every game
            // id passed in.
            override fun fillImpl(gameDownloadInfo: GameDownloadInfo, installedPackageList: List<String>) {
                gameDownloadInfo.state = GameState.Installed
            }
        })
    }
}
