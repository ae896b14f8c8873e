/*
 * Binds one URL key at construction; each invocation suspends while the presenter's middle layer
 * resolves it.
 */
package com.bralevo.unified.sportswrapper

/**
 * Looks up the URL stored under the given key.
 */
internal class SubPageUrlLookup(private val presenter: SportsWrapperPresenter, private val key: String) {
    suspend operator fun invoke(): String {
        return presenter.middleLayer.getUrls.getUrl(key)
    }
}
