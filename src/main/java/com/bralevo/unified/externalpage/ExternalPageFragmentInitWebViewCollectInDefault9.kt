package com.bralevo.unified.externalpage

import com.bralevo.unified.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

/** Logs errors raised by the web view flow. */
internal class ExternalPageFragmentInitWebViewCollectInDefault9(private val logger: Logger) {
    /**
     * Logs the error and emits nothing, so the collector receives no fallback value.
     */
    suspend operator fun invoke(_this: FlowCollector<String?>, e: Throwable) {
        logger.e(e)
    }
}
