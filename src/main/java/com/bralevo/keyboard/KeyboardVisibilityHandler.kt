/*
 * Reports soft keyboard open and close transitions for an activity by watching its layout passes.
 * registerEventListener hooks a global layout listener onto the content view's first child and
 * keeps a SimpleUnregister for it. unregister later uses that SimpleUnregister to detach the
 * listener.
 */
package com.bralevo.keyboard

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import java.util.Objects

/**
 * Detects soft keyboard visibility changes by comparing the height of the root view
 * with the height of the visible window frame.
 */
class KeyboardVisibilityHandler {

    companion object {

        // dip keyboard window visible threshold
        private const val KEYBOARD_VISIBLE_THRESHOLD_DP = 100

        /**
         * Convert dip to px
         */
        private fun convertDpToPx(context: Context, dip: Float): Float {
            // Scales by densityDpi over the 160 dpi baseline, so 100 dp on a 480 dpi screen gives
            // 300 px.
            val scale = context.resources.displayMetrics.densityDpi / 160.0f
            return dip * scale
        }

        /**
         * Get the first child of the activity's content view
         */
        internal fun getActivityRoot(activity: Activity): View =
            (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    }

    private var unregister: SimpleUnregister? = null
    private var listener: KeyboardVisibilityEventListener? = null

    fun registerEventListener(activity: Activity, listener: KeyboardVisibilityEventListener?) {
        Objects.requireNonNull(listener, "Parameter:listener must not be null")
        this.listener = listener
        val root = getActivityRoot(activity)
        val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
            object : ViewTreeObserver.OnGlobalLayoutListener {
                private var wasOpened = false
                private val visibleFrame = Rect()
                private val visibleThreshold =
                    Math.round(
                        convertDpToPx(activity, KEYBOARD_VISIBLE_THRESHOLD_DP.toFloat())
                    )

                override fun onGlobalLayout() {
                    root.getWindowVisibleDisplayFrame(visibleFrame)
                    // Height the visible frame leaves uncovered; for example, a 2000 px root view
                    // with a 1200 px visible frame gives 800, which exceeds a 300 px threshold and
                    // counts as open.
                    val heightDiff = root.rootView.height - visibleFrame.height()
                    val isOpen = heightDiff > visibleThreshold
                    // wasOpened starts false, so nothing is reported until the keyboard first
                    // opens.
                    if (isOpen == wasOpened) {
                        // Keyboard state has not changed
                        return
                    }

                    // Keyboard state has changed
                    wasOpened = isOpen
                    // Uses the captured registerEventListener parameter, not the field that
                    // unregister clears.
                    listener!!.onVisibilityChanged(isOpen)
                }
            }
        root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        unregister = SimpleUnregister(activity, globalLayoutListener)
    }

    /**
     * Does nothing to the view tree if registration never ran.
     */
    fun unregister() {
        unregister?.unregister()
        listener = null
    }

}
