/*
 * Declares selection tracking over items of type T. The game-management list queries it for each
 * row to draw the checked state.
 */
package com.bralevo.unified.gamemanagement.manual

interface SelectionManager<T> {
    fun allAreSelected(items: List<T>): Boolean
    fun clearSelection()
    fun deselect(item: T)
    fun getSelection(): List<T>
    fun hasSelection(): Boolean
    fun isSelected(item: T): Boolean
    fun select(item: T)
    fun selectAll(items: List<T>?)
    fun updateWithAllItems(items: List<T>)


}
