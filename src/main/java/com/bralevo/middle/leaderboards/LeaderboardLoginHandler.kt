/*
 * Starts or clears leaderboard data on each login event; as a suspend function type, it can be
 * passed wherever a suspending LoginEvent handler is expected.
 */
package com.bralevo.middle.leaderboards

import com.bralevo.middle.userservice.LoginEvent
import com.bralevo.middle.userservice.LoginState

internal class LeaderboardLoginHandler(private val helper: LeaderboardHelper) : suspend (LoginEvent) -> Unit {
	override suspend fun invoke(event: LoginEvent) {
		// Any login state other than LoggedIn resets leaderboard data.
		if (event.loginState == LoginState.LoggedIn) helper.init()
		else helper.reset()
	}
}
