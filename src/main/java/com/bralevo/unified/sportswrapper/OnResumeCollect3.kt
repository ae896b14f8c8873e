/*
 * Passes the throwable to logger.e and leaves the string argument unused.
 */
package com.bralevo.unified.sportswrapper

import com.bralevo.unified.utils.Logger

internal class OnResumeCollect3(private val logger: Logger) {
    suspend operator fun invoke(it: String, e: Throwable) {
        logger.e(e)
    }
}
