package com.bralevo.unified.externalpage

/**
 * Login state collector.
 *
 * @property isLoggedIn whether the user was logged in.
 * @property presenter whose view is reloaded.
 */
class ResumeLoginStateCollector(
        private val isLoggedIn: Boolean,
        private val presenter: ExternalPagePresenter
) {
    fun collect(value: Boolean) {
        // The view reloads only when the value is true and the user was logged in at construction.
        if (value && isLoggedIn) {
            presenter.view.reload()
        }
    }
}
