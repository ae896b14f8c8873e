/*
 * Base adapter backed by a fixed list, where subclasses only supply getDrawable for each position.
 */
package com.bralevo.unified.game.gameswheel.view.adapter

abstract class WheelArrayAdapter<T>(private val mItems: List<T>) : WheelAdapter {

    fun getItem(position: Int): T = mItems[position]

    override fun getCount(): Int = mItems.size
}
