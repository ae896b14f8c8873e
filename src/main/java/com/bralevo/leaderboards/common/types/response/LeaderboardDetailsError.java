/*
 * Inherits the error code and message; its setters return LeaderboardDetailsError, so calls can
 * chain.
 */
package com.bralevo.leaderboards.common.types.response;

/**
 * Error payload of the leaderboard Details request.
 */
public class LeaderboardDetailsError extends ResponseErrorInfo<LeaderboardDetailsError> {
	private static final long serialVersionUID = 1L;
}
