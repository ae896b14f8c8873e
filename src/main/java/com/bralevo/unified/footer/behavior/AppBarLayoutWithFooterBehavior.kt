/*
 * On every app bar change it first runs the normal scrolling-view placement, then, when the sticky
 * flag is set, pads the content's bottom by the part of the bar's scroll range still on screen.
 */
package com.bralevo.unified.footer.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Scrolling behaviour for screen content under an app bar whose content ends with a footer. With
 * a sticky view in the app bar (a pinned sub-header) the bar never scrolls fully away, so the
 * content is padded by the part of the bar still shown and the footer stays reachable.
 */
class AppBarLayoutWithFooterBehavior : AppBarLayout.ScrollingViewBehavior {

    /** Made in code (no layout attributes to read, so no context is needed). */
    constructor() : super()

    /** Made from a layout's app:layout_behavior. */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var stickyViewPresent = false

    /**
     * Takes effect on the next app bar change; nothing is recomputed here.
     */
    fun setStickyViewPresent(present: Boolean) {
        stickyViewPresent = present
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val changed = super.onDependentViewChanged(parent, child, dependency)
        if (stickyViewPresent && dependency is AppBarLayout) {
            // top runs from 0 when expanded to minus the scroll range when collapsed, so a range
            // of 300 with top -100 gives padding 200.
            val shownScrollRange = dependency.totalScrollRange + dependency.top
            // Padding is set only when it differs, and true tells CoordinatorLayout the child
            // changed.
            if (child.paddingBottom != shownScrollRange) {
                child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, shownScrollRange)
                return true
            }
        }
        return changed
    }
}
