/*
 * A single callback: implementers decide what locking means; only a flag is passed.
 */
package com.bralevo.unified.common

/**
 * Lets a screen stop the Back button from leaving it, e.g. while a login is in progress.
 */
interface LockBackButtonInterface {
    fun lockBackButton(isLocked: Boolean)
}
