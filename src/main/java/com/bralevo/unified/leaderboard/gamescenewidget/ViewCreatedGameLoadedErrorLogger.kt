/*
 * Private helper that passes a throwable to the logger's e method.
 */
package com.bralevo.unified.leaderboard.gamescenewidget

import com.bralevo.unified.utils.Logger

private fun Logger.logGameLoadedError(throwable: Throwable) {
    e(throwable)
}
