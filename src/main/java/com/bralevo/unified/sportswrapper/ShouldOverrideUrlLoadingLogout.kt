/*
 * Logs the user out through the presenter's user service in the caller's coroutine context, and
 * ignores the scope argument.
 */
package com.bralevo.unified.sportswrapper

import kotlinx.coroutines.CoroutineScope

internal class ShouldOverrideUrlLoadingLogout(
    private val presenter: SportsWrapperPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.middleLayer.userService.logout()
    }

}
