/*
 * Holds the answer to a current-leaderboards query: a list of player leaderboard summaries and a
 * total count. Both are filled through setters that return this, so a builder can chain them in
 * one expression.
 */
package com.bralevo.leaderboards.common.types.response;

import com.bralevo.core.common.types.api.ISynchronousCorrelationIdData;
import com.bralevo.leaderboards.common.types.domain.PlayerLeaderboardSummary;
import com.bralevo.leaderboards.services.AbstractCorrelationIdInfo;

import java.util.List;

public class LeaderboardListActualInfo extends AbstractCorrelationIdInfo implements ISynchronousCorrelationIdData {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Stores the list reference exactly as given, without copying it, so later changes made by the
	 * caller show up here.
	 */
	private List<PlayerLeaderboardSummary> leaderboards;
	/**
	 * A primitive int reads 0 until set, and it is assigned separately from the list, so nothing
	 * keeps it equal to leaderboards.size().
	 */
	private int totalCount;
	
	public List<PlayerLeaderboardSummary> getLeaderboards() {
		return leaderboards;
	}
	public int getTotalCount() {
		return totalCount;
	}
	public LeaderboardListActualInfo setLeaderboards(List<PlayerLeaderboardSummary> leaderboards) {
		this.leaderboards = leaderboards;
		return this;
	}
	public LeaderboardListActualInfo setTotalCount(int totalCount) {
		this.totalCount = totalCount;
		return this;
	}
}
