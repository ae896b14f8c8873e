/*
 * Sets how a view inside an AppBarLayout reacts to scrolling from its lobby Section. A sticky
 * section stays pinned. Any other section scrolls off, comes back on any upward scroll, and snaps
 * fully in or out.
 */
package com.bralevo.unified.utils

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.bralevo.middle.model.config.lobby.Section

object SectionHelper {

    private fun View.getAppBarLayoutParams(): AppBarLayout.LayoutParams? {

        val layoutParams = layoutParams
        return if (layoutParams is AppBarLayout.LayoutParams) layoutParams else null
    }

    private fun AppBarLayout.LayoutParams.setupLayoutParams(isSticky: Boolean) = this.apply {
        scrollFlags = if (isSticky) AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL else (
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP)
    }

    fun applyStickyBehaviour(view: View, section: Section) {
        // Views whose params are not AppBarLayout.LayoutParams are left untouched. Assigning the
        // params back makes the view re-lay itself out with the new flags.
        view.getAppBarLayoutParams()?.run { view.layoutParams = setupLayoutParams(section.isSticky) }
    }

    class ParentTypeException : Exception("Parent class doesn't extend AppBarLayout")
}
