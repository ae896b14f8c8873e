/*
 * Singleton supplier whose invoke delegates to StyleHelper.createArrayStateChecked for its state
 * arrays.
 */
package com.bralevo.unified.utils

internal object ChipBgCheckedStates: () -> Array<IntArray> {
    override fun invoke(): Array<IntArray> = StyleHelper.createArrayStateChecked()
}
