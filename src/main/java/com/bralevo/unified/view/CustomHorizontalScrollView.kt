/*
 * A HorizontalScrollView that, after the platform's own handling, passes every scroll position
 * change to a single optional listener.
 */
package com.bralevo.unified.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class CustomHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Assigning replaces any earlier listener; null stops forwarding.
     */
    var onCustomScrollChangeListener: OnCustomScrollChangeListener? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onCustomScrollChangeListener?.onScrollChange(this, l, t, oldl, oldt)
    }
}
