/*
 * Inherits the error code and message; its setters return LeaderboardDetailsListError, so calls
 * can chain.
 */
package com.bralevo.leaderboards.common.types.response;

/**
 * Error payload of the leaderboard DetailsList request.
 */
public class LeaderboardDetailsListError extends ResponseErrorInfo<LeaderboardDetailsListError> {
	private static final long serialVersionUID = 1L;
}
