/*
 * Compares two UserStates only by their login flag and ignores all other fields.
 */
package com.bralevo.unified

import com.bralevo.unified.commons.model.UserState

private object LoggedInStateComparison {
    operator fun invoke(old: UserState, state: UserState): Boolean {
        return old.isLoggedIn == state.isLoggedIn
    }
}
