/*
 * Singleton supplier returning the result of StyleHelper.createArrayStatePressed on every invoke.
 */
package com.bralevo.unified.utils

internal object ChipBgPressedStates: () -> Array<IntArray> {
    override fun invoke(): Array<IntArray> = StyleHelper.createArrayStatePressed()
}
