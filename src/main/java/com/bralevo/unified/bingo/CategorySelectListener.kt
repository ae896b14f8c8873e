/*
 * Contract for reacting to a chosen category and reporting the selected tab position.
 */
package com.bralevo.unified.bingo

interface CategorySelectListener {

    fun onCategorySelect(selectedCategoryId: Int)

    fun getSelectedTabPos(): Int
}
