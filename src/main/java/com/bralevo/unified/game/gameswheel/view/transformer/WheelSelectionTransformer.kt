/*
 * Adjusts an item's drawable in place, such as its alpha, based on that item's wheel state.
 */
package com.bralevo.unified.game.gameswheel.view.transformer

import android.graphics.drawable.Drawable

import com.bralevo.unified.game.gameswheel.view.WheelView

interface WheelSelectionTransformer {
    fun transform(drawable: Drawable, itemState: WheelView.ItemState)
}
