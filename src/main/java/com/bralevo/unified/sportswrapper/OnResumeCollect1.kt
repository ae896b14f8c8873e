/*
 * Loads a URL into the presenter's view, then sends an empty string to
 * SportsWrapperFragment.subPage.
 */
package com.bralevo.unified.sportswrapper

import com.bralevo.unified.commons.utils.corouatines.onNext

internal class OnResumeCollect1(private val presenter: SportsWrapperPresenter) {
    suspend operator fun invoke(it: String) {
        presenter.view.loadUrl(it)
        SportsWrapperFragment.subPage.onNext("")
    }
}
