/*
 * Empties the delegate's adapter whenever a user state arrives that is not logged in; logged-in
 * states change nothing.
 */
package com.bralevo.unified.dialogs.toaster

import com.bralevo.unified.commons.model.UserState

class ClearOnLogoutCollector(private val delegate: ToasterDelegate) {

    suspend operator fun invoke(state: UserState) {
        if (!state.isLoggedIn)
            delegate.adapter.clear()
    }
}
