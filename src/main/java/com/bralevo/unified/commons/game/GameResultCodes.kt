/*
 * Integer request and result codes, plus an intent extra key, used around game screens.
 */
package com.bralevo.unified.commons.game

object GameResultCodes {
    const val START_GAME_REQUEST = 10000
    const val EXTRA_GAMES = "extraGames"
    const val NAVIGATE_TO_MAIN_SCREEN = 10000
    const val GAMES_UNAVAILABLE = 10010
    const val NAVIGATE_TO_GAME_DETAILS = 10020
    const val EMPTY = 10030
}
