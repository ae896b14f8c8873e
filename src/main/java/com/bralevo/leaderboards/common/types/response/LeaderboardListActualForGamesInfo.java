/*
 * Pairs a list of per-context leaderboard groups with the inherited correlation id. The list stays
 * null until the setter runs.
 */
package com.bralevo.leaderboards.common.types.response;

import com.bralevo.core.common.types.api.ISynchronousCorrelationIdData;
import com.bralevo.leaderboards.common.types.domain.LeaderboardsWithGamingContext;
import com.bralevo.leaderboards.services.AbstractCorrelationIdInfo;

import java.util.List;

/**
 * Response carrying the actual leaderboards grouped by the requested gaming contexts.
 */
public class LeaderboardListActualForGamesInfo extends AbstractCorrelationIdInfo implements ISynchronousCorrelationIdData {

	private static final long serialVersionUID = 1L;
	private List<LeaderboardsWithGamingContext> leaderboardsWithGamingContexts;

	public List<LeaderboardsWithGamingContext> getLeaderboardsWithGamingContexts() {
		return leaderboardsWithGamingContexts;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so later changes to it show through the getter;
	 * returns this so building the reply can chain.
	 */
	public LeaderboardListActualForGamesInfo setLeaderboardsWithGamingContexts(List<LeaderboardsWithGamingContext> leaderboardsWithGamingContexts) {
		this.leaderboardsWithGamingContexts = leaderboardsWithGamingContexts;
		return this;
	}
}
