/*
 * Lists the states of a game's download, install and update lifecycle, and converts
 * download-manager item states into them.
 */
package com.bralevo.game.download

import com.bralevo.middle.downloadmanager.DownloadItem

enum class GameState {
    Non,
    Downloaded,
    Downloading,
    Paused,
    Failed,
    Installing,
    Installed,
    Deleting,
    CheckingUpdate,
    WaitingForUpdate,
    Updating,
    InstallingUpdate;

    companion object {
        /**
         * Returns true only for the four update states; null and every other state give false.
         */
        fun isUpdate(state: GameState?): Boolean {
            val gameState = state ?: return false
            return when (gameState) {
                GameState.CheckingUpdate -> true
                GameState.WaitingForUpdate -> true
                GameState.Updating -> true
                GameState.InstallingUpdate -> true
                else -> false
            }
        }

        /**
         * Keeps an update visible. While CheckingUpdate, queued, downloading and paused all stay
         * CheckingUpdate. During WaitingForUpdate or Updating, downloading gives Updating, while
         * queued or paused give WaitingForUpdate. Outside updates, queued maps to Downloading.
         * Canceled, null and unlisted states give Non.
         */
        fun mapFromDownloadState(currentState: GameState?, state: DownloadItem.State?) = when (state) {
            DownloadItem.State.InQueue -> {
                when (currentState) {
                CheckingUpdate -> CheckingUpdate
                WaitingForUpdate, Updating -> WaitingForUpdate
                else -> Downloading
                }
            }

            DownloadItem.State.Downloaded -> Downloaded
            DownloadItem.State.Downloading -> {
                when (currentState) {
                    CheckingUpdate -> CheckingUpdate
                    WaitingForUpdate, Updating -> Updating
                    else -> Downloading
                }
            }

            DownloadItem.State.Paused -> {
                when (currentState) {
                    CheckingUpdate -> CheckingUpdate
                    WaitingForUpdate, Updating -> WaitingForUpdate
                    else -> Paused
                }
            }
            DownloadItem.State.Failed -> Failed
            DownloadItem.State.Canceled -> Non
            else -> Non
        }
    }
}
