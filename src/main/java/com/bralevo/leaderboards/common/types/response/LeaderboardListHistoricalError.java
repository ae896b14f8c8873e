/*
 * Inherits the error code and message; its setters return LeaderboardListHistoricalError, so calls
 * can chain.
 */
package com.bralevo.leaderboards.common.types.response;

/**
 * Error payload of the leaderboard ListHistorical request.
 */
public class LeaderboardListHistoricalError extends ResponseErrorInfo<LeaderboardListHistoricalError> {
	private static final long serialVersionUID = 1L;
}
