/*
 * Singleton BrokenGamesInfo case for when no broken-games result exists yet.
 */
package com.bralevo.middle.userservice

object NotInitialized : BrokenGamesInfo()
