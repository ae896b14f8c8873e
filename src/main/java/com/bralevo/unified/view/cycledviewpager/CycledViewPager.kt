/*
 * A ViewPager that shows a finite set of pages as an endless loop. It wraps a PageAdapter in
 * CycledViewPagerAdapter and reports positions back as real indices. Page transitions go through a
 * scroller swapped in by reflection, which forces a fixed duration for one-page moves. Touches are
 * reported to an optional OnTouchListener and can be kept from being intercepted until scrolling
 * next goes idle. Adapters must be attached through setPageAdapter, and page changes reach callers
 * only through the class's own OnPageChangeListener.
 */
package com.bralevo.unified.view.cycledviewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field

class CycledViewPager @JvmOverloads  constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    interface OnTouchListener {
        fun onTouchDown()
        fun onTouchUp()
        fun onTouchCancel()
    }

    /**
     * Duration in milliseconds that the scroller uses for one-page transitions.
     */
    private var transitionDuration = 1000

    private var touchListener: OnTouchListener? = null
    private var untouchable = false
    private var adapter: CycledViewPagerAdapter? = null
    /**
     * Set only while setPageAdapter runs, so that the overridden setAdapter can tell that call
     * apart from any other.
     */
    private var setPageAdapterCalled = false
    /**
     * Time of the last ACTION_DOWN, compared on ACTION_UP to detect a long hold.
     */
    private var keyDownStart: Long = 0
    private var onPageChangeListener: OnPageChangeListener? = null

    interface OnPageChangeListener {
        fun onPageChanged(newPage: Int)
    }

    private val onPageChangeListenerInternal = object : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {
            // Clearing here means a setUntouchable(true) lasts only until scrolling next settles.
            if (state == SCROLL_STATE_IDLE) {
                untouchable = false
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            if (onPageChangeListener != null && adapter != null) {
                // Converts the large virtual position into an index of the wrapped adapter before
                // notifying the caller.
                onPageChangeListener?.onPageChanged(adapter?.toRealPosition(position) ?: 0)
            }
        }

    }

    init {
        // Replace the pager's scroller so page transitions use a fixed duration
        try {
            // If the field is missing or cannot be set, the exceptions below are ignored and the
            // pager keeps its default scroller.
            val scroller: Field = ViewPager::class.java.getDeclaredField("mScroller")
            scroller.isAccessible = true
            scroller.set(this, FixedSpeedScroller(context, LinearInterpolator()))
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalArgumentException) {
        } catch (e: IllegalAccessException) {
        }

        addOnPageChangeListener(onPageChangeListenerInternal)
    }

    fun getPagesCount(): Int {
        return adapter?.getPagesCount() ?: 0
    }

    fun getRealCurrentItem(): Int? {
        // Null until setPageAdapter has run; otherwise the virtual current item mapped into the
        // wrapped adapter's range.
        return if (adapter == null) null else adapter?.toRealPosition(super.getCurrentItem())
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            touchListener?.onTouchDown()
            keyDownStart = System.currentTimeMillis()
        }
        if (ev.action == MotionEvent.ACTION_UP) {
            touchListener?.onTouchUp()
            val upStart = System.currentTimeMillis()
            // A release more than 1000 ms after the down is intercepted, so the child page does
            // not receive that up event.
            if (upStart - keyDownStart > 1000) {
                return true
            }
        }
        if (ev.action == MotionEvent.ACTION_CANCEL) {
            touchListener?.onTouchCancel()
        }
        // While untouchable is set, the pager declines to intercept, so touches go on to the child
        // page.
        return if (untouchable) false else super.onInterceptTouchEvent(ev)
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        if (!setPageAdapterCalled) {
            throw IllegalStateException("Don't use this method directly. Use setPageAdapter instead.")
        }
        super.setAdapter(adapter)
    }

    /**
     * The standard listener setter is blocked for callers; the internal listener is registered
     * with addOnPageChangeListener in init.
     */
    override fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        throw  IllegalStateException("Don't use this method. Use setOnPageChangeListener with CycledViewPager.OnPageChangeListener")
    }

    fun setPageAdapter(pageAdapter: PageAdapter) {
        setPageAdapterCalled = true
        adapter = CycledViewPagerAdapter(pageAdapter)
        setAdapter(adapter)
        setPageAdapterCalled = false
    }

    fun setTouchListener(listener: OnTouchListener) {
        touchListener = listener
    }

    fun setUntouchable(untouchable: Boolean) {
        this.untouchable = untouchable
    }

    fun setOnPageChangeListener(onPageChangeListener: OnPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener
    }

    inner class FixedSpeedScroller : Scroller {

        constructor(context: Context) : super(context)

        constructor(context: Context, interpolator: Interpolator) : super(context, interpolator)

        constructor(context: Context, interpolator: Interpolator, flywheel: Boolean)
                : super(context, interpolator, flywheel)

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            // Scrolls started without a duration also get transitionDuration.
            super.startScroll(startX, startY, dx, dy, transitionDuration)
        }

        override fun startScroll(
            startX: Int, startY: Int, dx: Int, dy: Int, duration: Int
        ) {
            // Only a move whose distance equals the pager width, one full page, gets the fixed
            // duration; other distances keep the requested duration. With a width of 1080 px, a dx
            // of 1080 or -1080 runs for 1000 ms.
            super.startScroll(startX, startY, dx, dy,
                if (Math.abs(dx) == getWidth()) transitionDuration else duration)
        }
    }
}
