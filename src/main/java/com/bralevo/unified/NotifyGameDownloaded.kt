/*
 * Passes downloaded game info to recentlyDownloadedToast, and does nothing when that toast is
 * null.
 */
package com.bralevo.unified

import com.bralevo.unified.commons.model.LobbyGameInfo

fun MainActivity.notifyGameDownloaded(info: LobbyGameInfo) {
    recentlyDownloadedToast?.onGameDownloaded(info)
}
