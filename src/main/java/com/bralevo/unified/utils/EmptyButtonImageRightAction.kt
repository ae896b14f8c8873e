/*
 * A stateless no-op singleton that can be passed as any () -> Unit callback.
 */
package com.bralevo.unified.utils

internal object EmptyButtonImageRightAction : () -> Unit {
    override fun invoke() {
        // empty
    }

}
