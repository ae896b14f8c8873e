/*
 * Singleton supplier returning StyleHelper.createArrayStateChecked's result on every invoke.
 */
package com.bralevo.unified.utils

internal object ChipStrokeCheckedStates: () -> Array<IntArray> {
    override fun invoke(): Array<IntArray> = StyleHelper.createArrayStateChecked()
}
