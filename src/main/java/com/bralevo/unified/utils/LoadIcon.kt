/*
 * Runs the given callback once, synchronously, without suspending itself.
 */
package com.bralevo.unified.utils

suspend fun loadIcon(loadIconCompletable: () -> Unit) {
    loadIconCompletable.invoke()
}
