/*
 * Int property delegate that, after every assignment, passes the old and new values to
 * widget.invalidateIfChanged with a block that sets progressPaint's color.
 */
package com.bralevo.unified.leaderboard.customview

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ColorProgressObserver(newValue: Int,private val widget : LeaderBoardWidget): ObservableProperty<Int>(newValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        widget.invalidateIfChanged(oldValue, newValue){
            widget.progressPaint.color = newValue
        }
    }
}
