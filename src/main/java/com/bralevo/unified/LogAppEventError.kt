/*
 * Passes an app-event error unchanged to the receiving logger's e method, without wrapping or
 * rethrowing it.
 */
package com.bralevo.unified

import com.bralevo.unified.utils.Logger

internal fun Logger.logAppEventError(e: Throwable) {
    this.e(e)
}
