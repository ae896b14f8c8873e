/*
 * Runs the landing-page step and end of login on the given coroutine context. Any throwable from
 * that work, cancellation included, is caught and not rethrown, and the login is then stopped and
 * onEndOfLogin is called with the same broken-games info and credentials.
 */
package com.bralevo.middle.userservice

import com.bralevo.unified.commons.model.LoginCredentials
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

internal suspend fun executeLogin(
    context: CoroutineContext,
    userService: UserServiceImpl,
    brokenGamesInfo: BrokenGamesInfo,
    credentials: LoginCredentials
) {
    try {
        // On the normal path obtainLandingPageAndEndLogin calls onEndOfLogin itself, so the catch
        // below is the only other place that does.
        withContext(context) {
            obtainLandingPageAndEndLogin(
                userService = userService,
                brokenGamesInfo = brokenGamesInfo,
                credentials = credentials
            )
        }
    } catch (throwable: Throwable) {
        when (throwable) {
            is CancellationException -> {
                CancellationException(
                    "Cancellation of ${Thread.currentThread().stackTrace[2].className}",
                    throwable
                )
                // Both branches call stopLogin before onEndOfLogin, so a cancelled login is wound
                // down the same way as a failed one.
                userService.stopLogin()
                userService.onEndOfLogin(
                    brokenGamesInfo = brokenGamesInfo,
                    credentials = credentials
                )
            }
            else -> {
                userService.stopLogin()
                userService.onEndOfLogin(
                    brokenGamesInfo = brokenGamesInfo,
                    credentials = credentials
                )
            }
        }
    }
}
