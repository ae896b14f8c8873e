package com.bralevo.unified.ice2017.configure

import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.bralevo.unified.view.AppConfigureView

/**
 * Default behaviour of AppConfigureView in a CoordinatorLayout: the tab slides closed while the
 * content scrolls down and opens again when it scrolls up.
 */
class AppConfigureViewBehaviour : CoordinatorLayout.Behavior<AppConfigureView>() {

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppConfigureView,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppConfigureView,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (dyConsumed > 0) {
            child.hide()
        } else if (dyConsumed < 0) {
            child.show()
        }
    }
}
