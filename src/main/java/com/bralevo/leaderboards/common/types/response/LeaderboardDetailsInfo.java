/*
 * Pairs one PlayerLeaderboardDetails with the correlation id inherited from
 * AbstractCorrelationIdInfo. The details field stays null until its setter is called.
 */
package com.bralevo.leaderboards.common.types.response;

import com.bralevo.core.common.types.api.ISynchronousCorrelationIdData;
import com.bralevo.leaderboards.common.types.domain.PlayerLeaderboardDetails;
import com.bralevo.leaderboards.services.AbstractCorrelationIdInfo;

/**
 * Response carrying the details of one leaderboard.
 */
public class LeaderboardDetailsInfo extends AbstractCorrelationIdInfo implements ISynchronousCorrelationIdData {

	private static final long serialVersionUID = 1L;
	private PlayerLeaderboardDetails leaderboardDetails;

	public PlayerLeaderboardDetails getLeaderboardDetails() {
		return leaderboardDetails;
	}

	/**
	 * Stores the reference as given and returns this, so the reply can be built in one chained
	 * expression.
	 */
	public LeaderboardDetailsInfo setLeaderboardDetails(PlayerLeaderboardDetails leaderboardDetails) {
		this.leaderboardDetails = leaderboardDetails;
		return this;
	}
}
