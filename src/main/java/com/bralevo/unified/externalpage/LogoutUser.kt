package com.bralevo.unified.externalpage

/**
 * Suspendable function that logout the user.
 *
 * Context for coroutine is propagated from the calling coroutine.
 */
internal suspend fun logoutUser(presenter: ExternalPagePresenter) {
    // Errors are not caught here; the caller logs them.
    presenter.middleLayer.userService.logout()
}
