/*
 * BrokenGamesInfo case that names one game by its identifier string.
 */
package com.bralevo.middle.userservice

data class KriseGames(val game: String) : BrokenGamesInfo()
