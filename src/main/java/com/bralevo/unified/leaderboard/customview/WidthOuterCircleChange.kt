/*
 * Function object that, when invoked, sets outerCirclePaint's strokeWidth to the captured value.
 */
package com.bralevo.unified.leaderboard.customview

class WidthOuterCircleChange(private val widget: LeaderBoardWidget, private val newValue : Float):()->Unit {
    override fun invoke() {
        widget.outerCirclePaint.strokeWidth = newValue
    }
}
