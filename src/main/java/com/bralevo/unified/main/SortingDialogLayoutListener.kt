/*
 * A one-shot layout listener that runs after the view is laid out. It finds the sorting panel and
 * anchors the optional sorting and filter dialogs to it. It also sets what each dialog does when
 * applied, then readjusts both.
 */
package com.bralevo.unified.main

import android.view.View
import android.view.ViewTreeObserver

import com.bralevo.unified.R
import com.bralevo.unified.main.gamelist.filters.FilterDialog
import com.bralevo.unified.main.gamelist.sort.SortingDialog
import com.bralevo.unified.main.sorting.SortingPanel

class SortingDialogLayoutListener(
    private val view: View,
    private val sortingDialog: SortingDialog?,
    private val filterDialog: FilterDialog?,
    private val fragment: MainScreenFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removes itself first so that later layout passes do not repeat this setup.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val sortingPanel = view.findViewById<SortingPanel>(R.id.sorting_panel)
        // Either dialog may be null, and a null dialog is skipped.
        sortingDialog?.apply {
            anchor = GlobalLayoutSortViewProvider(sortingPanel)
            doOnApply = GlobalLayoutSortScrollUp(fragment)
            // This runs after the anchor is assigned, so the adjustment uses the new anchor.
            adjustDialog()
        }
        filterDialog?.apply {
            anchor = GlobalLayoutFiltersViewProvider(sortingPanel)
            doOnApply = GlobalLayoutFiltersScrollUp(fragment)
            adjustDialog()
        }
    }
}
