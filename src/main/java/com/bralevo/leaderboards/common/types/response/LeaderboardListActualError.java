/*
 * Inherits the error code and message; its setters return LeaderboardListActualError, so calls can
 * chain.
 */
package com.bralevo.leaderboards.common.types.response;

/**
 * Error payload of the leaderboard ListActual request.
 */
public class LeaderboardListActualError extends ResponseErrorInfo<LeaderboardListActualError> {
	private static final long serialVersionUID = 1L;
}
