/*
 * Function object whose invoke returns the arrays from StyleHelper.createArrayStatePressed.
 */
package com.bralevo.unified.utils

internal object ChipStrokePressedStates: () -> Array<IntArray> {
    override fun invoke(): Array<IntArray> = StyleHelper.createArrayStatePressed()
}
