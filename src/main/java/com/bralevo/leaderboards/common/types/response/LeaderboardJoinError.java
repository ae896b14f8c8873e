/*
 * Inherits the error code and message; its setters return LeaderboardJoinError for chaining.
 */
package com.bralevo.leaderboards.common.types.response;

/**
 * Error payload of the leaderboard Join request.
 */
public class LeaderboardJoinError extends ResponseErrorInfo<LeaderboardJoinError> {
	private static final long serialVersionUID = 1L;
}
