/*
 * Builds a game's icon URI by joining the given base URL, the game id path and the suffix from
 * LobbyGameInfo for "10x10".
 */
package com.bralevo.middle.bingolobby

import android.net.Uri

import com.bralevo.unified.commons.model.LobbyGameInfo

fun BingoGameDomain.getImageIcon(iconUrl: String): Uri {
    val gameBaseUrl =
        "${iconUrl}/${gameId}/icons/icons_with_game_names/${gameId}${LobbyGameInfo.getImageIconEnd("10x10")}"
    return Uri.parse(gameBaseUrl)
}
