/*
 * Singleton BrokenGamesInfo case meaning no broken games were reported.
 */
package com.bralevo.middle.userservice

object NoBrokenGames : BrokenGamesInfo()
