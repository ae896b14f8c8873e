/*
 * Keeps that state in plain fields that start empty, and clear() restores the initial null and
 * zero values.
 */
package com.bralevo.middle.model.config.lobby.sortFiltersSection

class SortFiltersSectionStateImpl : SortFiltersSectionState {
    override var tagFilterCategorySelected: String? = null
    override var scrolledX: Int = 0

    override fun clear() {
        tagFilterCategorySelected = null
        scrolledX = 0
    }
}
