package com.bralevo.middle.userservice

/**
 * What is known about the player's unfinished games: [BrokenGames], [KriseGames],
 * [NoBrokenGames] or [NotInitialized].
 */
sealed class BrokenGamesInfo
