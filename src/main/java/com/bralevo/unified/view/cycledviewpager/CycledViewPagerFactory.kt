/*
 * Builds a CycledViewPager that is ready for use. It attaches the page adapter, starts at the
 * middle virtual position, hides scrollbars and overscroll, and excludes the pager from
 * accessibility. It also forwards drag and release events to an optional interaction callback.
 */
package com.bralevo.unified.view.cycledviewpager

import android.content.Context
import android.view.MotionEvent
import android.view.View

class CycledViewPagerFactory {
    companion object {
        val LOG_TAG = "CycledViewPagerFactory"
    }

    interface OnUserInteractionCallback {
        fun onStartInteraction()
        fun onEndInteraction()
    }

    @Suppress("ClickableViewAccessibility")
    fun viewPager(
        context: Context,
        pageAdapter: PageAdapter,
        callback: OnUserInteractionCallback?
    ): CycledViewPager {
        val pager = CycledViewPager(context)

        pager.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        // The adapter must be set before setCurrentItem, so that the middle position lies inside
        // the reported count.
        pager.setPageAdapter(pageAdapter)
        // With more than one page, starting at FIRST_PAGE_POSITION leaves room to swipe either
        // way. With zero or one page, ViewPager clamps this position to the real count.
        pager.setCurrentItem(CycledViewPagerAdapter.FIRST_PAGE_POSITION, false)
        pager.setOverScrollMode(View.OVER_SCROLL_NEVER)
        pager.setHorizontalScrollBarEnabled(false)
        pager.setVerticalScrollBarEnabled(false)
        // Returns false so the pager still handles the event itself; a move reports the start of
        // interaction, and an up or a cancel reports its end.
        pager.setOnTouchListener(View.OnTouchListener { _, event ->
            val action = event.action
            callback?.let {
                when (action) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> callback.onEndInteraction()
                    MotionEvent.ACTION_MOVE -> callback.onStartInteraction()
                }
            }
            false
        })


        return pager
    }
}
