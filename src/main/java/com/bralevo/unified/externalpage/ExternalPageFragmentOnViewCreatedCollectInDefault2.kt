package com.bralevo.unified.externalpage

import kotlinx.coroutines.flow.FlowCollector

/** Catch handler that ignores the error. */
internal class ExternalPageFragmentOnViewCreatedCollectInDefault2() {
    /**
     * Swallows the error, so the flow just completes without a value.
     */
    suspend operator fun invoke(_this: FlowCollector<Boolean>, e: Throwable?) {
    }
}
