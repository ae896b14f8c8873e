/*
 * Sizes each item as a square centred on its circle, with the circle radius multiplied by a scale
 * that shrinks linearly as angleFromSelection grows.
 */
package com.bralevo.unified.game.gameswheel.view.transformer

import android.graphics.Rect

import com.bralevo.unified.game.gameswheel.view.WheelView

import kotlin.math.roundToInt

class ScalingItemTransformer : WheelItemTransformer {

    override fun transform(itemState: WheelView.ItemState, itemBounds: Rect) {
        // Scale = 1.15 − min(0.25, |angle·0.014|), capped at 1.12: angle 0 gives 1.12, angle 10
        // gives 1.01, and about 17.9 or more bottoms out at 0.90.
        val scaleFactor = minOf(SCALE_MAX, SCALE_BASE - minOf(SELECT_DISTANCE_MAX, Math.abs(itemState.angleFromSelection * SCALABLE_FACTOR)))
        val circle = itemState.bounds
        val radius = circle.radius * scaleFactor
        val centerX = circle.centerX
        val centerY = circle.centerY
        // Writes into the caller's Rect instead of returning one, with edges rounded to whole
        // pixels.
        itemBounds.set(
            (centerX - radius).roundToInt(),
            (centerY - radius).roundToInt(),
            (centerX + radius).roundToInt(),
            (centerY + radius).roundToInt()
        )
    }

    companion object {
        private const val SCALE_MAX = 1.12f
        private const val SCALE_BASE = 1.15f
        private const val SCALABLE_FACTOR = 0.014f
        private const val SELECT_DISTANCE_MAX = 0.25f
    }
}
