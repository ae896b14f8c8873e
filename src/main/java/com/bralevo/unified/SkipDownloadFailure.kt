/*
 * Drops the throwable: nothing is logged or rethrown, and run returns normally.
 */
package com.bralevo.unified

class SkipDownloadFailure {
    suspend fun run(e: Throwable) {
        // ignore
    }
}
