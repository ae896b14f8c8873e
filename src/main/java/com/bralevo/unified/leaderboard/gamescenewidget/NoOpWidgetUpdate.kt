package com.bralevo.unified.leaderboard.gamescenewidget

/**
 * No-op callback for widget updates.
 *
 * Used by updateWidgetsNow when no callback is given.
 */
internal val noOpWidgetUpdate: () -> Unit = {}
