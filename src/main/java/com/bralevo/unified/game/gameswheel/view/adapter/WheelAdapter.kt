/*
 * Supplies a wheel with its item count and a drawable for each position, which may be null.
 */
package com.bralevo.unified.game.gameswheel.view.adapter

import android.graphics.drawable.Drawable

interface WheelAdapter {
    fun getCount(): Int
    fun getDrawable(position: Int): Drawable?
}
