/*
 * Keeps a mutable list of selected items and answers membership queries against it by equality,
 * through contains and remove. Selecting the same item twice stores it twice, and deselect removes
 * only one of those copies.
 */
package com.bralevo.unified.gamemanagement.manual

class DefaultSelectionManager<T>: SelectionManager<T> {

    private val selected: MutableList<T> = mutableListOf()

    override fun allAreSelected(items: List<T>): Boolean {
        for (item in items) {
            if (!selected.contains(item)) {
                return false
            }
        }
        return true
    }

    override fun clearSelection() {
        selected.clear()
    }

    override fun deselect(item: T) {
        selected.remove(item)
    }

    /**
     * Returns the internal list itself, so later select or clear calls show through to whoever
     * holds the result.
     */
    override fun getSelection(): List<T> {
        return selected
    }

    override fun hasSelection(): Boolean {
        return selected.isNotEmpty()
    }

    override fun isSelected(item: T): Boolean {
        return selected.contains(item)
    }

    override fun select(item: T) {
        selected.add(item)
    }

    /**
     * A null list throws, but only after the old selection has already been cleared.
     */
    override fun selectAll(items: List<T>?) {
        selected.clear()
        selected.addAll(items!!)
    }

    /**
     * Drops selected items that are no longer among items, for example after games are removed
     * from the list. Items that were not selected are never added.
     */
    override fun updateWithAllItems(items: List<T>) {
        val iterator = selected.iterator()
        while (iterator.hasNext()) {
            if (!items.contains(iterator.next())) {
                iterator.remove()
            }
        }
    }




}
