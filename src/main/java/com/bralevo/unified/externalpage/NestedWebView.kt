/*
 * All nested-scrolling calls go to a NestedScrollingChildHelper, and onTouchEvent does the work.
 * For each touch it copies the event, shifts the copy by how far the view itself has moved during
 * the gesture, and lets the parent and the page share each vertical drag. lastY and nestedOffsetY
 * carry state between the events of one gesture and are reset on ACTION_DOWN.
 */
package com.bralevo.unified.externalpage

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

/**
 * A WebView that takes part in nested scrolling, so a collapsing header above it (an AppBarLayout
 * in a CoordinatorLayout) scrolls together with the page: a vertical drag is offered to the
 * parent first, the page scrolls by what the parent leaves, and what the page cannot scroll goes
 * back to the parent.
 */
class NestedWebView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context!!, attrs, defStyleAttr), NestedScrollingChild {

    private val childHelper = NestedScrollingChildHelper(this)
    /**
     * Out arrays the parent fills on each dispatch; index 1 holds the vertical value.
     */
    private val scrollOffset = IntArray(2)
    private val scrollConsumed = IntArray(2)
    /**
     * Finger y from the previous move, corrected for the view's own movement.
     */
    private var lastY = 0
    private var nestedOffsetY = 0

    init {
        // Runs after childHelper is set, so this call reaches the helper, unlike the one the View
        // constructor makes.
        isNestedScrollingEnabled = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // A copy, so the offsets below never change the caller's event; it is recycled before
        // returning.
        val event = MotionEvent.obtain(ev)
        val action = ev.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0
        }
        val eventY = ev.y.toInt()
        // The page sees the touch as if the view had not moved with the header.
        event.offsetLocation(0f, nestedOffsetY.toFloat())
        val result: Boolean
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                lastY = eventY
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                result = super.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up: going from y 500 to 480 gives 20.
                var deltaY = lastY - eventY
                // The parent may take part first: if a collapsing header takes 15 of those 20,
                // only 5 remain for the page, and the event is shifted by the view's own movement.
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1]
                    event.offsetLocation(0f, -scrollOffset[1].toFloat())
                    nestedOffsetY += scrollOffset[1]
                }
                // Subtracting the view's movement keeps the next delta to finger motion only.
                lastY = eventY - scrollOffset[1]
                val oldScrollY = scrollY
                result = super.onTouchEvent(event)
                // How much the page really scrolled during the WebView's own handling.
                val scrolledY = scrollY - oldScrollY
                // What the page could not use goes back to the parent, e.g. 5 asked and 2 scrolled
                // leaves 3 for the header.
                if (dispatchNestedScroll(0, scrolledY, 0, deltaY - scrolledY, scrollOffset)) {
                    nestedOffsetY += scrollOffset[1]
                    lastY -= scrollOffset[1]
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                result = super.onTouchEvent(event)
                // The page gets the up or cancel first; only then is the nested scroll ended.
                stopNestedScroll()
            }
            else -> result = super.onTouchEvent(event)
        }
        event.recycle()
        return result
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        // Called by the View constructor, before the helper exists.
        @Suppress("SENSELESS_COMPARISON")
        if (childHelper != null) {
            childHelper.isNestedScrollingEnabled = enabled
        }
    }

    override fun isNestedScrollingEnabled(): Boolean = childHelper.isNestedScrollingEnabled

    override fun startNestedScroll(axes: Int): Boolean = childHelper.startNestedScroll(axes)

    override fun stopNestedScroll() = childHelper.stopNestedScroll()

    override fun hasNestedScrollingParent(): Boolean = childHelper.hasNestedScrollingParent()

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean = childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        childHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        childHelper.dispatchNestedPreFling(velocityX, velocityY)
}
