/*
 * Passes a caught throwable to the injected logger; it is not rethrown.
 */
package com.bralevo.unified

import com.bralevo.unified.utils.Logger

class LogDownloadFailure(
    private val logger: Logger
) {
    suspend fun run(e: Throwable) {
        logger.e(e)
    }
}
