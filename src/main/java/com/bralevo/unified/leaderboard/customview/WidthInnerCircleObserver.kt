/*
 * Float property delegate that, after every assignment, passes the old and new values to
 * widget.invalidateIfChanged with a block that sets innerCirclePaint's strokeWidth.
 */
package com.bralevo.unified.leaderboard.customview

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class WidthInnerCircleObserver(newValue: Float,private val widget : LeaderBoardWidget): ObservableProperty<Float>(newValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
        widget.invalidateIfChanged(oldValue, newValue){
            widget.innerCirclePaint.strokeWidth = newValue
        }
    }
}
