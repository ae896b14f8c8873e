/*
 * Keeps the activity's first content child sized to the part of the window the soft keyboard
 * leaves visible. assistActivity builds an instance whose constructor registers a global layout
 * listener on that child. On each layout pass, possiblyResizeChildOfContent compares the visible
 * display frame with the root view height and rewrites the child's FrameLayout height. The
 * navigation bar height is measured once and subtracted from the root height. The previous heights
 * are kept so that the child is only resized when one of them changes.
 */
package com.bralevo.unified.commons.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout

/**
 * Resizes the activity content on layout changes so that the soft keyboard
 * does not cover it.
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {
    private val mChildOfContent: View
    private var usableHeightPrevious = 0
    private var contentHeightPrevious = 0
    private val frameLayoutParams: FrameLayout.LayoutParams
    private var systemNavigationBarHeight = 0
    private var navBarHeightCalculated = false
    private val context: Context

    /**
     * Requires android.R.id.content to be a FrameLayout with a first child that carries
     * FrameLayout.LayoutParams; otherwise the casts or the child access throw.
     */
    init {
        context = activity.applicationContext
        val content: View = activity.findViewById(android.R.id.content)
        mChildOfContent = (content as FrameLayout).getChildAt(0)
        mChildOfContent.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
        frameLayoutParams = mChildOfContent.layoutParams as FrameLayout.LayoutParams
    }

    /**
     * Height of the window area still visible, which shrinks while the keyboard is shown.
     */
    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        return r.bottom - r.top
    }

    private fun getSystemNavigationBarHeight(): Int {
        val res = context.resources
        var navigationBarHeightResourceId =
            res.getIdentifier("navigation_bar_height", "dimen", "android")
        val reserveBarDevices =
            DEVICES_WITH_FLOATING_NAVIGATION[Build.BRAND]
        if (reserveBarDevices != null && reserveBarDevices.contains(Build.MODEL)) {
            if (Build.MODEL == "Nexus 6P" || Build.MODEL == "SM-G950F") {
                val actualHeight = res.getDimensionPixelSize(navigationBarHeightResourceId)
                var magicValue = 0
                // For example, an xdpi of 515 gives 515 / 160 = 3.21, truncated to 3, so 36 pixels
                // are taken off the resource height.
                if (Build.MODEL == "Nexus 6P") {
                    magicValue =
                        (res.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT).toInt() * 12
                }
                return actualHeight - magicValue
            } else {
                navigationBarHeightResourceId = 0
            }
        }
        return if (navigationBarHeightResourceId > 0) {
            res.getDimensionPixelSize(navigationBarHeightResourceId)
        } else 0
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        val rootViewHeight = mChildOfContent.rootView.height
        // Skipping unchanged heights matters because the requestLayout below causes further layout
        // passes that call this listener again.
        if (usableHeightNow != usableHeightPrevious || rootViewHeight != contentHeightPrevious) {
            // The flag is set before the lookup, so the bar height is read only once; if no bar
            // view is found it stays 0.
            if (!navBarHeightCalculated) {
                navBarHeightCalculated = true
                val rootContent: View = findRoot(mChildOfContent)
                val bar = rootContent.findViewById<View>(android.R.id.navigationBarBackground)
                if (bar != null) {
                    systemNavigationBarHeight = getSystemNavigationBarHeight()
                }
            }
            val rootViewHeightWithoutBar = rootViewHeight - systemNavigationBarHeight
            val heightDiff = rootViewHeightWithoutBar - usableHeightNow
            // Example: a root of 2000 and a bar of 100 give 1900. A usable height of 1100 gives a
            // difference of 800, above 475, so the child gets 1100. A usable height of 1850 gives
            // 50, so the child gets the full 1900.
            if (heightDiff > rootViewHeightWithoutBar / 4) { // keyboard probably just became visible
                frameLayoutParams.height = rootViewHeightWithoutBar - heightDiff
            } else { // keyboard probably just became hidden
                frameLayoutParams.height = rootViewHeightWithoutBar
            }
            mChildOfContent.requestLayout()
            usableHeightPrevious = usableHeightNow
            contentHeightPrevious = rootViewHeight
        }
    }

    companion object {
        private val DEVICES_WITH_FLOATING_NAVIGATION: Map<String, List<String>> =
            hashMapOf("samsung" to listOf("SM-G950F"), "google" to listOf("Nexus 6P"))

        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }

        /**
         * Climbs parents until one is null or not a View, returning the topmost View of the
         * hierarchy.
         */
        private fun findRoot(view: View): View {
            return if (view.parent != null && view.parent is View) {
                findRoot(view.parent as View)
            } else view
        }
    }
}
