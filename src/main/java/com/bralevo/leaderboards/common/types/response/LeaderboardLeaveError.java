/*
 * Inherits the error code and message; its setters return LeaderboardLeaveError for chaining.
 */
package com.bralevo.leaderboards.common.types.response;

/**
 * Error payload of the leaderboard Leave request.
 */
public class LeaderboardLeaveError extends ResponseErrorInfo<LeaderboardLeaveError> {
	private static final long serialVersionUID = 1L;
}
