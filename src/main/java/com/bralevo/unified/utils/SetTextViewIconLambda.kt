/*
 * A shared no-op callback, usable wherever a () -> Unit is expected.
 */
package com.bralevo.unified.utils

object SetTextViewIconLambda : () -> Unit {
    override fun invoke() {
    }
}
