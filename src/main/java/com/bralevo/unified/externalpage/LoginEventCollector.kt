/*
 * Forwards each received login event to the presenter's setLoginState, suspending until it
 * returns.
 */
package com.bralevo.unified.externalpage

import com.bralevo.middle.userservice.LoginEvent

class LoginEventCollector(private val presenter: ExternalPagePresenter) {

    suspend operator fun invoke(event: LoginEvent) {
        presenter.setLoginState(event)
    }
}
