/*
 * A stateless no-op singleton, usable wherever a () -> Unit callback is required.
 */
package com.bralevo.unified.utils

internal object EmptyButtonImageLeftAction : () -> Unit {
    override fun invoke() {
        // empty
    }

}
