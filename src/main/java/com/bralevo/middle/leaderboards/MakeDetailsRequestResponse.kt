/*
 * Network action that asks the leaderboards service for the details of one leaderboard, passing
 * only its id and null for every other argument.
 */
package com.bralevo.middle.leaderboards

import com.bralevo.casino.client.game.leaderboards.proxy.api.ILeaderboardsService
import com.bralevo.unified.network.NCNetworkManager

internal class MakeDetailsRequestResponse(private val leaderboardId: Long) : (NCNetworkManager) -> Unit {
	override fun invoke(it: NCNetworkManager) {
		it.getServiceImplementation(ILeaderboardsService::class.java).details(null, null, null, null,
			leaderboardId, null, null)
	}
}
