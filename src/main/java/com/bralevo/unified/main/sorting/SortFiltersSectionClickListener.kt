/*
 * Click callbacks for sort, filters, my-games and search controls.
 */
package com.bralevo.unified.main.sorting

interface SortFiltersSectionClickListener {
	fun onSortClick()
	fun onFiltersClick(selectedFilterCallback: (String?) -> Unit)
	fun onMyGamesClick()
	fun onSearchClick()
}
