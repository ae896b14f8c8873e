/*
 * Logs every download failure, and for game download failures also sends an analytics event that
 * carries the game's id.
 */
package com.bralevo.unified

import com.bralevo.game.GameLayer
import com.bralevo.unified.commons.analytics.Events
import com.bralevo.unified.utils.Logger

suspend fun MainActivity.logDownloadError(e: Throwable) {
    Logger.e(e)

    if (e is GameLayer.DownloadGameException) {
        middleLayer.analytics
            .sendEvent(Events.just("game_failed_to_download").withPlaceholder("{gameId}", e.gameInfo.id))
    }
}
