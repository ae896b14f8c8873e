/*
 * On each scroll callback it asks the snap helper for the target position and reports that
 * position only when it differs from the last one reported, so scrolling across one item gives a
 * single call.
 */
package com.bralevo.unified.leaderboard.dialog

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Reports to the listener whenever the item the snap helper would snap to changes while the list
 * scrolls.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val behavior: Behavior,
    private val onSnapPositionChangeListener: OnSnapPositionChangeListener
) : RecyclerView.OnScrollListener() {

    enum class Behavior {
        NOTIFY_ON_SCROLL
    }

    /**
     * Starts as NO_POSITION, so the first target found is always reported.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            val position = snapHelper.getSnapPosition(recyclerView)
            if (position != snapPosition) {
                snapPosition = position
                onSnapPositionChangeListener.onSnapPositionChange(position)
            }
        }
    }
}
