/*
 * Function object yielding StyleHelper.createArrayStateChecked's state arrays each time it is
 * invoked.
 */
package com.bralevo.unified.utils

internal object ChipIconTextCheckedStates: () -> Array<IntArray> {
    override fun invoke(): Array<IntArray> = StyleHelper.createArrayStateChecked()
}
