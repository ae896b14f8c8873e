/*
 * Supplies the sorting panel's sort view on each call, or null when the panel is null.
 */
package com.bralevo.unified.main

import android.view.View
import com.bralevo.unified.main.sorting.SortingPanel

class GlobalLayoutSortViewProvider(
    private val panel: SortingPanel?,
) : () -> View? {
    override fun invoke(): View? {
        return panel?.sortView
    }
}
