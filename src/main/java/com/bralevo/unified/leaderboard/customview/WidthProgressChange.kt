/*
 * Function object that, when invoked, sets progressPaint's strokeWidth to the captured value.
 */
package com.bralevo.unified.leaderboard.customview

class WidthProgressChange(private val widget: LeaderBoardWidget, private val newValue : Float):()->Unit {
    override fun invoke() {
        widget.progressPaint.strokeWidth = newValue
    }
}
