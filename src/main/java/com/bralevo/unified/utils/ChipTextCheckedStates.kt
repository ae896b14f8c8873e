/*
 * Singleton supplier delegating each invoke to StyleHelper.createArrayStateChecked.
 */
package com.bralevo.unified.utils

internal object ChipTextCheckedStates: () -> Array<IntArray> {
    override fun invoke(): Array<IntArray> = StyleHelper.createArrayStateChecked()
}
