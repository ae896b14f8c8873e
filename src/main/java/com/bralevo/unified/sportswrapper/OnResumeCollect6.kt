/*
 * Sends the navigator, if not null, to the main screen, sets isFirstLaunch to true and resets the
 * web view; neither argument is read.
 */
package com.bralevo.unified.sportswrapper

import com.bralevo.unified.commons.utils.corouatines.onNext

internal class OnResumeCollect6(private val presenter: SportsWrapperPresenter) {
    suspend operator fun invoke(it: String, e: Throwable) {
        presenter.navigator?.goToMainScreen()
        SportsWrapperPresenter.isFirstLaunch.onNext(true)
        presenter.view.resetWebView()
    }
}
