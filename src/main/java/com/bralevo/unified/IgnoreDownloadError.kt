/*
 * A no-op error handler that discards any download failure, including null.
 */
package com.bralevo.unified

fun ignoreDownloadError(e: Throwable?) {
    // ignore
}
