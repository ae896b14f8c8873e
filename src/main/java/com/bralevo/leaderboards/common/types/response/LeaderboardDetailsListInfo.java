/*
 * Pairs a list of per-id results, each holding details or an error, with the inherited correlation
 * id. The list is null until it is set.
 */
package com.bralevo.leaderboards.common.types.response;

import com.bralevo.core.common.types.api.ISynchronousCorrelationIdData;
import com.bralevo.leaderboards.common.types.domain.PlayerLeaderboardDetailsOrError;
import com.bralevo.leaderboards.services.AbstractCorrelationIdInfo;

import java.util.List;

/**
 * Response carrying, for each requested leaderboard id, its details or the error that kept them.
 */
public class LeaderboardDetailsListInfo extends AbstractCorrelationIdInfo implements ISynchronousCorrelationIdData {

	private static final long serialVersionUID = 1L;
	private List<PlayerLeaderboardDetailsOrError> leaderboardDetailsList;

	public List<PlayerLeaderboardDetailsOrError> getLeaderboardDetailsList() {
		return leaderboardDetailsList;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so later changes to that list show through the
	 * getter; returns this for chaining.
	 */
	public LeaderboardDetailsListInfo setLeaderboardDetailsList(List<PlayerLeaderboardDetailsOrError> leaderboardDetailsList) {
		this.leaderboardDetailsList = leaderboardDetailsList;
		return this;
	}
}
