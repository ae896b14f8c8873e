/*
 * Callback invoked when a sort control is clicked.
 */
package com.bralevo.unified.main.sorting

interface SortSectionClickListener {
	fun onSortClick()
}
