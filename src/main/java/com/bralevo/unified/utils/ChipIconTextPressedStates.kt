/*
 * Singleton supplier whose invoke simply forwards to StyleHelper.createArrayStatePressed.
 */
package com.bralevo.unified.utils

internal object ChipIconTextPressedStates: () -> Array<IntArray> {
    override fun invoke(): Array<IntArray> = StyleHelper.createArrayStatePressed()
}
