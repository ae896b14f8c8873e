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
class AppBarLayoutWithFooterBehavior @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : AppBarLayout.ScrollingViewBehavior(context, attrs) {

    private var stickyViewPresent = false

    fun setStickyViewPresent(present: Boolean) {
        stickyViewPresent = present
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val changed = super.onDependentViewChanged(parent, child, dependency)
        if (stickyViewPresent && dependency is AppBarLayout) {
            val shownScrollRange = dependency.totalScrollRange + dependency.top
            if (child.paddingBottom != shownScrollRange) {
                child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, shownScrollRange)
                return true
            }
        }
        return changed
    }
}
