/*
 * Computes an item's on-screen bounds by filling the given Rect from its wheel state.
 */
package com.bralevo.unified.game.gameswheel.view.transformer

import android.graphics.Rect

import com.bralevo.unified.game.gameswheel.view.WheelView

interface WheelItemTransformer {
    fun transform(itemState: WheelView.ItemState, itemBounds: Rect)
}
