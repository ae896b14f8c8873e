/*
 * Asks the activity's lobby to log out, adding no error handling.
 */
package com.bralevo.unified.multiple

class AlertLogout(
    private val activity: MultipleGamesActivity
) {
    suspend operator fun invoke() {
        activity.lobby.logout()
    }
}
