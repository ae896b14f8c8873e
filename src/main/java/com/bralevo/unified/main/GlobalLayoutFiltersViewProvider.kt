/*
 * Supplies the sorting panel's filters view on each call, or null when the panel is null.
 */
package com.bralevo.unified.main

import android.view.View
import com.bralevo.unified.main.sorting.SortingPanel

class GlobalLayoutFiltersViewProvider(
    private val panel: SortingPanel?,
) : () -> View? {
    override fun invoke(): View? {
        return panel?.filtersView
    }
}
