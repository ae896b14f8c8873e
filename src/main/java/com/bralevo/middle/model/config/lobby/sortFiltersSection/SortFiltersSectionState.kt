/*
 * Mutable state of a sort-and-filter section: the selected tag category and the horizontal scroll.
 */
package com.bralevo.middle.model.config.lobby.sortFiltersSection

interface SortFiltersSectionState {
    var tagFilterCategorySelected: String?
    var scrolledX: Int
    fun clear()
}
