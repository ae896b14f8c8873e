/*
 * Resets the presenter's web view, loads the URL into it, then sets
 * SportsWrapperPresenter.isFirstLaunch to false via onNext.
 */
package com.bralevo.unified.sportswrapper

import com.bralevo.unified.commons.utils.corouatines.onNext

internal class OnResumeCollect4(private val presenter: SportsWrapperPresenter) {
    suspend operator fun invoke(url: String) {
        presenter.view.resetWebView()
        presenter.view.loadUrl(url)
        SportsWrapperPresenter.isFirstLaunch.onNext(false)
    }
}
