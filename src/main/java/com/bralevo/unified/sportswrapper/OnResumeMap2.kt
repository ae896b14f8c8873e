/*
 * Turns each upstream Boolean, whichever value it has, into a URL. It may first call the view's
 * runGeoComplyFlow, then emits the presenter's URL for the fragment's current sub-page.
 */
package com.bralevo.unified.sportswrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnResumeMap2(
    private val upstream: Flow<Boolean>,
    private val presenter: SportsWrapperPresenter
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            // This runs before the emit, so the view call starts ahead of the URL reaching the
            // collector.
            if (presenter.middleLayer.repository.regulationConfig.geoComplyConfig.isCheckOnSportsPage)
                presenter.view.runGeoComplyFlow()
            // The sub-page is read again for each upstream value, so the latest one is used.
            val lastUrl = SportsWrapperFragment.subPage.value
            collector.emit(presenter.getUrl(lastUrl))
        }
    }

}
