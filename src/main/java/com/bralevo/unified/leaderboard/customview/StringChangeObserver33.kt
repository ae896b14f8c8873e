/*
 * String property delegate that, after every assignment, passes the old and new values to
 * widget.invalidateIfChanged with no block, so no paint changes here.
 */
package com.bralevo.unified.leaderboard.customview

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class StringChangeObserver33(newValue: String,private val widget : LeaderBoardWidget): ObservableProperty<String>(newValue){
    override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
        widget.invalidateIfChanged(oldValue, newValue)
    }
}
