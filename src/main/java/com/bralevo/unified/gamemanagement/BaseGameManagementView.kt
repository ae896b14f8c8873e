/*
 * The calls a game-management screen must accept: fill in storage sizes, animate the storage bar
 * and scroll its content up.
 */
package com.bralevo.unified.gamemanagement

import com.bralevo.unified.ui.IView

interface BaseGameManagementView : IView {

    fun scrollContentUp()

    fun setSizes(
        totalSpace: Long, usedByOtherApps: Long, gamesSpace: Long, visualGamesSpace: Long,
        markedSpace: Long, freeSpace: Long
    )

    fun animateProgress()

}
