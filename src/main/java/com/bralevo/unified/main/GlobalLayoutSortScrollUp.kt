/*
 * Invoked as a callback, it scrolls the held fragment's content up.
 */
package com.bralevo.unified.main

class GlobalLayoutSortScrollUp(
    private val fragment: MainScreenFragment
) : () -> Unit {
    override fun invoke() {
        fragment.scrollContentUp()
    }
}
