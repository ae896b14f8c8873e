/*
 * Callable object: invoking it suspends while the presenter's middle layer looks the URL up and
 * returns the result.
 */
package com.bralevo.unified.sportswrapper

/**
 * Always resolves the fixed "sports_wrapper" key.
 */
internal class BaseUrlLookup(private val presenter: SportsWrapperPresenter) {
    suspend operator fun invoke(): String {
        return presenter.middleLayer.getUrls.getUrl("sports_wrapper")
    }
}
