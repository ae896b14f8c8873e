/*
 * Singleton supplier whose invoke returns StyleHelper.createArrayStatePressed's state arrays.
 */
package com.bralevo.unified.utils

internal object ChipTextPressedStates: () -> Array<IntArray> {
    override fun invoke(): Array<IntArray> = StyleHelper.createArrayStatePressed()
}
