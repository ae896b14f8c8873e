/*
 * Maps each string from the upstream flow to the presenter's getUrl result, emitting one URL for
 * each upstream value, in the same order.
 */
package com.bralevo.unified.sportswrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnResumeMap1(
    private val upstream: Flow<String>,
    private val presenter: SportsWrapperPresenter
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            collector.emit(
                presenter.getUrl(it)
            )
        }
    }

}
