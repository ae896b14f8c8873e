/*
 * Result carrying the list of broken games and a force flag.
 */
package com.bralevo.middle.userservice

data class BrokenGames(val games: List<String>, val isForce: Boolean) : BrokenGamesInfo()
