/*
 * Declaration order sets each constant's ordinal, with NONE at 0.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

/**
 * The icon a leaderboard notification shows next to its title; NONE shows no icon.
 */
enum class Icon {
    NONE,
    FINISHED,
    CANCELED,
    COMPLETED
}
