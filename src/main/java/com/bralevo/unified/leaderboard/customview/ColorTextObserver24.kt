/*
 * Int property delegate that, after every assignment, passes the old and new values to
 * widget.invalidateIfChanged with a block that sets textPaint's color.
 */
package com.bralevo.unified.leaderboard.customview

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ColorTextObserver24(newValue: Int,private val widget : LeaderBoardWidget): ObservableProperty<Int>(newValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        widget.invalidateIfChanged(oldValue, newValue){
            widget.textPaint.color = newValue
        }
    }
}
