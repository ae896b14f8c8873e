/*
 * Function object that, when invoked, sets innerCirclePaint's strokeWidth to the captured value.
 */
package com.bralevo.unified.leaderboard.customview

class WidthInnerCircleChange(private val widget: LeaderBoardWidget, private val newValue : Float):()->Unit {
    override fun invoke() {
        widget.innerCirclePaint.strokeWidth = newValue
    }
}
