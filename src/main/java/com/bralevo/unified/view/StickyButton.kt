/*
 * A button that ignores clicks arriving within stickyDurationMillis of the last accepted click.
 */
package com.bralevo.unified.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class StickyButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var lastClickTime: Long = 0L
    var stickyDurationMillis: Long = DEFAULT_DELAY_MILLIS

    override fun performClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        // A rejected click returns true as handled without calling the listener and without moving
        // the window. For example, with 300 ms, clicks at 1000, 1200 and 1350 ms: the first and
        // third are accepted.
        return if (currentTime - lastClickTime < stickyDurationMillis) {
            true
        } else {
            lastClickTime = currentTime
            super.performClick()
        }
    }

    companion object {
        /**
         * The default ignore window in milliseconds.
         */
        const val DEFAULT_DELAY_MILLIS = 300L
    }
}
