/*
 * Fades wheel items by distance from the selection: alpha = (1 − |relativePosition|^2.5)·255,
 * clamped to 0..255.
 */
package com.bralevo.unified.game.gameswheel.view.transformer

import android.graphics.drawable.Drawable

import com.bralevo.unified.game.gameswheel.view.WheelView

class FadingSelectionTransformer : WheelSelectionTransformer {

    override fun transform(drawable: Drawable, itemState: WheelView.ItemState) {
        // E.g. 0 gives 255, 0.5 gives about 209, and 1 or beyond gives 0 once clamped.
        val alpha = ((1f - Math.pow(Math.abs(itemState.relativePosition.toDouble()), 2.5)) * 255f).toInt()
        drawable.alpha = when {
            alpha > 255 -> 255
            alpha < 0 -> 0
            else -> alpha
        }
    }
}
