/*
 * Function object that, when invoked, sets textPaint's textSize to the captured value.
 */
package com.bralevo.unified.leaderboard.customview

class TextSizePrizeChange(private val widget: LeaderBoardWidget, private val newValue : Float):()->Unit {
    override fun invoke() {
        widget.textPaint.textSize = newValue
    }
}
