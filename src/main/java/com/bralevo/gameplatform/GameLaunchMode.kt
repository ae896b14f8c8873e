/*
 * Constants keep their declared order, so ordinal and values() follow it.
 */
package com.bralevo.gameplatform

/**
 * How the current game was launched: for real money, for fun by a logged in player, or for fun by
 * a guest.
 */
enum class GameLaunchMode {
    REAL_MODE,
    FUN_IN_REAL_MODE,
    FUN_MODE
}
