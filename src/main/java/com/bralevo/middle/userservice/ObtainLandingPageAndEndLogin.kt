/*
 * Waits for the landing page to be obtained, then ends the login, so onEndOfLogin runs only after
 * that fetch returns.
 */
package com.bralevo.middle.userservice

import com.bralevo.unified.commons.model.LoginCredentials

internal suspend fun obtainLandingPageAndEndLogin(
    userService: UserServiceImpl,
    brokenGamesInfo: BrokenGamesInfo,
    credentials: LoginCredentials
) {
    userService.landingPageHelper.obtainLandingPage()
    userService.onEndOfLogin(
        brokenGamesInfo = brokenGamesInfo,
        credentials = credentials
    )
}
