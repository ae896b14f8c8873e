/*
 * When invoked, asks the fragment to apply filters, handing it the stored callback that takes a
 * nullable string.
 */
package com.bralevo.unified.main

private class OnFiltersClickDialogAction(
    private val fragment: MainScreenFragment,
    private val selectedFilterCallback: (String?) -> Unit,
) : () -> Unit {

    override fun invoke() {
        fragment.applyFilters(selectedFilterCallback)
    }
}
