/*
 * Inherits the error code and message; its setters return LeaderboardHealthCheckError, so calls
 * can chain.
 */
package com.bralevo.leaderboards.common.types.response;

/**
 * Error payload of the leaderboard HealthCheck request.
 */
public class LeaderboardHealthCheckError extends ResponseErrorInfo<LeaderboardHealthCheckError> {
	private static final long serialVersionUID = 1L;
}
