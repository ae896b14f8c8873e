/*
 * Singleton zero-argument function object whose invoke returns without doing anything.
 */
package com.bralevo.unified.utils

internal object ApplyButtonStyleAction: () -> Unit {
    // No-op callback
    override fun invoke() {
    }
}
