/*
 * Extensions that read the bingo list style from the lobby's common styles and build info icon
 * names by prefixing a game's icon key, giving an empty string when the game has no icon.
 */
@file:JvmName("BingoDataKt")

package com.bralevo.unified.bingo

import com.bralevo.middle.MiddleLayer
import com.bralevo.middle.bingolobby.BingoGameDomain
import com.bralevo.middle.model.config.lobby.style.Style

val MiddleLayer.bingoStyle: Style? get() = lobbyRepository.commonStyles["screen_bingo_list:bingo_list"]

val BingoGameDomain.infoIcon: String
    get() = if (gameTypeIcon.isNotEmpty()) "bingo_game_info_${gameTypeIcon}" else ""

val BingoGameDomain.infoIconLobby: String
    get() = if (gameTypeIcon.isNotEmpty()) "bingo_lobby_${gameTypeIcon}" else ""
